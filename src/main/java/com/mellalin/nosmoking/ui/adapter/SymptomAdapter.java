/*
 * List adapter for symptoms that shows each record's symptomName in the child row layout.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.BodyPartsListBean;

import java.util.List;

/**
 * 症状adapter
 */

public class SymptomAdapter extends BaseListAdapter<BodyPartsListBean.RecordBean>{

    /**
     * @param data    列表的数据
     */
    public SymptomAdapter(Context context, List<BodyPartsListBean.RecordBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_symptom_list_child;
    }

    @Override
    public void convert(ViewHolder holder, BodyPartsListBean.RecordBean recordBean) {
        // Only the symptom name is bound; other record fields are not displayed.
        holder.setText(R.id.tv_content , recordBean.getSymptomName());
    }
}
