/*
 * Shows a static info screen from the activity_coupe layout, with a titled toolbar whose back icon
 * closes it; it sets up no views, data or listeners.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class NhkActivity extends BaseActivity {
	@Override
	public void bindPresenter(Context context) {

	}

	@Override
	public void initData(Bundle bundle) {

	}

	@Override
	protected void setupToolbar(ToolbarHelper helper) {
		helper.setPic(R.mipmap.left);
		helper.setTitle("科普信息");
		helper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes every open instance of this activity.
				closeActivitiesOf(NhkActivity.class);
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

	}

	@Override
	public View createView() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_coupe;

	}

	@Override
	public void setListeners() {

	}

	@Override
	public void widgetClick(View v) {

	}
}
