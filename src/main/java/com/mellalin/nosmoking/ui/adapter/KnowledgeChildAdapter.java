/*
 * Grid adapter for the child entries of one knowledge group, showing each entry's kbtName.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.KonwledgeBean;

import java.util.List;

/**
 * 孩子的条目
 */

class KnowledgeChildAdapter extends BaseListAdapter<KonwledgeBean.RecordBean.ListBean> {

    /**
     * @param data    列表的数据
     */
    public KnowledgeChildAdapter(Context context, List data) {
        // Accepts a raw List; the elements are cast to ListBean when convert runs.
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gridview_txt;
    }

    @Override
    public void convert(ViewHolder holder, KonwledgeBean.RecordBean.ListBean bean) {

        holder.setText(R.id.tv_item_goods_type , bean.getKbtName());

    }


}
