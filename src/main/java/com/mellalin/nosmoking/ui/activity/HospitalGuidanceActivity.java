/*
 * Drives a symptom-guide body map: the SymptomsGuideView reports taps, and each tap either
 * switches the map to a head close-up or opens SymptomListActivity. The list screen gets a body
 * name, a gender and a numeric body id through one shared Bundle. The front/back and man/woman
 * buttons choose which background initMyView loads, based on the view's current sex and isfront
 * fields. initView calls deleteData on a new DbUtils, and showDetail then writes each record's
 * body part name and flow through it. onStart and onRestart put the screen back to the man front
 * image with both selector groups shown.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseApplication;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.SymptomListBean;
import com.mellalin.nosmoking.db.SymptomDbHelper;
import com.mellalin.nosmoking.interfaces.OnClickUpBack;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.presenter.SymptomPresenter;
import com.mellalin.nosmoking.mvp.view.DetailView;
import com.mellalin.nosmoking.ui.views.SymptomsGuideView;
import com.mellalin.nosmoking.util.DbUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class HospitalGuidanceActivity extends MvpActivity
		implements DetailView<SymptomListBean> {
	private SymptomsGuideView bodyView;
	private RadioButton btnFrontView;
	private RadioButton btnBackView;
	private RadioButton btnMan;
	private RadioButton btnWoman;
	private TextView tvBack;
	/**
	 * Created once in initView and reused for every SymptomListActivity launch, so each launch
	 * must put all three keys again.
	 */
	private Bundle bundle;
	private RadioGroup rgFrontBack;
	private RadioGroup rgMenWomen;
	/**
	 * Built in initView; createPresenter returns this same object through getPresenter, and
	 * onPresenterReady asks it to load symptoms.
	 */
	private SymptomPresenter symptomPresenter;
	private DbUtils dbUtils;

	@Override
	public void bindPresenter(Context context) {

	}

	@Override
	public void initData(Bundle bundle) {

	}

	@Override
	public void showDetail(SymptomListBean bean) {
		// Writes one name and flow pair per record, in record order; a null record list throws
		// before anything is written.
		for (SymptomListBean.RecordBean record : bean.getRecord()) {
			String bodyPartsFlow = record.getBodyPartsFlow();
			String bodyPartsName = record.getBodyPartsName();
			dbUtils.insertDataBodyPartsFlow(bodyPartsName, bodyPartsFlow);
		}
	}

	@Override
	protected void setupToolbar(ToolbarHelper helper) {
		helper.setPic(R.mipmap.left);
		helper.setTitle("智能导诊");
		helper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivitiesOf(HospitalGuidanceActivity.class);
			}
		});
		// Fixed shortcut that always opens the "血液" list as gender 1 with id 19. It writes the
		// same three keys a body tap writes into the shared bundle, so no earlier value carries
		// over.
		helper.setMenuTitle("1", "其他部位", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bundle.putString("bodyName", "血液");
				bundle.putInt("gender", 1);
				bundle.putInt("bodyNameById", 19);
				openActivity(SymptomListActivity.class, bundle);
			}
		}, R.color.black_3, 0.0F);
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
		bundle = new Bundle();
		bodyView = findView(R.id.body);
		btnFrontView = findView(R.id.btn_front);
		btnBackView = findView(R.id.btn_back);
		btnMan = findView(R.id.btn_men);
		btnWoman = findView(R.id.btn_women);
		tvBack = findView(R.id.tv_back);
		rgFrontBack = findView(R.id.rg_front_back);
		rgMenWomen = findView(R.id.rg_men_women);
		symptomPresenter = new SymptomPresenter();
		// Uses the application context, so the helper does not hold this activity. deleteData runs
		// every time the view is built, before showDetail stores the new records.
		dbUtils = new DbUtils(new SymptomDbHelper(BaseApplication.getInstance()));
		dbUtils.deleteData();
	}

	@Override
	public BasePresenter createPresenter() {
		return getPresenter();
	}

	@Override
	public View createView() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_hospital_guidance;
	}

	@Override
	public void setListeners() {
		btnFrontView.setOnClickListener(this);
		btnBackView.setOnClickListener(this);
		btnMan.setOnClickListener(this);
		tvBack.setOnClickListener(this);
		btnWoman.setOnClickListener(this);
		bodyView.setOnClickUpBack(new OnClickUpBack() {
			@Override
			public void onClickUp(String bodyDesc, String bodyNameId, int sex, int position) {
				// The whole-head tap opens no list: it swaps to a head close-up and hides the
				// selectors until tv_back is pressed.
				if ("头".equals(bodyDesc)) {
					showHeadGuide(sex);
				} else {
					bundle.putString("bodyName", bodyDesc);
					bundle.putInt("gender", sex);
					// 头部和眼部以外的部位编号加1
					if (bodyDesc.equals("头部") || bodyDesc.equals("眼部")) {
						// For example "头部" with id "3" is passed as 3 unchanged. A body id that is
						// not an integer string makes parseInt throw NumberFormatException.
						bundle.putInt("bodyNameById", Integer.parseInt(bodyNameId));
					} else {
						// For any other part the reported id is off by one from the list's id,
						// e.g. a reported "7" is sent as 8.
						int id = Integer.parseInt(bodyNameId) + 1;
						bundle.putInt("bodyNameById", id);
					}
					openActivity(SymptomListActivity.class, bundle);
				}
			}
		});
		// Any touch on the window clears the highlighted part. Returning false leaves the touch
		// unconsumed, so normal handling still goes on.
		getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (bodyView != null) {
					int someChoosed = bodyView.getSomepartChoosed();
					// -1 means no part is chosen, so the view is redrawn only when a highlight was
					// actually showing.
					if (someChoosed != -1) {
						bodyView.setSomepartChoosed(-1);
						bodyView.postInvalidate();
					}
				}
				return false;
			}
		});
	}

	@Override
	public void onPresenterReady() {
		symptomPresenter.loadSymptoms();
	}

	@Override
	public void onDestroy() {
		// The custom view is released before the activity's own teardown.
		bodyView.Destroy();
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Resets the selectors to front and man on every return from stopped. onStart then loads
		// the matching man_front_bg image, so the buttons and the image agree.
		btnFrontView.setChecked(true);
		btnMan.setChecked(true);
		rgFrontBack.setVisibility(View.VISIBLE);
		rgMenWomen.setVisibility(View.VISIBLE);
		tvBack.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on first show and on every return, so the map always comes back as the man front
		// view.
		bodyView.initMyView("man_front_bg");
	}

	public SymptomPresenter getPresenter() {
		return symptomPresenter;
	}

	@Override
	public void widgetClick(View v) {
		// Each selector loads an image only if it changes sex or side. For example, btn_men while
		// sex is 2 and isfront is 2 loads man_back_bg. Pressing it while sex is already 1 loads
		// nothing.
		switch (v.getId()) {
			case R.id.tv_back:
				rgFrontBack.setVisibility(View.VISIBLE);
				rgMenWomen.setVisibility(View.VISIBLE);
				// Leaves the head close-up for the matching front view. Any sex other than 1,
				// including 3, lands on woman_front_bg.
				if (bodyView.sex == 1) {
					bodyView.initMyView("man_front_bg");
				} else {
					bodyView.initMyView("woman_front_bg");
				}
				tvBack.setVisibility(View.GONE);
				break;
			case R.id.btn_men:
				if ((bodyView.sex == 2) && (bodyView.isfront == 2)) {
					bodyView.initMyView("man_back_bg");
				} else if ((bodyView.sex == 2) && (bodyView.isfront == 1)) {
					bodyView.initMyView("man_front_bg");
				}
				break;

			case R.id.btn_women:
				if ((bodyView.sex == 1) && (bodyView.isfront == 2)) {
					bodyView.initMyView("woman_back_bg");
				} else if ((bodyView.sex == 1) && (bodyView.isfront == 1)) {
					bodyView.initMyView("woman_front_bg");
				}
				break;
			case R.id.btn_front:
				if ((bodyView.sex == 1) && (bodyView.isfront == 2)) {
					bodyView.initMyView("man_front_bg");
				} else if ((bodyView.sex == 2) && (bodyView.isfront == 2)) {
					bodyView.initMyView("woman_front_bg");
				}
				break;
			case R.id.btn_back:
				if ((bodyView.sex == 1) && (bodyView.isfront == 1)) {
					bodyView.initMyView("man_back_bg");
				} else if ((bodyView.sex == 2) && (bodyView.isfront == 1)) {
					bodyView.initMyView("woman_back_bg");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Hides both selector groups and shows tv_back as the way out. Sex 1, 2 and 3 choose the man,
	 * woman or children head image; any other value changes no image but still hides the
	 * selectors.
	 */
	private void showHeadGuide(int sex) {
		tvBack.setVisibility(View.VISIBLE);
		rgFrontBack.setVisibility(View.GONE);
		rgMenWomen.setVisibility(View.GONE);
		switch (sex) {
			case 1:
				bodyView.initMyView("man_head_bg");
				break;
			case 2:
				bodyView.initMyView("woman_head_bg");
				break;
			case 3:
				bodyView.initMyView("children_head_bg");
				break;
		}
	}
}
