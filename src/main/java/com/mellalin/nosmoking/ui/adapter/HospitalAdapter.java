/*
 * List adapter for hospitals that shows each hospital name beside one fixed type label.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.HospitalListBean;

import java.util.List;

/**
 * 医院
 */

public class HospitalAdapter extends BaseListAdapter<HospitalListBean.RecordBean> {

    /**
     * A single label supplied at construction and shared by every row.
     */
    private String type;
    public HospitalAdapter(Context context, List<HospitalListBean.RecordBean> data , String type) {
        super(context , data);
        this.type = type;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hos_list;
    }

    @Override
    public void convert(ViewHolder holder, HospitalListBean.RecordBean recordBean) {
        holder.setText(R.id.tv_hos_name , recordBean.getHosName());
        // Every row gets the same label, e.g. type "X" shows "X" beside each hospital name.
        holder.setText(R.id.tv_type , type);

    }


}
