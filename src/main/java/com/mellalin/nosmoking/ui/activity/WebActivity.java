/*
 * Shows a web page in a MyWebView, loading the configured address once in bindPresenter after
 * initView has found the view. The toolbar's back button walks back through the page history, and
 * it closes the activity only when there is no earlier page. onDestroy destroys the WebView.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.ui.views.MyWebView;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class WebActivity extends BaseActivity {
    private MyWebView webView;
    // The setting nosmoking.bookingUrl names another booking page, such as one on this machine.
    private String url = System.getProperty("nosmoking.bookingUrl", "http://203.0.113.24:8080/healthmobile");

    @Override
    public void bindPresenter(Context context) {
        webView.loadUrl(url);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("预约挂号");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: after following two links, the first two taps go back one page each and
                // the third closes the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeActivitiesOf(WebActivity.class);
                }
            }
        });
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
        webView = findView(R.id.webView);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and frees the WebView's resources, so webView must
        // not be used after this.
        webView.destroy();
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }

    }

}
