/*
 * Lets the user pick the first day of the last menstrual period in a DateSelectDialog, then shows
 * that date together with the due date 280 days later. The choice lives in lastDate as
 * "yyyy-MM-dd" text. It is passed back to the dialog as the starting value when the dialog is
 * reopened. showDueDate parses it, adds the days and formats the result in the same pattern.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.ui.dialog.DateSelectDialog;
import com.mellalin.nosmoking.util.TimeUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * 预产期计算界面：选末次月经日期，预产期为其后280天
 */
public class DueDateActivity extends BaseActivity {

    private LinearLayout dateLayout;
    private TextView dateView, dueDateView;
    /**
     * Stays null until the first confirm; after that it holds the most recently confirmed
     * selection.
     */
    private String lastDate;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("预产期计算");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(DueDateActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        dateLayout = findView(R.id.ll_date);
        dateView = findView(R.id.tv_date);
        dueDateView = findView(R.id.tv_due_date);
    }

    @Override
    public void setListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_due_date;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                // Passing lastDate lets a reopened dialog start from the previous choice rather
                // than from scratch.
                final DateSelectDialog dialog = DateSelectDialog.newInstance("末次月经时间", lastDate, 0);
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog puts the selection on the view's tag as "yyyy-MM-dd".
                        lastDate = (String) view.getTag();
                        dialog.dismiss();
                        // Runs only from the confirm listener, after lastDate has been set, so the
                        // parse inside showDueDate always sees a selected date.
                        showDueDate();
                    }
                });
                dialog.showIfNotShowing(this);
                break;
        }
    }

    private void showDueDate() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(TimeUtils.data("yyyy-MM-dd", lastDate));
        // Calendar.add carries over into the month and year. For example, 2020-01-01 plus 280 days
        // is day 281 of the leap year 2020, which is 2020-10-07.
        calendar.add(Calendar.DAY_OF_MONTH, 280);
        dateView.setText(lastDate);
        dueDateView.setText(TimeUtils.time(calendar.getTime(), "yyyy-MM-dd"));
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
