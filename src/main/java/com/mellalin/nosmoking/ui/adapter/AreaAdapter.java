/*
 * List adapter that shows each area's value text in an item_area row.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.AreaBean;
import com.twiceyuan.dropdownmenu.b_2;

import java.util.List;

/**
 * Keeps its own reference to the data list so that a(position) can read the same list the rows are
 * drawn from.
 */
public class AreaAdapter extends BaseListAdapter<AreaBean> implements b_2 {

    private List<AreaBean> areas;

    /**
     * @param data    列表的数据
     */
    public AreaAdapter(Context context, List<AreaBean> data) {
        super(context, data);
        this.areas = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area;
    }

    /**
     * Returns the value text of the area at position, the same string convert writes into the row;
     * the position must be within the list.
     */
    @Override
    public String a(int position) {
        return areas.get(position).getValue();
    }

    @Override
    public void convert(ViewHolder holder, AreaBean bean) {
        // Each row shows only the area's value; any other fields are not displayed.
        holder.setText(R.id.tv_area , bean.getValue());
    }
}
