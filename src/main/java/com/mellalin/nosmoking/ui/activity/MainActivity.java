/*
 * Home screen: a grid of LinearLayout tiles, each sending the user to one feature screen. initView
 * asks for storage permission first, then finds the eleven tiles. setListeners makes this activity
 * the click listener for all of them, and widgetClick routes by view id. The step tile opens
 * nothing and only shows a toast; every other tile starts its own activity.
 */
package com.mellalin.nosmoking.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class MainActivity extends BaseActivity {
	private LinearLayout registerLayout;
	private LinearLayout guidanceLayout;
	private LinearLayout hosMessageLayout;
	private LinearLayout knowledgeLayout;
	private LinearLayout noSmokingLayout;
	private LinearLayout timeLayout;
	private LinearLayout bimLayout;
	private LinearLayout confinementLayout;
	private LinearLayout stepLayout;
	private LinearLayout messageLayout;
	private LinearLayout fuPinLayout;

	@Override
	public void bindPresenter(Context context) {

	}

	@Override
	public void initData(Bundle bundle) {

	}

	@Override
	protected void setupToolbar(ToolbarHelper helper) {
		helper.setTitle("健康内蒙古");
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
		// Asked as soon as the home view is set up, so the later screens can already have storage
		// access.
		requestStoragePermission(this);
		registerLayout = findView(R.id.ll_register);
		guidanceLayout = findView(R.id.ll_guidance);
		hosMessageLayout = findView(R.id.ll_hos_message);
		knowledgeLayout = findView(R.id.ll_knowledge);
		noSmokingLayout = findView(R.id.ll_no_smoking);
		timeLayout = findView(R.id.ll_time);
		bimLayout = findView(R.id.ll_bim);
		confinementLayout = findView(R.id.ll_confinement);
		stepLayout = findView(R.id.ll_step);
		messageLayout = findView(R.id.ll_message);
		fuPinLayout = findView(R.id.ll_fu_pin);
	}

	@Override
	public View createView() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void setListeners() {
		// Every tile shares this activity as its listener; adding a tile needs a field, a findView
		// call, a line here and a case in widgetClick.
		registerLayout.setOnClickListener(this);
		guidanceLayout.setOnClickListener(this);
		hosMessageLayout.setOnClickListener(this);
		knowledgeLayout.setOnClickListener(this);
		noSmokingLayout.setOnClickListener(this);
		bimLayout.setOnClickListener(this);
		confinementLayout.setOnClickListener(this);
		stepLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		fuPinLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 读取和写入存储器权限
	private static String[] storagePermissions = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Checks only the write permission. If that is not granted, it asks for both read and write
	 * together with request code 1, which identifies this request in the permission result
	 * callback.
	 */
	public static void requestStoragePermission(Activity activity) {
		if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, storagePermissions, 1);
		}
	}

	@Override
	public void widgetClick(View v) {
		// A click on a view id with no case here does nothing.
		switch (v.getId()) {
			case R.id.ll_bim:
				openActivity(BMIActivity.class);
				break;

			case R.id.ll_confinement:
				openActivity(DueDateActivity.class);
				break;

			case R.id.ll_fu_pin:
				openActivity(KnowledgeFuPinActivity.class);
				break;

			case R.id.ll_guidance:
				openActivity(HospitalGuidanceActivity.class);
				break;

			case R.id.ll_hos_message:
				openActivity(HosListActivity.class);
				break;

			case R.id.ll_knowledge:
				openActivity(HealthActivity.class);
				break;

			case R.id.ll_message:
				openActivity(NhkActivity.class);
				break;

			case R.id.ll_no_smoking:
				openActivity(NoSmokingActivity.class);
				break;

			case R.id.ll_register:
				openActivity(WebActivity.class);
				break;

			case R.id.ll_step:
				// The step tile shows a message only, so StepActivity is not reached from this
				// menu.
				showToast("正在开发,敬请期待");
				break;

			case R.id.ll_time:
				openActivity(VaccinumActivity.class);
				break;
		}
	}
}
