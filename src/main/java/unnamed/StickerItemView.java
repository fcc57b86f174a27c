/*
 * Keeps all geometry in one Matrix that maps bitmap pixels to view coordinates, so drawing, hit
 * tests, handle positions and the centre all come from it through corners and centre. setBitmap
 * clears placement, and place runs again from onSizeChanged, so a bitmap set before layout is
 * centred once the size is known. A gesture is a small state machine: ACTION_DOWN picks delete,
 * RESIZE or MOVE, ACTION_MOVE applies the chosen change, and UP or CANCEL returns to NONE. The
 * Listener must be set before touches reach an edit-mode handle or the picture, since those paths
 * call it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the whole editing frame. It draws its picture through a matrix, first
 * centred. In edit mode it draws a border with a delete handle at the top-left corner and a
 * resize handle at the bottom-right one. A drag inside moves the picture, a drag on the resize
 * handle scales and rotates it about its centre. Touches outside the picture are not taken, so
 * the views below get them.
 */
public class StickerItemView extends View {

    public interface Listener {
        void onDelete();

        void onEdit(StickerItemView view);

        void onBringToFront(StickerItemView view);
    }

    /**
     * Gesture modes, held in mode from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a resize starts. Every resize move begins again from it, so scale
     * and angle are measured from the touch-down state and do not build up across moves.
     */
    private final Matrix startMatrix = new Matrix();
    /**
     * False until the bitmap has been centred at a non-zero width; every setBitmap sets it back to
     * false.
     */
    private boolean placed;
    private boolean inEdit;
    private Listener listener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in pixels of both handles, used for drawing and for hit tests: 12 dp, for example 24
     * px at density 2.
     */
    private final float handleRadius;
    private int mode = NONE;
    /**
     * Last touch position while in MOVE; each move translates by the change from this point.
     */
    private float lastX, lastY;
    /**
     * Distance and angle in degrees from the picture centre to the point where a resize started.
     */
    private float startDistance, startAngle;

    public StickerItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.rgb(30, 136, 229));
        // handlePaint keeps the default fill style, so the circles are filled and the stroke width
        // only affects the white marks.
        handlePaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int resId) {
        // If decoding fails the bitmap is null, so nothing is drawn and touches are refused.
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    /** Centres the picture once the view has its size. */
    private void place() {
        // getWidth is 0 before layout, so the call is skipped and tried again from onSizeChanged.
        // For example, a 400 by 300 view and a 128 px square bitmap give a translation of (136,
        // 86).
        if (!placed && bitmap != null && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    /** The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        // Joins each corner to the next and wraps index 8 back to 0, so the border follows the
        // transformed four-sided shape even when it is rotated.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        float r = handleRadius;
        // Half-length of the marks drawn inside each handle, 45 percent of the radius.
        float m = r * 0.45f;
        // Delete: a red circle with a white cross.
        handlePaint.setColor(Color.rgb(229, 57, 53));
        canvas.drawCircle(c[0], c[1], r, handlePaint);
        handlePaint.setColor(Color.WHITE);
        canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, handlePaint);
        canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, handlePaint);
        // Resize: a blue circle with a white diagonal arrow.
        handlePaint.setColor(Color.rgb(30, 136, 229));
        canvas.drawCircle(c[4], c[5], r, handlePaint);
        handlePaint.setColor(Color.WHITE);
        canvas.drawLine(c[4] - m, c[5] - m, c[4] + m, c[5] + m, handlePaint);
        canvas.drawLine(c[4] + m, c[5] + m, c[4], c[5] + m, handlePaint);
        canvas.drawLine(c[4] + m, c[5] + m, c[4] + m, c[5], handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without a bitmap the touch is refused and passes to the views below.
                if (bitmap == null) {
                    return false;
                }
                float[] c = corners();
                // Handles respond only in edit mode. The delete handle is tested first and acts at
                // once without entering a mode, so where a tiny picture makes the two handles
                // overlap, delete wins.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    listener.onDelete();
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
                    mode = RESIZE;
                    startMatrix.set(matrix);
                    float[] centre = centre();
                    // For example, a centre at (200, 150) and a touch at (264, 214) give a start
                    // distance of about 90.5 and a start angle of 45 degrees.
                    startDistance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    startAngle = angle(centre, x, y);
                    return true;
                }
                // Maps the touch back into bitmap pixels through the inverse matrix, so the inside
                // test holds at any scale or rotation; the edges themselves count as inside.
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] p = {x, y};
                inverse.mapPoints(p);
                if (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight()) {
                    return false;
                }
                mode = MOVE;
                lastX = x;
                lastY = y;
                // A touch on a picture that is not in edit mode first asks the listener to make it
                // the edited one, then brings it to the front.
                if (!inEdit) {
                    listener.onEdit(this);
                }
                listener.onBringToFront(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // postTranslate applies the change in view coordinates after the current
                    // transform, so the picture follows the finger whatever its rotation.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == RESIZE) {
                    // Restoring startMatrix first keeps the pivot at the centre from touch-down.
                    // Continuing the example above, a touch at (136, 278) is about 181 away,
                    // giving scale 2, and its angle of 135 degrees gives a 90 degree turn,
                    // clockwise on screen.
                    matrix.set(startMatrix);
                    float[] centre = centre();
                    float scale = (float) Math.hypot(x - centre[0], y - centre[1]) / startDistance;
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate(angle(centre, x, y) - startAngle, centre[0], centre[1]);
                }
                // Redraws after every move event, even in NONE.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed without any effect.
                return true;
        }
    }

    /** The picture's centre in view coordinates. */
    private float[] centre() {
        float[] pts = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(pts);
        return pts;
    }

    private static float angle(float[] centre, float x, float y) {
        // atan2 in screen coordinates, where y points down, so a growing angle turns clockwise;
        // the result lies between -180 and 180 degrees.
        return (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
    }
}
