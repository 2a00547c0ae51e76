/*
 * Draws a grey full circle as a track, with a blue arc over it whose sweep is progress as a share
 * of max, starting from the top. setMax and setProgress store their value and call invalidate, so
 * the next onDraw redraws the ring. setProgress clamps against the max held at that moment, and a
 * value clamped under a smaller max stays clamped if max is raised later.
 */
package com.mellalin.nosmoking.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress grows; full at max.
 */
public class RoundProgressBar extends View {

    private int max = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Progress above max shows a full ring.
     */
    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // The stroke is centred on the circle's path, so half of it is taken off the radius to
        // keep it inside the view. For a 120 px view, the stroke is 10 and the radius is 55.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, radius, paint);
        // A max of 0 or less draws only the grey track, which also keeps the sweep below from
        // dividing by zero.
        if (max > 0) {
            paint.setColor(Color.parseColor("#00A9E1"));
            // Starts at -90 degrees, the top of the circle. For example, progress 25 of 100 sweeps
            // 90 degrees, a quarter ring.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
