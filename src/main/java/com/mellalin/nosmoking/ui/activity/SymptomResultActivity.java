/*
 * Shows the department name passed under "stdDepName" and offers a button that opens the booking
 * page in WebActivity. initData keeps the name and initView finds the views, and bindPresenter
 * needs both of them to put the name on screen. The button's clicks reach widgetClick.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class SymptomResultActivity extends BaseActivity{

    private LinearLayout btnLayout;
    private String stdDepName;
    private TextView depNameView;
    private Bundle bundle;

    @Override
    public void onPresenterReady() {

    }

    @Override
    public void bindPresenter(Context context) {

        // If the "stdDepName" extra was absent, stdDepName is null, and a TextView shows null as
        // empty text.
        depNameView.setText(stdDepName);
    }

    @Override
    public void initData(Bundle bundle) {
        // The key must match the one put by SymptomListActivity.showResultText.
        stdDepName = bundle.getString("stdDepName");
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivitiesOf(SymptomResultActivity.class);
            }
        });
        toolbarHelper.setTitle("导诊结果");

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        depNameView = findView(R.id.tv_dep_name);
        btnLayout = findView(R.id.ll_btn);

    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_symptom_result;
    }

    @Override
    public void setListeners() {
        // The activity itself is registered as the listener; widgetClick has the matching ll_btn
        // case.
        btnLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.ll_btn:
                // No extras are passed; WebActivity loads the page address it holds itself.
                openActivity(WebActivity.class);
                break;
            default:
                break;
        }
    }
}
