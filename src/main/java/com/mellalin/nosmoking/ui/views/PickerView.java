package com.mellalin.nosmoking.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text picker. The selected item is drawn large in the middle with its neighbours fading
 * above and below; dragging moves the list, and when the drag ends it settles on the item nearest
 * the middle and reports it through onSelectListener.
 */
public class PickerView extends View {

    /**
     * Rows shown at once; the item height is the view height divided by this.
     */
    private static final int VISIBLE_ROWS = 5;

    /**
     * setData stores the caller's list itself, so later changes to that list show on the next
     * draw.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Index of the middle item. setData and the drag loops keep it in range; setSelected(int)
     * takes the index as given, so callers must pass a valid one.
     */
    private int selected;
    /**
     * Drag offset in pixels from the resting position. A drag keeps it within half an item, and
     * release sets it to 0.
     */
    private float moveY;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener selectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public interface onSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * The selection keeps its index, cut back to the last item when the new list is shorter.
     */
    public void setData(List<String> data) {
        this.data = data;
        // For example, selected 7 with a new list of 5 becomes 4. An empty list gives min(7, -1) =
        // -1, which is raised to 0.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        moveY = 0;
        invalidate();
    }

    /**
     * Selects without calling the listener.
     */
    public void setSelected(int index) {
        selected = index;
        moveY = 0;
        invalidate();
    }

    public void setSelected(String text) {
        int index = data.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / VISIBLE_ROWS;
        float centerY = getHeight() / 2f;
        // With 5 rows, i runs from -3 to 3. The extra row at each end draws items sliding in
        // during a drag.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + moveY;
            // 0 in the middle, 1 one row away: rows shrink and fade with distance.
            float distance = Math.abs(y - centerY) / itemHeight;
            // Text is 0.55 of the item height in the middle, 0.45 one row away and 0.35 two rows
            // away, never below 0.3. Alpha goes 255, 165, 76 for the same rows.
            paint.setTextSize(itemHeight * Math.max(0.3f, 0.55f - 0.1f * distance));
            paint.setAlpha((int) (255 * Math.max(0f, 1f - 0.35f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored on an empty list, so data.get(selected) is never reached without
        // items.
        if (data.isEmpty()) {
            return false;
        }
        float itemHeight = (float) getHeight() / VISIBLE_ROWS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings earlier items to the middle, dragging up later ones.
                while (moveY > itemHeight / 2 && selected > 0) {
                    selected--;
                    moveY -= itemHeight;
                }
                while (moveY < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    moveY += itemHeight;
                }
                // At the first or last item the loops stop, so this cap keeps the list from
                // pulling more than half an item past the end.
                moveY = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, moveY));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The list snaps to the selected row with no animation. The listener fires on
                // every release or cancel, even after a tap with no movement.
                moveY = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }
}
