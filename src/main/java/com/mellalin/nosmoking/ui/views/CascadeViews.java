package com.mellalin.nosmoking.ui.views;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mellalin.nosmoking.R;

/**
 * Two lists side by side: the left one picks a region, the right one (the final list) its
 * sub-areas.
 */
public class CascadeViews extends LinearLayout {

    private final ListView leftListView;
    private final ListView rightListView;

    /**
     * There is no AttributeSet constructor, so this view can only be built in code, not inflated
     * from XML.
     */
    public CascadeViews(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftListView = new ListView(context);
        leftListView.setBackgroundColor(getResources().getColor(R.color.light_gray));
        rightListView = new ListView(context);
        rightListView.setBackgroundColor(getResources().getColor(R.color.white));
        // Width 0 with weight 1 on both lists splits the width in half whatever their content.
        addView(leftListView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLeftAdapter(ListAdapter adapter) {
        leftListView.setAdapter(adapter);
    }

    public void setRightAdapter(ListAdapter adapter) {
        rightListView.setAdapter(adapter);
    }

    /**
     * Only the left list gets a listener here. Clicks on the right list are set through
     * getFinalListView.
     */
    public void setLeftOnSelected(AdapterView.OnItemClickListener listener) {
        leftListView.setOnItemClickListener(listener);
    }

    /**
     * The right list, whose item clicks make the final choice.
     */
    public ListView getFinalListView() {
        return rightListView;
    }
}
