// Stand-in for the crystal range seek bar library (not served by any registry): a two-thumb range
// seek bar with integer values. The range comes from the setters (default 0 to 100); the thumbs
// keep their place along the bar when the range changes.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Draws the bar as grey lines and filled circles of a fixed 10 dp radius, and ignores the custom
 * XML attributes the library's widget reads, such as its colours, range and start values; only the
 * setters change it.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private double minValue = 0;
    private double maxValue = 100;
    private Double minStartValue;
    private Double maxStartValue;
    // Thumb places along the bar, 0 to 1.
    private double minThumb = 0;
    private double maxThumb = 1;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMinStartValue(double minStartValue) {
        this.minStartValue = minStartValue;
    }

    public void setMaxStartValue(double maxStartValue) {
        this.maxStartValue = maxStartValue;
    }

    /**
     * Moves the thumbs to the start values and tells the listener.
     */
    public void apply() {
        if (minStartValue != null) {
            minThumb = toThumb(minStartValue);
        }
        if (maxStartValue != null) {
            maxThumb = Math.max(minThumb, toThumb(maxStartValue));
        }
        changed();
    }

    public Number getSelectedMinValue() {
        return toValue(minThumb);
    }

    public Number getSelectedMaxValue() {
        return toValue(maxThumb);
    }

    /**
     * The listener hears the current values at once, then every change.
     */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        changed();
    }

    private double toThumb(double value) {
        if (maxValue == minValue) {
            return 0;
        }
        return Math.min(1, Math.max(0, (value - minValue) / (maxValue - minValue)));
    }

    private Integer toValue(double thumb) {
        // Selected values are always rounded to an Integer here, while the library can report
        // other number types through its data type setting.
        return (int) Math.round(minValue + thumb * (maxValue - minValue));
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float barStart() {
        return getPaddingLeft() + radius;
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = barStart() + (float) minThumb * barWidth();
        float maxX = barStart() + (float) maxThumb * barWidth();
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(barStart(), y, barStart() + barWidth(), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(minX, y, maxX, y, paint);
        canvas.drawCircle(minX, y, radius, paint);
        canvas.drawCircle(maxX, y, radius, paint);
    }

    /**
     * A touch takes the nearer thumb; dragging moves it, never past the other one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || barWidth() <= 0) {
            return false;
        }
        double thumb = Math.min(1, Math.max(0, (event.getX() - barStart()) / barWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(thumb - minThumb) < Math.abs(thumb - maxThumb)
                        || (minThumb == maxThumb && thumb < minThumb);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        if (draggingMin) {
            minThumb = Math.min(thumb, maxThumb);
        } else {
            maxThumb = Math.max(thumb, minThumb);
        }
        changed();
        return true;
    }
}
