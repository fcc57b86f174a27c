package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour-picker dialog library's picker view (the library is not served here):
 * a square of density x density round colour cells. The first row runs from white to black; each
 * column below it is one hue, from pale at the top to deep at the bottom. A touch selects the
 * touched cell's colour. Both wheel types draw this same square.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        // Replaces any earlier listener, so only the last one added is told; the library keeps a
        // list and notifies every listener added.
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    private int cellColor(int col, int row) {
        if (row == 0) {
            int grey = 255 - 255 * col / (density - 1);
            return Color.rgb(grey, grey, grey);
        }
        float f = density > 2 ? (row - 1) / (float) (density - 2) : 1f;
        float hue = 360f * col / density;
        float sat = 0.3f + 0.7f * Math.min(1f, 2f * f);
        float val = 1f - 0.6f * Math.max(0f, 2f * f - 1f);
        return Color.HSVToColor(new float[]{hue, sat, val});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) density;
        for (int row = 0; row < density; row++) {
            for (int col = 0; col < density; col++) {
                int color = cellColor(col, row);
                float cx = (col + 0.5f) * cell;
                float cy = (row + 0.5f) * cell;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(cx, cy, cell * 0.4f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell * 0.06f);
                paint.setColor(color == selectedColor ? Color.BLACK : Color.LTGRAY);
                canvas.drawCircle(cx, cy, cell * (color == selectedColor ? 0.47f : 0.4f), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = getWidth() / (float) density;
        int col = (int) (event.getX() / cell);
        int row = (int) (event.getY() / cell);
        if (col >= 0 && col < density && row >= 0 && row < density) {
            setSelectedColor(cellColor(col, row));
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
