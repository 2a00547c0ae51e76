/*
 * Shows the details of one vaccine, passed as a Parcelable under "itemAtPosition", along with a
 * separate "time" string. initData reads the extras, initView finds every text view, and
 * bindPresenter fills them, so bindPresenter needs both of the others to have run first. Name,
 * count, briefing, effect and time are always set. Each of the four optional sections
 * (considerations, nursing, reminder, replace) has a prompt label and a value view, which are
 * shown only when that value is non-empty.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.bean.VaccineBean;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class VaccineDetActivity extends BaseActivity {
    /**
     * Views that are always filled, plus the prompt labels of the optional sections.
     */
    private TextView  nameView,countView,briefingView,effectView,
            timeView,considerationsPrompt,nursingPrompt,reminderPrompt,replacePrompt;

    /**
     * Value views of the optional sections, each paired with the prompt of the same name.
     */
    private TextView considerationsView,nursingView,reminderView,replaceView;

    /**
     * Taken from its own extra rather than from the vaccine object.
     */
    private String time;
    private VaccineBean.Vaccine vaccine;

    @Override
    public void bindPresenter(Context context) {
        // Requires a Vaccine under "itemAtPosition"; getParcelable returns null when the key is
        // missing, and vaccine would then be null here.
        nameView.setText(vaccine.getName());
        countView.setText(vaccine.getCount());
        briefingView.setText(vaccine.getBriefing());
        effectView.setText(vaccine.getEffect());
        timeView.setText(time);

        // TextUtils.isEmpty is true for both null and "". This method only ever makes a section
        // visible, so whether it starts out hidden is set by the layout.
        if (!TextUtils.isEmpty(vaccine.getConsiderations())) {
            considerationsPrompt.setVisibility(View.VISIBLE);
            considerationsView.setVisibility(View.VISIBLE);
            considerationsView.setText(vaccine.getConsiderations());
        }

        if (!TextUtils.isEmpty(vaccine.getNursing())) {
            nursingPrompt.setVisibility(View.VISIBLE);
            nursingView.setVisibility(View.VISIBLE);
            nursingView.setText(vaccine.getNursing());
        }

        if (!TextUtils.isEmpty(vaccine.getReminder())) {
            reminderPrompt.setVisibility(View.VISIBLE);
            reminderView.setVisibility(View.VISIBLE);
            reminderView.setText(vaccine.getReminder());
        }

        if (!TextUtils.isEmpty(vaccine.getReplace())) {
            replacePrompt.setVisibility(View.VISIBLE);
            replaceView.setVisibility(View.VISIBLE);
            replaceView.setText(vaccine.getReplace());
        }

    }

    @Override
    public void initData(Bundle bundle) {
        time = bundle.getString("time");
        // getParcelable infers its return type from the assignment, so the extra must really be a
        // VaccineBean.Vaccine.
        vaccine = bundle.getParcelable("itemAtPosition");

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("疫苗详情");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivitiesOf(VaccineDetActivity.class);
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
        nameView = findView(R.id.vaccine_name_tv);
        countView = findView(R.id.vaccine_count_tv);
        briefingView = findView(R.id.vaccine_briefing_tv);
        effectView = findView(R.id.vaccine_effect_tv);
        timeView = findView(R.id.vaccine_time_tv);

        considerationsPrompt = findView(R.id.vaccine_considerations_tv_prompt);
        considerationsView = findView(R.id.vaccine_considerations_tv);

        nursingPrompt = findView(R.id.vaccine_nursing_tv_prompt);
        nursingView = findView(R.id.vaccine_nursing_tv);

        reminderPrompt = findView(R.id.vaccine_reminder_tv_prompt);
        reminderView = findView(R.id.vaccine_reminder_tv);

        replacePrompt = findView(R.id.vaccine_replace_tv_prompt);
        replaceView = findView(R.id.vaccine_replace_tv);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_det;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
