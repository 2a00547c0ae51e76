/*
 * Shows a list in an adapter view: each row comes from ViewHolder, which reuses recycled rows, and
 * the subclass's convert fills it with the item at that position.
 */
package com.mellalin.nosmoking.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public BaseListAdapter(Context context,
                           List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context context;
    /**
     * The caller's list is kept as given, so later changes appear after notifyDataSetChanged, and
     * a null list makes getCount throw.
     */
    private List<T> data;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder
                .obtain(context, getLayoutId(), position, convertView,
                        parent);
        convert(holder, data.get(position));
        return holder.getConvertView();
    }

    public abstract int getLayoutId();

    public abstract void convert(ViewHolder holder, T item);
}
