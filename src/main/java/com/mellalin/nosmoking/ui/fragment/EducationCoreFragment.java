/*
 * Fragment that shows the fragment_education_core layout and nothing else. Every setup hook and
 * loading, error and empty callback from BaseFragment is left empty, so the page has no behavior
 * beyond its static layout.
 */
package com.mellalin.nosmoking.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseFragment;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class EducationCoreFragment extends BaseFragment {

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_education_core;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    protected void initPage(Activity activity) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        // Only defers to the base class; nothing on this page is refreshed on resume.
        super.onResume();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty() {

    }

}
