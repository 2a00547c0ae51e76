/*
 * Radio button that, while checked, draws its text blue with a blue line near its bottom edge;
 * otherwise its text is gray. setChecked calls invalidate, so onDraw reruns after each state
 * change.
 */
package com.mellalin.nosmoking.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {
    Paint paint = null;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyRadioButton(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(0xff1296DB);
        // The text size is read once at construction. The paint uses it only in measureText when
        // computing the line's end.
        paint.setTextSize(getTextSize());
        paint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            setTextColor(0xff1296DB);
            String text = getText().toString();
            int measuredWidth = this.getMeasuredWidth();
            // This is the full height, so the line sits 2 pixels above the bottom edge.
            int centerY = this.getHeight();

            float x1 = 0;
            float y1 = centerY - 2;
            // x2 starts from the full measured width, so the line spans at least the whole button
            // from x 0.
            float x2 = measuredWidth + (measuredWidth - paint.measureText(text)) / 2;
            float y2 = centerY - 2;
            canvas.drawLine(x1, y1, x2, y2, paint);

        } else {
            setTextColor(0xff4A4A4A);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Sets back exactly what the base just measured, so the size is the default RadioButton
        // measurement.
        setMeasuredDimension(width, height);

    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }
}
