/*
 * Outer list of vaccines grouped by time. Each row shows the time label and a nested MyListView
 * backed by a VaccineAdapter over that group's vaccines. Tapping a nested vaccine opens
 * VaccineDetActivity with the group's time and the tapped vaccine.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.VaccineBean;
import com.mellalin.nosmoking.ui.activity.VaccineDetActivity;
import com.mellalin.nosmoking.ui.views.MyListView;

import java.util.List;

/**
 * 疫苗
 */

public class VaccineListAdapter extends BaseListAdapter<VaccineBean>{

    /**
     * One Bundle shared by all rows and clicks; each click overwrites both keys before putExtras
     * copies them into the new Intent.
     */
    private final Bundle extras;

    /**
     * @param data    列表的数据
     */
    public VaccineListAdapter(Context context, List<VaccineBean> data) {
        super(context, data);
        notifyDataSetChanged();
        extras = new Bundle();

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vaccine_time;
    }

    @Override
    public void convert(ViewHolder holder, final VaccineBean vaccineBean) {
        holder.setText(R.id.vaccine_time_tv , vaccineBean.getTime());
        final MyListView listView = holder.findView(R.id.listView_count);
        // A new inner adapter is created on every bind, so a recycled row always shows the current
        // group's vaccines.
        VaccineAdapter adapter = new VaccineAdapter(context ,  vaccineBean.getTime() , vaccineBean.getList());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String time = vaccineBean.getTime();
                // The inner adapter holds VaccineBean.Vaccine items, so the cast matches what it
                // returns for that position.
                VaccineBean.Vaccine itemAtPosition = (VaccineBean.Vaccine) listView.getItemAtPosition(position);
                Intent intent = new Intent(context, VaccineDetActivity.class);
                extras.putString("time" , time);
                // putParcelable only compiles because Vaccine is Parcelable; the detail screen
                // reads it back under the key itemAtPosition.
                extras.putParcelable("itemAtPosition" , itemAtPosition);
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        });
    }
}
