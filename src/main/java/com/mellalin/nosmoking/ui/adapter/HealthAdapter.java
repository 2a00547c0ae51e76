/*
 * Grid adapter that shows each health record's kbtName in a text cell.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.HealthBean;

import java.util.List;

/**
 * 健康课堂
 */

public class HealthAdapter extends BaseListAdapter<HealthBean.RecordBean> {


    /**
     * @param data    列表的数据
     */
    public HealthAdapter(Context context, List<HealthBean.RecordBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        // Uses the same item_gridview_txt cell layout as the knowledge child grid.
        return R.layout.item_gridview_txt;
    }

    @Override
    public void convert(ViewHolder holder, HealthBean.RecordBean recordBean) {
        // Only the name is bound; nothing else from the record appears in the cell.
        holder.setText(R.id.tv_item_goods_type , recordBean.getKbtName());
    }


}
