/*
 * Binds one list row. The first call inflates the layout and stores the holder in the row's tag;
 * later calls with that recycled row read the holder back and only update its position. Child
 * views are looked up once per id and cached for the life of the row.
 */
package com.mellalin.nosmoking.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views;
    private View convertView;
    private int position;

    private ViewHolder(Context context, int position, int layoutId, ViewGroup parent) {
        this.position = position;
        this.views = new SparseArray<View>();
        // With attachToRoot false, parent only supplies layout params; the adapter view adds the
        // row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // obtain finds the holder through this tag, so nothing else may replace the tag on a row
        // view.
        convertView.setTag(this);
    }

    public static ViewHolder obtain(Context context, int layoutId, int position,
                                    View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new ViewHolder(context, position, layoutId, parent);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public int getPosition() {
        return position;
    }

}
