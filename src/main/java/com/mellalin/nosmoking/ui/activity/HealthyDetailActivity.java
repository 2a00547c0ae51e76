/*
 * Shows one knowledge article. The article id kbFlow from the launching bundle is sent to
 * HealthyDetailPresenter, whose result arrives in showObject and fills the title, release date and
 * HTML body. The toolbar title is the kbName passed in by the list screen, while the page title
 * comes from the response. States go through one LoadDataLayout wrapped around loadingLayout, and
 * its retry repeats the same request.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.HealthyDetailBean;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.presenter.HealthyDetailPresenter;
import com.mellalin.nosmoking.mvp.view.ObjectView;
import com.mellalin.nosmoking.util.TimeUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

/**
 * 知识库详细内容界面
 */
public class HealthyDetailActivity extends MvpActivity implements ObjectView<HealthyDetailBean> {

    /**
     * Article id sent to loadHealthyDetail, and the retry's only input.
     */
    private String kbFlow;
    private LoadDataLayout loadStatusLayout;
    private HealthyDetailPresenter healthyDetailPresenter;
    private LinearLayout loadingLayout;
    private TextView titleView;
    private TextView timeView;
    private TextView contentTextView;
    private String kbName;

    @Override
    public void initData(Bundle bundle) {
        kbFlow = bundle.getString("kbFlow");
        kbName = bundle.getString("kbName");
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题
        toolbarHelper.setPic(R.mipmap.left);
        // Relies on initData having already stored kbName from the bundle.
        toolbarHelper.setTitle(kbName);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(HealthyDetailActivity.class);
            }
        });
    }

    @Override
    public void initView(View view) {
        //初始化
        healthyDetailPresenter = new HealthyDetailPresenter();
        titleView = findView(R.id.tv_detail);
        timeView = findView(R.id.tv_detail_time);
        contentTextView = findView(R.id.tv_detail_content);
        loadStatusLayout = findView(R.id.load_status);
        loadingLayout = findView(R.id.ll_is_show);
    }

    @Override
    public void setListeners() {
        //监听
        loadStatusLayout.a(new LoadDataLayout.b_2() {
            @Override
            public void a(View v, int status) {
                loadStatusLayout.a(LoadDataLayout.LOADING, loadingLayout);
                onPresenterReady();
            }
        });
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_deatil;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    public void bindPresenter(Context context) {

    }

    @Override
    public void showLoading() {
        loadStatusLayout.a(LoadDataLayout.LOADING, loadingLayout);

    }

    @Override
    public void showEmpty() {
        loadStatusLayout.a(LoadDataLayout.EMPTY, loadingLayout);
    }

    @Override
    public void hideLoading() {
        //状态：10加载中，11成功，12无数据，13出错
        int status = loadStatusLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadStatusLayout.a(LoadDataLayout.EMPTY, loadingLayout);
        } else if (status == LoadDataLayout.ERROR) {
            loadStatusLayout.a(LoadDataLayout.ERROR, loadingLayout);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadStatusLayout.a(LoadDataLayout.SUCCESS, loadingLayout);

        } else {
            loadStatusLayout.a(LoadDataLayout.LOADING, loadingLayout);
        }
    }

    @Override
    public void showError(String msg) {
        //错误原因写在LoadDataLayout
        loadStatusLayout.b(msg);
        loadStatusLayout.a(LoadDataLayout.ERROR, loadingLayout);
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }
    @Override
    public void onPresenterReady() {
        // Requests the article by kbFlow; the result comes back through showObject.
        healthyDetailPresenter.loadHealthyDetail(kbFlow);
    }

    public HealthyDetailPresenter getPresenter() {
        return healthyDetailPresenter;
    }
    @Override
    public void showObject(HealthyDetailBean detailBean) {
            // detailBean is assumed non-null. Missing data shows the empty state (12) instead of blank
            // fields.
            HealthyDetailBean.DataBean data = detailBean.getData();
            if (data != null) {
                String kbContent = data.getKbContent();
                String kbName = data.getKbName();
                String releaseTime = data.getReleaseTime();
                titleView.setText(kbName);
                // Html.fromHtml turns the stored markup into styled text, so tags show as
                // formatting rather than raw text.
                contentTextView.setText(Html.fromHtml(kbContent));
                //转换时间
                String time = TimeUtils.time(TimeUtils.data("yyyyMMddHHmmss", releaseTime), "yyyy-MM-dd");
                timeView.setText(time);
                // Success is set only after all three fields are filled.
                loadStatusLayout.a(LoadDataLayout.SUCCESS, loadingLayout);

            } else {
                loadStatusLayout.a(LoadDataLayout.EMPTY, loadingLayout);
            }
        }
}
