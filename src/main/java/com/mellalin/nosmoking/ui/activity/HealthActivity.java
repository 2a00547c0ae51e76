/*
 * Shows the knowledge-base categories as an expandable list of groups, loaded by
 * KnowledgePresenter. The request takes no arguments and initData reads nothing, so every load,
 * including the one started from the setListeners callback, asks for the same data. Results arrive
 * in showKnowledge, which builds a KnowledgeExpandableAdapter from the group records. The loading,
 * empty, hide and error callbacks each pass a status to loadStatusLayout together with listView.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.KonwledgeBean;
import com.mellalin.nosmoking.mvp.view.KnowledgeView;
import com.mellalin.nosmoking.presenter.KnowledgePresenter;
import com.mellalin.nosmoking.ui.adapter.KnowledgeExpandableAdapter;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 知识库首页：知识库类型的分组列表，点击子类型打开HealthTwoActivity
 */
public class HealthActivity extends MvpActivity<KnowledgePresenter, KnowledgeView> implements KnowledgeView<KonwledgeBean> {

    private ExpandableListView listView;
    private LoadDataLayout loadStatusLayout;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("知识库");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(HealthActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        listView = findView(R.id.elv_knowledge);
        loadStatusLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // The callback passes LOADING and then goes back through onPresenterReady, so it issues
        // the same argument-free request again.
        loadStatusLayout.a(new LoadDataLayout.b_2() {
            @Override
            public void a(View v, int status) {
                loadStatusLayout.a(LoadDataLayout.LOADING, listView);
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
        return R.layout.activity_health;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void bindPresenter(Context context) {
    }

    @Override
    public KnowledgePresenter createPresenter() {
        return new KnowledgePresenter();
    }

    @Override
    public void onPresenterReady() {
        presenter.loadKnowledge();
    }

    @Override
    public void showKnowledge(KonwledgeBean konwledgeBean) {
        // Each record is one group of the expandable list. A null or empty list leaves the list
        // view without an adapter and passes EMPTY instead of SUCCESS.
        List<KonwledgeBean.RecordBean> groups = konwledgeBean.getRecord();
        if (groups != null && groups.size() > 0) {
            listView.setAdapter(new KnowledgeExpandableAdapter(HealthActivity.this, groups));
            loadStatusLayout.a(LoadDataLayout.SUCCESS, listView);
        } else {
            loadStatusLayout.a(LoadDataLayout.EMPTY, listView);
        }
    }

    @Override
    public void showLoading() {
        loadStatusLayout.a(LoadDataLayout.LOADING, listView);
    }

    @Override
    public void showEmpty() {
        loadStatusLayout.a(LoadDataLayout.EMPTY, listView);
    }

    /**
     * Gives the layout back its current status, so this call by itself does not decide between
     * success, empty and error.
     */
    @Override
    public void hideLoading() {
        //状态：10加载中，11成功，12无数据，13出错
        loadStatusLayout.a(loadStatusLayout.getStatus(), listView);
    }

    /**
     * The message is set before ERROR is passed, so the error status goes out with the text
     * already in the layout.
     */
    @Override
    public void showError(String msg) {
        //错误原因写在LoadDataLayout
        loadStatusLayout.b(msg);
        loadStatusLayout.a(LoadDataLayout.ERROR, listView);
    }
}
