/*
 * RecyclerView adapter that lists a hospital's departments by name and opens the doctor list for
 * the tapped one. Binding sets the name and installs a click listener. The listener copies the
 * record's hospital code, department id and department name into a Bundle and starts
 * DoctorListActivity from the stored context.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.bean.HospitalMessageBean;
import com.mellalin.nosmoking.ui.activity.DoctorListActivity;

import java.util.List;

/**
 * 医院主页adapter
 */

public class HospitalMessageAdapter extends RecyclerView.Adapter<HospitalMessageAdapter.HospitalViewHolder>{

    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<HospitalMessageBean.RecordBean>  items;
    private Context context;


    /**
     * One Bundle is shared by all clicks. Each click overwrites the same three keys before
     * putExtras copies them into the new Intent.
     */
    private final Bundle extras;


    public HospitalMessageAdapter(Context context, List<HospitalMessageBean.RecordBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        extras = new Bundle();

    }

    @Override
    public int getItemCount() {
        return items != null ?  items.size() : 0;
    }

    @Override
    public void onBindViewHolder(HospitalViewHolder holder, int position){
        // record is final so the click listener can capture the record bound at this position.
        final HospitalMessageBean.RecordBean record = items.get(position);
        String name = record.getDepName();
        holder.nameView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hosCode = record.getHosCode();
                String depId = record.getDepId();
                String depName = record.getDepName();
                Intent intent = new Intent(context, DoctorListActivity.class);

                // The keys hosCode, depId and depName are the extra names the click hands to
                // DoctorListActivity.
                extras.putString("hosCode" , hosCode);
                extras.putString("depId" , depId);
                extras.putString("depName" , depName);
                intent.putExtras(extras);
                // context must be able to start an activity directly; it is the context given to
                // the constructor.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public HospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent , viewType);
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row view itself.
     */
    public HospitalViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalViewHolder(inflater.inflate(R.layout.item_hospital_message, parent, false));
    }


    /**
     * Returns the live list the adapter reads, not a copy.
     */
    public List<HospitalMessageBean.RecordBean> getItems() {
        return items;
    }


    public class HospitalViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        public HospitalViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
