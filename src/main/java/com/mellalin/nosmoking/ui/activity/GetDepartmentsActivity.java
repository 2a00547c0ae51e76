/*
 * Lists the departments of one hospital branch, fetched by HospitalMessagePresenter with the
 * hospital code and district code taken from the bundle in initData. The presenter reports back
 * through showHospitalMessage and the loading, empty and error callbacks. Each callback passes a
 * status to loadStatusLayout along with recyclerView. On success, the records go to a
 * HospitalMessageAdapter. The callback registered in setListeners repeats the same request with
 * the same two codes.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.HospitalMessageBean;
import com.mellalin.nosmoking.mvp.view.HospitalMessageView;
import com.mellalin.nosmoking.presenter.HospitalMessagePresenter;
import com.mellalin.nosmoking.ui.adapter.HospitalMessageAdapter;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 医院科室列表界面，点击科室打开DoctorListActivity
 */
public class GetDepartmentsActivity extends MvpActivity<HospitalMessagePresenter, HospitalMessageView> implements HospitalMessageView<HospitalMessageBean> {

    /**
     * Both codes are read once in initData and sent unchanged on every load, including reloads.
     */
    private String hosCode, hosDistrictCode;
    private RecyclerView recyclerView;
    private LoadDataLayout loadStatusLayout;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("科室列表");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(GetDepartmentsActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The keys HosDetailsActivity puts.
        hosCode = bundle.getString("hosCode");
        hosDistrictCode = bundle.getString("hosDistrictCode");
    }

    @Override
    public void initView(View view) {
        recyclerView = findView(R.id.rv_departments);
        // A RecyclerView lays out no rows without a layout manager, so this is set here, before
        // any adapter can arrive from showHospitalMessage. LinearLayoutManager gives a plain
        // vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadStatusLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // The callback passes LOADING and then calls onPresenterReady again, so the presenter is
        // asked for the same hospital and district a second time.
        loadStatusLayout.a(new LoadDataLayout.b_2() {
            @Override
            public void a(View v, int status) {
                loadStatusLayout.a(LoadDataLayout.LOADING, recyclerView);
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
        return R.layout.activity_get_departments;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void bindPresenter(Context context) {
    }

    @Override
    public HospitalMessagePresenter createPresenter() {
        return new HospitalMessagePresenter();
    }

    @Override
    public void onPresenterReady() {
        presenter.loadHospitalMessage(hosCode, hosDistrictCode);
    }

    @Override
    public void showHospitalMessage(HospitalMessageBean hospitalMessageBean) {
        // A null or empty record list is treated as no departments. In that case no adapter is
        // set, so an earlier adapter, if any, stays on the RecyclerView while EMPTY is passed.
        List<HospitalMessageBean.RecordBean> records = hospitalMessageBean.getRecord();
        if (records != null && records.size() > 0) {
            recyclerView.setAdapter(new HospitalMessageAdapter(GetDepartmentsActivity.this, records));
            loadStatusLayout.a(LoadDataLayout.SUCCESS, recyclerView);
        } else {
            loadStatusLayout.a(LoadDataLayout.EMPTY, recyclerView);
        }
    }

    @Override
    public void showLoading() {
        loadStatusLayout.a(LoadDataLayout.LOADING, recyclerView);
    }

    @Override
    public void showEmpty() {
        loadStatusLayout.a(LoadDataLayout.EMPTY, recyclerView);
    }

    /**
     * Reuses the status the layout already holds instead of choosing one here. Which outcome shows
     * is decided by whichever of showHospitalMessage, showEmpty or showError ran.
     */
    @Override
    public void hideLoading() {
        //状态：10加载中，11成功，12无数据，13出错
        loadStatusLayout.a(loadStatusLayout.getStatus(), recyclerView);
    }

    /**
     * The reason text is handed over before the ERROR status, so the layout has it when that
     * status is applied to recyclerView.
     */
    @Override
    public void showError(String msg) {
        //错误原因写在LoadDataLayout
        loadStatusLayout.b(msg);
        loadStatusLayout.a(LoadDataLayout.ERROR, recyclerView);
    }
}
