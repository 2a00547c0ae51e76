/*
 * Computes body mass index from a height in centimetres and a weight in kilograms typed by the
 * user, shows it to one decimal and labels it with one of four categories. Both clickable views
 * route through widgetClick: the calculate view runs calculate, while the info view only opens
 * BmiInfoDialog. Each calculation reads both input fields afresh and keeps no earlier result.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.ui.dialog.BmiInfoDialog;
import com.mellalin.nosmoking.util.ToolbarHelper;

/**
 * BMI计算界面：身高(cm)和体重(kg)算出BMI及其分类
 */
public class BMIActivity extends BaseActivity {

    private EditText heightView, weightView;
    private TextView bmiView, resultView, calculateView, infoView;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("BMI计算");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(BMIActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        heightView = findView(R.id.et_height);
        weightView = findView(R.id.et_weight);
        bmiView = findView(R.id.tv_bmi);
        resultView = findView(R.id.tv_result);
        calculateView = findView(R.id.tv_calculate);
        infoView = findView(R.id.tv_info);
    }

    @Override
    public void setListeners() {
        calculateView.setOnClickListener(this);
        infoView.setOnClickListener(this);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calculate:
                calculate();
                break;
            case R.id.tv_info:
                BmiInfoDialog.newInstance().showIfNotShowing(this);
                break;
        }
    }

    private void calculate() {
        // Turns centimetres into metres, so 175 becomes 1.75. Text that does not parse reads as 0
        // and then fails the check below.
        double height = readNumber(heightView) / 100;
        double weight = readNumber(weightView);
        // Zero, negative or unparsable input clears the earlier BMI and category, so a stale
        // result is never left beside new numbers.
        if (height <= 0 || weight <= 0) {
            bmiView.setText("");
            resultView.setText("");
            showToast("请输入身高和体重");
            return;
        }
        // Rounded to one decimal first, so the category always agrees with the number shown.
        double bmi = Math.round(weight / (height * height) * 10) / 10.0;
        // Worked example for 175 cm and 70 kg: 70 / 1.75² = 22.857…, times 10 is 228.57, which
        // rounds to 229, so 22.9 is shown and labelled 正常.
        bmiView.setText(String.valueOf(bmi));
        // 中国成人标准：<18.5偏瘦，18.5-23.9正常，24-27.9偏胖，>=28肥胖
        if (bmi < 18.5) {
            resultView.setText("偏瘦");
        } else if (bmi < 24) {
            resultView.setText("正常");
        } else if (bmi < 28) {
            resultView.setText("偏胖");
        } else {
            resultView.setText("肥胖");
        }
    }

    /**
     * Empty or non-numeric text makes parseDouble throw NumberFormatException, which is turned
     * into 0 here, so the caller only needs a positive check.
     */
    private double readNumber(EditText editText) {
        try {
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void bindPresenter(Context context) {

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
}
