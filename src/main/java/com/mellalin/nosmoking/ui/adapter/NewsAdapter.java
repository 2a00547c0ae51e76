/*
 * List adapter for news records that shows each record's kbName as the title and kbBrief as the
 * summary.
 */
package com.mellalin.nosmoking.ui.adapter;

import android.content.Context;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseListAdapter;
import com.mellalin.nosmoking.base.ViewHolder;
import com.mellalin.nosmoking.bean.NewsBean;

import java.util.List;

/**
 * 新闻
 */

public class NewsAdapter extends BaseListAdapter<NewsBean.RecordBean> {

    /**
     * Accepts a raw List; the elements are treated as NewsBean.RecordBean when convert runs.
     */
    public NewsAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_news_item;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.RecordBean recordBean) {
        holder.setText(R.id.tv_title , recordBean.getKbName());
        holder.setText(R.id.tv_content , recordBean.getKbBrief());

    }


}
