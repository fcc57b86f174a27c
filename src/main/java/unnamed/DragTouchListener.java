/*
 * Drags the view it is attached to by adding each move's raw screen delta to the view's x and y.
 * lastX and lastY carry the previous raw point from one event to the next.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on by the finger's movement.
 */
public class DragTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen positions, which do not shift as the view itself moves.
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }
}
