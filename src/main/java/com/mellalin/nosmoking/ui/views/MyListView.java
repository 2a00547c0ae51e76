package com.mellalin.nosmoking.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to its full content height, so all rows show at once inside another
 * list or a scrolling parent.
 */
public class MyListView extends ListView {
    /**
     * Only the XML constructor exists, so this view is created by inflating a layout.
     */
    public MyListView(Context context,
                      AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with the largest size a MeasureSpec can hold lets ListView size to all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; only the height is widened. The shift leaves
        // the top two bits free for the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
