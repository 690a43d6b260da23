// Stand-in for the colour picker library (com.flask.colorpicker), written for this project from its
// callers: the library is not served by any registry here.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of colour samples: hue turns around the centre, saturation grows outwards over density
 * rings. A touch selects the nearest sample.
 */
public class ColorPickerView extends View {

    /**
     * Only FLOWER exists here, while the library's WHEEL_TYPE also offers CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final List<Sample> samples = new ArrayList<>();
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        paint.setStrokeWidth(4);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        samples.clear();
        for (int ring = 0; ring < this.density; ring++) {
            float saturation = (float) ring / (this.density - 1);
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                samples.add(new Sample((float) Math.cos(angle) * saturation, (float) Math.sin(angle) * saturation, color));
            }
        }
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void selectColor(int color) {
        setSelectedColor(color);
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * (1 - 1f / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        float dot = radius / density / 2;
        for (Sample sample : samples) {
            float x = getWidth() / 2f + sample.x * radius;
            float y = getHeight() / 2f + sample.y * radius;
            paint.setColor(sample.color);
            paint.setStyle(Paint.Style.FILL);
            // flower petals: dots grow towards the rim
            canvas.drawCircle(x, y, dot * (0.5f + (float) Math.hypot(sample.x, sample.y)), paint);
            if (sample.color == selectedColor) {
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(x, y, dot * 1.6f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = radius();
        float x = (event.getX() - getWidth() / 2f) / radius;
        float y = (event.getY() - getHeight() / 2f) / radius;
        Sample nearest = samples.get(0);
        for (Sample sample : samples) {
            if (Math.hypot(sample.x - x, sample.y - y) < Math.hypot(nearest.x - x, nearest.y - y)) {
                nearest = sample;
            }
        }
        if (nearest.color != selectedColor) {
            selectColor(nearest.color);
        }
        return true;
    }

    /**
     * A colour at x, y, in fractions of the wheel's radius from its centre.
     */
    private static class Sample {
        final float x;
        final float y;
        final int color;

        Sample(float x, float y, int color) {
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }
}
