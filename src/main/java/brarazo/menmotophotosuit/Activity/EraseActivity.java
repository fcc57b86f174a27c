/*
 * Lets the user erase parts of the shared photo on a working copy, then hands the result back
 * through AppState. onCreate copies the shared bitmap into a mutable ARGB_8888 bitmap owned by
 * EraseView. Each touch is mapped from view coordinates into that bitmap's pixels, and the pixels
 * along the stroke are cleared. Done publishes the copy and reports RESULT_OK, while Back finishes
 * and leaves the shared bitmap as it was. The view sets its two matrices in onSizeChanged, which
 * runs before a laid-out view receives touches.
 */
package brarazo.menmotophotosuit.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppState;

import brarazo.menmotophotosuit.R;

/**
 * Eraser: finger strokes over a copy of AppState.sharedBitmap make its pixels transparent. Done
 * stores the erased copy back in AppState.sharedBitmap.
 */
public class EraseActivity extends AppCompatActivity {

    EraseView eraseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);

        // Copying keeps the original untouched until Done, so Back discards every stroke. The copy
        // must be mutable because EraseView wraps it in a Canvas and draws into it.
        eraseView = new EraseView(this, AppState.sharedBitmap.copy(Bitmap.Config.ARGB_8888, true));
        ((FrameLayout) findViewById(R.id.erase_area)).addView(eraseView);

        findViewById(R.id.erase_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set, so the caller gets Activity's default, RESULT_CANCELED.
                finish();
            }
        });

        findViewById(R.id.erase_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edited copy itself becomes the shared photo; no further copy is made.
                AppState.sharedBitmap = eraseView.photo;
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /** Shows the photo fitted and centred; strokes clear a 40 px wide line in the photo's pixels. */
    static class EraseView extends View {

        /**
         * Package-visible so the activity can read it on Done; every stroke writes into it
         * directly.
         */
        final Bitmap photo;
        private final Canvas photoCanvas;
        private final Matrix photoToView = new Matrix();
        private final Matrix viewToPhoto = new Matrix();
        private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float[] point = new float[2];
        /**
         * The previous touch point in photo pixels, used as the start of the next line segment.
         */
        private float lastX, lastY;

        EraseView(Context context, Bitmap photo) {
            super(context);
            this.photo = photo;
            photoCanvas = new Canvas(photo);
            // CLEAR sets every covered pixel to fully transparent, whatever the paint colour.
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setStyle(Paint.Style.STROKE);
            // The width is in photo pixels, because strokes are drawn on photoCanvas. On screen it
            // therefore scales with the photo: a 4000 px wide photo fitted into a 1000 px view
            // shows a 10 px wide stroke.
            erasePaint.setStrokeWidth(40);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // CENTER scales both axes by the same factor and centres the result. For example, a
            // 2000x1000 photo in a 1000x1000 view gets scale 0.5 and a 250 px top offset.
            photoToView.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            photoToView.invert(viewToPhoto);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(photo, photoToView, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            point[0] = event.getX();
            point[1] = event.getY();
            // Maps the touch in place from view coordinates to photo pixels, so the erased spot
            // lands under the finger.
            viewToPhoto.mapPoints(point);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A tap with no movement still clears a round dot, because the paint has a
                    // round cap.
                    photoCanvas.drawPoint(point[0], point[1], erasePaint);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // Drawing a line from the previous point means fast moves leave no gaps
                    // between touch samples.
                    photoCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
                    break;
            }
            lastX = point[0];
            lastY = point[1];
            invalidate();
            return true;
        }
    }
}
