/*
 * Shows two pages, a core-education fragment and a consult fragment, in a ViewPager kept in step
 * with a RadioGroup of tabs. bindPresenter builds the adapter and checks the first tab.
 * setListeners links both ways: checking a tab jumps to its page, and swiping to a page checks its
 * tab. The two listeners stop each other naturally, because checking an already checked button or
 * selecting the current page fires no further event.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.ui.adapter.FragmentsPagerAdapter;
import com.mellalin.nosmoking.ui.fragment.ConsultFragment;
import com.mellalin.nosmoking.ui.fragment.EducationCoreFragment;
import com.mellalin.nosmoking.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class NoSmokingActivity extends BaseActivity {
	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private RadioButton coreRadio;

	@Override
	public void bindPresenter(Context context) {
		// List order sets the page index: the core fragment is page 0 and the consult fragment is
		// page 1, which the tab switch relies on.
		List<Fragment> listFragments = new ArrayList<>();
		EducationCoreFragment coreFragment = new EducationCoreFragment();
		ConsultFragment consultFragment = new ConsultFragment();
		listFragments.add(coreFragment);
		listFragments.add(consultFragment);
		FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager(), listFragments);
		viewPager.setAdapter(adapter);
		// Marks the first tab to match page 0, which the pager shows by default.
		coreRadio.setChecked(true);
	}

	@Override
	public void initData(Bundle bundle) {

	}

	@Override
	protected void setupToolbar(ToolbarHelper helper) {
		helper.setPic(R.mipmap.left);
		helper.setTitle("控烟干预");
		helper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivitiesOf(NoSmokingActivity.class);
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
		viewPager = findView(R.id.vp_smoking);
		tabGroup = findView(R.id.rg_no_smoking);
		coreRadio = findView(R.id.rb_core);
	}

	@Override
	public View createView() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_no_smoking;
	}

	@Override
	public void setListeners() {
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rb_core:
						// false skips the smooth-scroll animation, so a tab tap switches pages at
						// once.
						viewPager.setCurrentItem(0, false);
						break;

					case R.id.rb_message:
						viewPager.setCurrentItem(1, false);
						break;
				}
			}
		});
		// Assumes the RadioGroup's children are RadioButtons in page order, so child index equals
		// page index; any other child at that index would throw ClassCastException.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				((RadioButton) tabGroup.getChildAt(position)).setChecked(true);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onPresenterReady() {

	}

	@Override
	public void widgetClick(View v) {

	}
}
