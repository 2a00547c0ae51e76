/*
 * Expandable list of knowledge categories in which each group expands into one grid of its
 * entries. A group header shows an icon chosen by position, the group name and an arrow that
 * reflects expansion. The single child view builds a KnowledgeChildAdapter over that group's list.
 * Tapping a grid cell goes back through this adapter's onItemClick, which opens HealthTwoActivity
 * with the entry's kbtFlow and kbtName. Headers and children are inflated fresh on each call;
 * convertView is not reused.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseApplication;
import com.mellalin.nosmoking.bean.KonwledgeBean;
import com.mellalin.nosmoking.ui.activity.HealthTwoActivity;
import com.mellalin.nosmoking.ui.views.MyGridView;

import java.util.List;

public class KnowledgeExpandableAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener{

    private Context context;
    /**
     * Holds the grid from the most recently built child view; each getChildView call replaces it.
     */
    private MyGridView gridView;
    /**
     * Holds the entry list of the last group whose header was drawn; it is overwritten on every
     * getGroupView call.
     */
    private List<KonwledgeBean.RecordBean.ListBean> children;

    /**
     * Header icons are looked up by group position, e.g. group 3 gets pic_five and group 12 gets
     * pic_four. The array holds 14 icons.
     */
    private int[] groupIcons = {
            R.mipmap.pic_one ,
            R.mipmap.pic_two ,
            R.mipmap.pic_three ,
            R.mipmap.pic_five ,
            R.mipmap.pic_six ,
            R.mipmap.pic_seven ,
            R.mipmap.pic_eight ,
            R.mipmap.pic_nine ,
            R.mipmap.pic_ten ,
            R.mipmap.pic_eleven ,
            R.mipmap.pic_thirteen ,
            R.mipmap.pic_fourteen ,
            R.mipmap.pic_four ,
            R.mipmap.pic_twelve , };

    private List<KonwledgeBean.RecordBean> groups;

    public KnowledgeExpandableAdapter(Context context, List<KonwledgeBean.RecordBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the grid, even when its entry list is empty.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null; the group data is read from groups by position instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which hasStableIds reports as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;

    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view;
        // A new header view is inflated on every call.
        view = View.inflate(context, R.layout.item_gridview_group_layout , null);
        TextView title = view.findViewById(R.id.group_title);
        RelativeLayout rlBackGround = view.findViewById(R.id.rl_background);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);

        KonwledgeBean.RecordBean recordBean = groups.get(groupPosition);

        children = recordBean.getList();

        ivPic.setImageResource(groupIcons[groupPosition]);
        // A group with no entries hides its arrow but keeps its space. Otherwise the arrow points
        // down when expanded and left when collapsed.
        if (children.size() <= 0){
            ivArrow.setVisibility(View.INVISIBLE);
        }else {
            ivArrow.setVisibility(View.VISIBLE);
            if (isExpanded) {
                ivArrow.setImageResource(R.mipmap.down_gray);
            } else {
                ivArrow.setImageResource(R.mipmap.left_gray);
            }
        }

        title.setText(recordBean.getKbtName());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view ;
        view = View.inflate(context, R.layout.item_grid_child_layout , null);

        // The click listener is this adapter, so every grid routes taps to onItemClick below.
        gridView = view.findViewById(R.id.gridview);
        // the child grid shows the entries of its own group
        KnowledgeChildAdapter childAdapter = new KnowledgeChildAdapter(context , groups.get(groupPosition).getList() );
        gridView.setAdapter(childAdapter);
        gridView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent is the child grid, so its item is a ListBean from KnowledgeChildAdapter.
        KonwledgeBean.RecordBean.ListBean item = (KonwledgeBean.RecordBean.ListBean) parent.getItemAtPosition(position);
        String kbtFlow = item.getKbtFlow();
        String kbtName = item.getKbtName();
        Intent intent = new Intent(BaseApplication.getInstance(), HealthTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("kbtFlow" , kbtFlow);
        bundle.putString("kbtName" , kbtName);
        intent.putExtras(bundle);
        // The activity is started from the application context, which is not an Activity, so the
        // new-task flag is needed for startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
