/*
 * List adapter for body parts that highlights one selected row. Each row shows the part name. The
 * row whose position equals selectedPosition gets light-blue text on white, and every other row
 * gets black_6 text on light gray.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseApplication;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.SymptomListsBean;

import java.util.List;

/**
 * 身体部位的adapter
 */

public class BodyPartsAdapter extends BaseListAdapter<SymptomListsBean>{

    /**
     * Starts at -1, so no row matches a real position (0 or more) and nothing is highlighted until
     * a selection is set.
     */
    private int selectedPosition = -1;

    /**
     * @param data    列表的数据
     */
    public BodyPartsAdapter(Context context, List<SymptomListsBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_symptom_list_father;
    }

    /**
     * Only stores the index. Rows restyle the next time they are bound, so the caller must refresh
     * the list for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, SymptomListsBean symptomListsBean) {

        holder.setText(R.id.tv_name , symptomListsBean.getBodyPartsName());
        TextView textView = holder.findView(R.id.tv_name);
        LinearLayout llParent = holder.findView(R.id.ll_father);

        // Example: with selectedPosition 2, row 2 takes the first branch and rows 0, 1 and 3 take
        // the else branch.
        int position = holder.getPosition();
        // Both branches set both colours, so a recycled row never keeps the highlight of a
        // previous position.
        if (selectedPosition == position){
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.light_blue));
            llParent.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.black_6));
            llParent.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.light_gray));
        }


    }
}
