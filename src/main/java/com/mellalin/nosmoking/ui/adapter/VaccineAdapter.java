/*
 * List adapter for vaccines that shows each vaccine's name, count and effect in one row.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.VaccineBean;

import java.util.List;

/**
 * 疫苗
 */

public class VaccineAdapter extends BaseListAdapter<VaccineBean.Vaccine>{

    private String title;
    /**
     * @param data    列表的数据
     */
    public VaccineAdapter(Context context, String title , List<VaccineBean.Vaccine> data) {
        super(context, data);
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vaccine_time2;
    }

    @Override
    public void convert(ViewHolder holder, VaccineBean.Vaccine vaccine) {
        holder.setText(R.id.vaccine_name_tv , vaccine.getName());
        // count is written with setText like the other two fields.
        holder.setText(R.id.vaccine_count_tv , vaccine.getCount());
        holder.setText(R.id.vaccine_effect_tv , vaccine.getEffect());
    }

}
