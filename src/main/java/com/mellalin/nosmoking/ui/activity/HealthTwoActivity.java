/*
 * Shows one knowledge-base section. The section id kbtFlow, read in initData, is sent to
 * HealthPresenter. Its category list arrives in showFirst and fills up to three tabs plus a "更多"
 * grid. The article list for the chosen category arrives in showSecond and fills the ListView.
 * Tapping an article opens HealthyDetailActivity with that article's kbName and kbFlow. The
 * presenter is created in initView, so onPresenterReady, the retry listener and the tab clicks all
 * need initView to have run first. Loading, empty, error and success states all go through one
 * LoadDataLayout wrapped around loadingLayout.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseApplication;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.HealthBean;
import com.mellalin.nosmoking.bean.NewsBean;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.presenter.HealthPresenter;
import com.mellalin.nosmoking.mvp.view.PairView;
import com.mellalin.nosmoking.ui.adapter.HealthAdapter;
import com.mellalin.nosmoking.ui.adapter.NewsAdapter;
import com.mellalin.nosmoking.util.LogUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库界面
 */
public class HealthTwoActivity extends MvpActivity implements PairView {
    /**
     * Tabs of the category RadioGroup: the first three show the first three categories, and the
     * fourth opens the "更多" grid.
     */
    private RadioButton firstButton, secondButton, thirdButton, fourthButton;
    private ListView healthListView;
    /**
     * Section id from the launching bundle, and the only argument of the category request.
     */
    private String kbtFlow;
    private LoadDataLayout loadLayout;
    private String kbtName;
    private LinearLayout filterLayout;
    private HealthPresenter healthPresenter;
    private GridView gridView;
    private LinearLayout loadingLayout;
    /**
     * The categories of the last load, which the "更多" grid shows; showHealthRecords (and so a
     * retry) replaces them.
     */
    private List<HealthBean.RecordBean> allRecords = new ArrayList<>();
    /**
     * Holds the last response's getRecord() list, which is read for the tab names and flows.
     */
    private List<HealthBean.RecordBean> records;
    /**
     * Category flows behind the first three tabs, set in showHealthRecords and sent to
     * loadKnowledge when a tab is clicked. They stay null until a category list has arrived.
     */
    private String firstFlow, secondFlow, thirdFlow;
    /**
     * Name of the first category, kept so the first tab can get its label back after a grid pick
     * has replaced it.
     */
    private String firstName;
    private NewsAdapter newsAdapter;
    private LinearLayout rootLayout;
    private RadioGroup recordGroup;
    /**
     * One bundle is reused for every article tap. Both keys are overwritten on each tap, so no
     * earlier article's values reach the detail screen.
     */
    private Bundle detailBundle;

