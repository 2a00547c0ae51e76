/*
 * Shows one fixed health-aid web page in a MyWebView under a titled toolbar. initView finds the
 * web view, bindPresenter loads the page into it, and the back icon closes this screen.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.ui.views.MyWebView;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class KnowledgeFuPinActivity extends BaseActivity {

	private MyWebView webView;

	@Override
	public void bindPresenter(Context context) {
		// webView is set only in initView, so this load needs initView to have run first.
		webView.loadUrl("http://www.health-portal.example/zwgk/xxgk/jkfp/gzdt/index.shtml");
	}

	@Override
	public void initData(Bundle bundle) {

	}

	@Override
	protected void setupToolbar(ToolbarHelper helper) {
		helper.setPic(R.mipmap.left);
		helper.setTitle("健康扶贫");
		helper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toolbar back icon closes every open instance of this activity, not just the
				// top one.
				closeActivitiesOf(KnowledgeFuPinActivity.class);
			}
		});
	}

	@Override
	public void showError(String message) {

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
		return R.layout.activity_fu_pin;
	}

	@Override
	public void setListeners() {

	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.webView:

				break;

		}
	}
}
