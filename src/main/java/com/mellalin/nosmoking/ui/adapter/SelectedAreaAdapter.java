/*
 * List adapter for selected areas that shows each area's value in a fixed highlight colour.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.AreaBean;
import com.twiceyuan.dropdownmenu.b_2;

import java.util.List;

public class SelectedAreaAdapter extends BaseListAdapter<AreaBean> implements b_2 {

    /**
     * A second reference to the data list, used by a(position) to read the value at a given index.
     */
    private List<AreaBean> areas;
    /**
     * @param data    列表的数据
     */
    public SelectedAreaAdapter(Context context, List<AreaBean> data) {
        super(context, data);
        this.areas = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area;
    }

    /**
     * Returns the value of the area at position, the same text shown in that row.
     */
    @Override
    public String a(int position) {
        return areas.get(position).getValue();
    }

    @Override
    public void convert(ViewHolder holder, AreaBean bean) {
        TextView textView = holder.findView(R.id.tv_area);
        // Every row gets #00A9E1 text, set on each bind so that recycled rows stay coloured too.
        textView.setTextColor(Color.parseColor("#00A9E1"));
        holder.setText(R.id.tv_area , bean.getValue());

    }

}