    @Override
    public void initData(Bundle bundle) {
        kbtFlow = bundle.getString("kbtFlow");
        kbtName = bundle.getString("kbtName");
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("知识库");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(HealthTwoActivity.class);
            }
        });
    }

    @Override
    public void initView(View view) {
        detailBundle = new Bundle();
        //初始化
        healthPresenter = new HealthPresenter();
        firstButton = findView(R.id.tv_one);
        secondButton = findView(R.id.tv_two);
        thirdButton = findView(R.id.tv_three);
        fourthButton = findView(R.id.tv_four);
        healthListView = findView(R.id.health_lv);
        loadLayout = findView(R.id.load_status);
        filterLayout = findView(R.id.ll_is_show);
        gridView = findView(R.id.myGridView);
        loadingLayout = findView(R.id.ll_load);
        rootLayout = findView(R.id.ll);
        recordGroup = findView(R.id.rg);
    }

    @Override
    public void setListeners() {
        //监听
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);

        // Retry from the error or empty state: the layout goes back to loading and the whole
        // category request is repeated, which also reloads the first category's articles.
        loadLayout.a(new LoadDataLayout.b_2() {
            @Override
            public void a(View v, int status) {
                loadLayout.a(LoadDataLayout.LOADING, loadingLayout);
                onPresenterReady();
            }
        });
        healthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List items come from NewsAdapter, so each one is a NewsBean.RecordBean.
                NewsBean.RecordBean recordBean = (NewsBean.RecordBean) healthListView.getItemAtPosition(position);
                String kbName = recordBean.getKbName();
                String kbFlow = recordBean.getKbFlow();

                //传随机码和题目名称
                detailBundle.putString("kbName", kbName);
                detailBundle.putString("kbFlow", kbFlow);
                //打开知识详情界面
                openActivity(HealthyDetailActivity.class, detailBundle);
            }
        });
    //点击不同分类更换加载的内容
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A grid pick puts the chosen category into the first tab's label, checks that tab
                // and loads its articles. firstFlow is left unchanged, so clicking the first tab
                // again returns to the first category.
                HealthBean.RecordBean item = (HealthBean.RecordBean) gridView.getItemAtPosition(position);
                String kbtName = item.getKbtName();
                String kbtFlow = item.getKbtFlow();
                firstButton.setText(kbtName);
                healthPresenter.loadKnowledge(kbtFlow);
                firstButton.setChecked(true);
                filterLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_two;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                // Restores the first category's label in case a grid pick overwrote it.
                firstButton.setText(firstName);
                healthPresenter.loadKnowledge(firstFlow);
                filterLayout.setVisibility(View.GONE);

                break;
            case R.id.tv_two:
                healthPresenter.loadKnowledge(secondFlow);
                filterLayout.setVisibility(View.GONE);

                break;
            case R.id.tv_three:
                healthPresenter.loadKnowledge(thirdFlow);
                filterLayout.setVisibility(View.GONE);

                break;
            // The grid gets a fresh adapter over allRecords each time it opens. It always lists
            // the categories of the latest load, including the three already on tabs.
            case R.id.tv_four:
                filterLayout.setVisibility(View.VISIBLE);
                HealthAdapter adapter = new HealthAdapter(BaseApplication.getInstance(), allRecords);
                gridView.setAdapter(adapter);
                break;
            // A tap on the root layout closes the grid without loading anything.
            case R.id.ll:
                filterLayout.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void bindPresenter(Context context) {

    }

    @Override
    public void showLoading() {
        loadLayout.a(LoadDataLayout.LOADING, loadingLayout);
    }

    @Override
    public void showEmpty() {
        loadLayout.a(LoadDataLayout.EMPTY, loadingLayout);
    }

    @Override
    public void hideLoading() {
        //状态：10加载中，11成功，12无数据，13出错
        int status = loadLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadLayout.a(LoadDataLayout.EMPTY, loadingLayout);
        } else if (status == LoadDataLayout.ERROR) {
            loadLayout.a(LoadDataLayout.ERROR, loadingLayout);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.a(LoadDataLayout.SUCCESS, loadingLayout);

        } else {
            loadLayout.a(LoadDataLayout.LOADING, loadingLayout);
        }

    }

    @Override
    public void showError(String msg) {
        //错误原因写在LoadDataLayout
        loadLayout.b(msg);
        loadLayout.a(LoadDataLayout.ERROR, loadingLayout);


    }

    @Override
    public BasePresenter createPresenter() {
        // Returns healthPresenter, which is null until initView has run.
        return getPresenter();
    }
    @Override
    public void onPresenterReady() {

        // The category list comes back through showFirst. That fills the tabs and then loads
        // the first category's articles.
        healthPresenter.loadHealthList(kbtFlow);
    }

    public HealthPresenter getPresenter() {
        return healthPresenter;
    }

    @Override
    public void showFirst(Object data) {
        HealthBean healthBean = (HealthBean) data;
        showHealthRecords(healthBean);
    }

    @Override
    public void showSecond(Object data) {
        NewsBean newsBean = (NewsBean) data;
        showNews(newsBean);
    }

    public void showNews(NewsBean newsBean) {
        // Each non-empty result gets a new NewsAdapter that replaces the old one. An empty result
        // only switches the layout to the empty state, leaving the previous adapter on the list
        // behind it.
        List<NewsBean.RecordBean> newsList = newsBean.getRecord();
        if (newsList.size() > 0) {
            newsAdapter = new NewsAdapter(HealthTwoActivity.this, newsList);
            healthListView.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
            loadLayout.a(LoadDataLayout.SUCCESS, loadingLayout);
        } else {
            loadLayout.a(LoadDataLayout.EMPTY, loadingLayout);
        }
    }

    public void showHealthRecords(HealthBean healthBean) {
        //设置名
        records = healthBean.getRecord();
        // Records replace the earlier ones before the size check, so an empty response leaves
        // nothing and hides the tabs.
        allRecords.clear();
        allRecords.addAll(records);
        if (records.size() > 0) {
            recordGroup.setVisibility(View.VISIBLE);
            LogUtils.log("HealthTwoActivity", allRecords.size() + "", 1);
            // The first three categories take the tabs; a tab without a category is hidden. Any
            // further categories are reachable only through the "更多" grid.
            HealthBean.RecordBean recordBean1 = records.get(0);
            firstName = recordBean1.getKbtName();
            firstFlow = recordBean1.getKbtFlow();
            firstButton.setText(firstName);
            // Loading the first category here is what fills the article list on first open and
            // after a retry.
            healthPresenter.loadKnowledge(firstFlow);

            // Example: with two categories, the second tab is visible and the third is gone.
            // secondFlow gets the second record's flow, while thirdFlow keeps any earlier value.
            secondButton.setVisibility(records.size() > 1 ? View.VISIBLE : View.GONE);
            thirdButton.setVisibility(records.size() > 2 ? View.VISIBLE : View.GONE);
            if (records.size() > 1) {
                HealthBean.RecordBean recordBean2 = records.get(1);
                String secondName = recordBean2.getKbtName();
                secondFlow = recordBean2.getKbtFlow();
                secondButton.setText(secondName);
            }

            if (records.size() > 2) {
                HealthBean.RecordBean recordBean3 = records.get(2);
                String thirdName = recordBean3.getKbtName();
                thirdFlow = recordBean3.getKbtFlow();
                thirdButton.setText(thirdName);
            }

            fourthButton.setText("更多");
        } else {
            recordGroup.setVisibility(View.GONE);
        }
    }
}
