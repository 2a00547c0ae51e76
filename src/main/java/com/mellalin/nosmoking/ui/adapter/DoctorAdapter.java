/*
 * List adapter for doctors that shows name, specialty, title and a round head photo. It falls back
 * to placeholder text and a default image when fields are missing.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseApplication;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.DoctorListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * doctor-list adapter
 */

public class DoctorAdapter extends BaseListAdapter<DoctorListBean.RecordBean>{

    private List<DoctorListBean.RecordBean> doctors;

    /**
     * @param data    列表的数据
     */
    public DoctorAdapter(Context context, List<DoctorListBean.RecordBean> data) {
        super(context, data);
        this.doctors = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_doctor_list;
    }

    @Override
    public void convert(ViewHolder holder, DoctorListBean.RecordBean bean) {
        holder.setText(R.id.tv_name , bean.getDocName());

        // An empty or null specialty shows "擅长 : 暂无"; "".equals is evaluated first and is itself
        // null-tolerant, so the null check never throws.
        holder.setText(R.id.tv_content , "擅长 : " + (("".equals(bean.getSpecialty()) || bean.getSpecialty() == null) ?
                "暂无" : bean.getSpecialty()));
        // A null title becomes an empty string, so the row never shows "null".
        holder.setText(R.id.tv_zhi_wu , bean.getPrincipalship() == null ? "" : bean.getPrincipalship());

        CircleImageView headIv = holder.findView(R.id.iv_doctor_head);

        // A non-null photo URL loads with doctor_no_more as both placeholder and error image. A
        // null URL loads that image directly, which also replaces any photo left from a recycled
        // row.
        if (bean.getPhoto() != null) {
            Picasso.with(BaseApplication.getInstance()).load(bean.getPhoto())
                    .placeholder(R.mipmap.doctor_no_more)
                    .error(R.mipmap.doctor_no_more)
                    .into(headIv);
        } else {
            Picasso.with(BaseApplication.getInstance())
                    .load(R.mipmap.doctor_no_more)
                    .into(headIv);

        }
    }
}
