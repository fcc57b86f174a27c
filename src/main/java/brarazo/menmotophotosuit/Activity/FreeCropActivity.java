/*
 * Lets the user trace a closed outline over the shared photo, then replaces that photo with the
 * traced region. OutlineView records each stroke twice: once in view coordinates for drawing, and
 * once mapped through the inverse fit matrix into photo pixels. Done asks crop() for the masked
 * region and stores it in AppState.sharedBitmap with RESULT_OK. When the outline encloses nothing,
 * Done shows a hint and keeps the screen open. Back reports RESULT_CANCELED and leaves the shared
 * photo as it was.
 */
package brarazo.menmotophotosuit.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppState;

import brarazo.menmotophotosuit.R;

/**
 * Free crop: the user traces an outline round the part of AppState.sharedBitmap to keep. Done
 * replaces the shared photo with that part, cut to the outline's bounds, transparent outside it.
 */
public class FreeCropActivity extends AppCompatActivity {

    OutlineView outlineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);

        // The view reads the shared bitmap without copying it. crop() draws into a new bitmap, so
        // the shared one is only read.
        outlineView = new OutlineView(this, AppState.sharedBitmap);
        ((FrameLayout) findViewById(R.id.crop_area)).addView(outlineView);

        findViewById(R.id.crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap cropped = outlineView.crop();
                // crop() returns null when the outline's bounds are empty or lie outside the
                // photo, as after a single tap.
                if (cropped == null) {
                    Toast.makeText(FreeCropActivity.this, "Please draw around the part to keep", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppState.sharedBitmap = cropped;
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Shows the photo fitted and centred in the view, and records the traced outline both in view
     * coordinates (to draw it) and in the photo's pixel coordinates (to cut it).
     */
    static class OutlineView extends View {

        private final Bitmap photo;
        private final Matrix photoToView = new Matrix();
        private final Matrix viewToPhoto = new Matrix();
        private final Path viewPath = new Path();
        private final Path photoPath = new Path();
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float lineWidth;
        private final float[] point = new float[2];

        OutlineView(Context context, Bitmap photo) {
            super(context);
            this.photo = photo;
            // Two density-independent pixels converted to screen pixels, for example 6 px at
            // density 3.0.
            lineWidth = 2 * context.getResources().getDisplayMetrics().density;
            linePaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The photo path uses the same fit as the drawn bitmap, so the outline on screen sits
            // over the pixels that crop() will keep.
            photoToView.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            // The inverse matrix turns touches back into photo pixels for photoPath.
            photoToView.invert(viewToPhoto);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(photo, photoToView, null);
            // White on a black edge, so the outline shows on light and dark photos alike.
            linePaint.setColor(Color.BLACK);
            // The black stroke is twice as wide as the white one drawn over it, so a black border
            // of lineWidth / 2 shows on each side.
            linePaint.setStrokeWidth(2 * lineWidth);
            canvas.drawPath(viewPath, linePaint);
            linePaint.setColor(Color.WHITE);
            linePaint.setStrokeWidth(lineWidth);
            canvas.drawPath(viewPath, linePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            point[0] = x;
            point[1] = y;
            // x and y stay in view coordinates for viewPath, while point now holds the same
            // position in photo pixels for photoPath.
            viewToPhoto.mapPoints(point);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new outline replaces the one before.
                    viewPath.reset();
                    photoPath.reset();
                    viewPath.moveTo(x, y);
                    photoPath.moveTo(point[0], point[1]);
                    break;
                case MotionEvent.ACTION_MOVE:
                    viewPath.lineTo(x, y);
                    photoPath.lineTo(point[0], point[1]);
                    break;
                case MotionEvent.ACTION_UP:
                    viewPath.lineTo(x, y);
                    photoPath.lineTo(point[0], point[1]);
                    // Closing joins the last point to the first. This lets crop() fill the region
                    // even when the finger stops short of where it started.
                    viewPath.close();
                    photoPath.close();
                    break;
            }
            invalidate();
            return true;
        }

        /** The photo inside the outline, sized to its bounds; null when nothing is enclosed. */
        Bitmap crop() {
            RectF bounds = new RectF();
            // A path that is only a moveTo, or whose points all lie on one line, has zero width or
            // height. Such a path is rejected below.
            photoPath.computeBounds(bounds, true);
            Rect area = new Rect();
            // Rounds outward to whole pixels, so for example 10.4..20.6 becomes 10..21.
            bounds.roundOut(area);
            // intersect clips the area to the photo and returns false when they do not overlap. An
            // outline drawn entirely over the empty margins around the photo therefore gets null.
            if (bounds.isEmpty() || !area.intersect(0, 0, photo.getWidth(), photo.getHeight())) {
                return null;
            }
            // A new bitmap exactly the size of the clipped area, starting fully transparent.
            Bitmap result = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Shifting the origin lets the path and the photo be drawn in photo coordinates. With
            // area.left at 100, for example, photo pixel x 100 lands at x 0.
            canvas.translate(-area.left, -area.top);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Paints the filled outline as an opaque mask, since a new Paint fills in opaque black
            // by default.
            canvas.drawPath(photoPath, paint);
            // SRC_IN keeps photo pixels only where the mask has alpha, scaled by it. Outside the
            // outline stays transparent, and the anti-aliased edge stays soft.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(photo, 0, 0, paint);
            return result;
        }
    }
}
