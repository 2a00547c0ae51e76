/*
 * Shows the doctors of one hospital department in a list, fetched by DoctorPresenter from the
 * hospital and department codes in the bundle handed to initData. Once the presenter is ready,
 * onPresenterReady asks it for the doctors. Results come back through the ItemView callbacks
 * showItem, showLoading, hideLoading, showEmpty and showError, and each of them passes a status to
 * loadStatusLayout together with listView. The callback registered in setListeners starts the same
 * load again.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.DoctorListBean;
import com.mellalin.nosmoking.mvp.view.ItemView;
import com.mellalin.nosmoking.presenter.DoctorPresenter;
import com.mellalin.nosmoking.ui.adapter.DoctorAdapter;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 科室医生列表界面
 */
public class DoctorListActivity extends MvpActivity<DoctorPresenter, ItemView> implements ItemView<DoctorListBean> {

    /**
     * Set once in initData and reused unchanged on every reload; depName is also used as the
     * toolbar title.
     */
    private String hosCode, depId, depName;
    private ListView listView;
    private LoadDataLayout loadStatusLayout;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题为科室名
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle(depName);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(DoctorListActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The keys HospitalMessageAdapter puts.
        hosCode = bundle.getString("hosCode");
        depId = bundle.getString("depId");
        depName = bundle.getString("depName");
    }

    @Override
    public void initView(View view) {
        listView = findView(R.id.lv_doctor);
        loadStatusLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // This callback passes LOADING first and then re-enters onPresenterReady with the same
        // hosCode and depId, so a repeated load asks for the same department again.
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
        return R.layout.activity_doctor_list;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void bindPresenter(Context context) {
    }

    @Override
    public DoctorPresenter createPresenter() {
        return new DoctorPresenter();
    }

    @Override
    public void onPresenterReady() {
        presenter.loadDoctors(hosCode, depId);
    }

    @Override
    public void showItem(DoctorListBean doctorListBean) {
        // A null or empty record list counts as no data. The DoctorAdapter is built only when at
        // least one doctor came back; otherwise EMPTY is passed instead of SUCCESS.
        List<DoctorListBean.RecordBean> doctors = doctorListBean.getRecord();
        if (doctors != null && doctors.size() > 0) {
            listView.setAdapter(new DoctorAdapter(DoctorListActivity.this, doctors));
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
     * Hands the layout its own current status back, so hiding the loading state picks no outcome
     * itself. The real outcome comes from showItem, showEmpty or showError.
     */
    @Override
    public void hideLoading() {
        //状态：10加载中，11成功，12无数据，13出错
        loadStatusLayout.a(loadStatusLayout.getStatus(), listView);
    }

    /**
     * The message is handed to the layout before ERROR is passed, so it is already in place when
     * the error status is applied.
     */
    @Override
    public void showError(String msg) {
        //错误原因写在LoadDataLayout
        loadStatusLayout.b(msg);
        loadStatusLayout.a(LoadDataLayout.ERROR, listView);
    }
}
