/*
 * Lets the user pick a date on three linked pickers and hands the result to a listener the caller
 * supplies. newInstance stores the title, the start date string and how many years after the
 * current one to offer. initDialog finds the views, attaches picker listeners and then calls
 * initData, which fills the pickers and selects the start date. Changing the year or month
 * rebuilds the day list, and confirm puts a year-month-day string in the clicked view's tag.
 */
package com.mellalin.nosmoking.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseDialogFragment;
import com.mellalin.nosmoking.ui.views.PickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSelectDialog extends BaseDialogFragment implements View.OnClickListener{
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;

    private PickerView pvYear;
    private PickerView pvMonth;
    private PickerView pvDay;

    /**
     * Years offered before the current year. initData overwrites yearRangeHigh from the arguments,
     * so its 1 only holds before that call.
     */
    int yearRangeLow = 20;
    int yearRangeHigh = 1;

    /**
     * The chosen parts are digit strings without their 年/月/日 suffixes, with month and day
     * zero-padded. They are joined with dashes on confirm.
     */
    private String selectedYear = null;
    private String selectedMonth = null;
    private String selectedDay = null;
    private String dateStr;
    /**
     * Maps month numbers 1 to 12 to day counts. February is stored as 28, and updateDayPicker adds
     * the leap day.
     */
    private SparseIntArray daysPerMonth;
    private View.OnClickListener confirmListener;

    public static DateSelectDialog newInstance(String title, String dateStr, int yearRangeHigh) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("dateStr", dateStr);
        bundle.putInt("yearRangeHigh", yearRangeHigh);
        DateSelectDialog dialog = new DateSelectDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private void initData() {
        Bundle bundle = getArguments();

        // init data
        dateStr = bundle.getString("dateStr");
        yearRangeHigh = bundle.getInt("yearRangeHigh");
        tvTitle.setText(bundle.getString("title"));

        daysPerMonth = new SparseIntArray();
        daysPerMonth.put(1, 31);
        daysPerMonth.put(2, 28);
        daysPerMonth.put(3, 31);
        daysPerMonth.put(4, 30);
        daysPerMonth.put(5, 31);
        daysPerMonth.put(6, 30);
        daysPerMonth.put(7, 31);
        daysPerMonth.put(8, 31);
        daysPerMonth.put(9, 30);
        daysPerMonth.put(10, 31);
        daysPerMonth.put(11, 30);
        daysPerMonth.put(12, 31);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH) + 1;
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        // -1 means no usable year was parsed, so today's year is used. Month and day start at
        // today and are replaced whenever the string parses, even when its year is out of range.
        int initYear = -1;
        int initMonth = todayMonth;
        int initDay = todayDay;

        if (!TextUtils.isEmpty(dateStr)) {
            dateStr = dateStr.trim();
            String[] datas = dateStr.split("-");
            // Only strings with one to three dash-separated parts are tried. A parse failure is
            // caught and leaves today's date selected.
            if (datas.length < 4 && datas.length > 0) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    Date date = dateFormat.parse(dateStr);
                    Calendar calend = Calendar.getInstance(Locale.CHINA);
                    calend.setTime(date);
                    // The year is kept only within yearRangeLow years before and yearRangeHigh
                    // years after today. With 20 and 1, a date 30 years back keeps its month and
                    // day but shows today's year.
                    if (calend.get(Calendar.YEAR) <= todayYear &&
                            calend.get(Calendar.YEAR) >= todayYear - yearRangeLow)
                        initYear = calend.get(Calendar.YEAR);
                    else if (calend.get(Calendar.YEAR) >= todayYear &&
                            calend.get(Calendar.YEAR) <= todayYear + yearRangeHigh)
                        initYear = calend.get(Calendar.YEAR);
                    initMonth = calend.get(Calendar.MONTH) + 1;
                    initDay = calend.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    //不属于日期类型,直接设置日期;
                    e.printStackTrace();
                }
            }

        }

        // %4d pads years shorter than four digits with spaces. The year list uses the same format,
        // so this label matches an entry.
        selectedYear = String.format("%4d", initYear == -1 ? todayYear : initYear);
        selectedMonth = String.format("%02d", initMonth);
        selectedDay = String.format("%02d", initDay);

        List<String> selectedYearData = new ArrayList<>();
        int startYear = todayYear - yearRangeLow;
        int endYear = todayYear + yearRangeHigh;

        // Offsets run from -yearRangeLow to yearRangeHigh. With 20 and 1 that gives 22 years,
        // oldest first.
        for (int i = startYear - todayYear; i <= endYear - todayYear; i++) {
            String data = String.format("%4d",
                    todayYear + i);
            selectedYearData.add(data + "年");
        }

        List<String> selectedMonthData = new ArrayList<>(12);
        for (int month = 1; month <= 12; month++) {
            String data = String.format("%02d", month);
            selectedMonthData.add(data + "月");
        }

        ArrayList<String> selectedDayData = new ArrayList<>(31);

        pvYear.setData(selectedYearData);
        pvMonth.setData(selectedMonthData);
        pvDay.setData(selectedDayData);


        // updateDayPicker sizes the day list from selectedYear and selectedMonth, so it runs after
        // they are set. The day is selected last so it lands in the rebuilt list.
        pvYear.setSelected(selectedYear + "年");
        pvMonth.setSelected(selectedMonth + "月");
        updateDayPicker();
        pvDay.setSelected(selectedDay + "日");
    }

    public DateSelectDialog setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dia_select_date;
    }

    @Override
    protected int getThemeResId() {
        return R.style.dialog;
    }

    /**
     * Rebuilds the day list for the selected year and month. February gets 29 days in a year
     * divisible by 4 but not by 100, or divisible by 400. So a year divisible by 400 gives 29, and
     * one divisible by 100 only gives 28.
     */
    protected void updateDayPicker() {
        if (TextUtils.isEmpty(selectedYear) || TextUtils.isEmpty(selectedMonth))
            return;

        int selectedYearInt = Integer.parseInt(selectedYear);
        int selectedMonthInt = Integer.parseInt(selectedMonth);
        int days = daysPerMonth.get(selectedMonthInt);

        boolean isLeapYear = (2 == selectedMonthInt &&
                ((selectedYearInt % 4 == 0 &&
                selectedYearInt % 100 != 0) ||
                selectedYearInt % 400 == 0));
        if (isLeapYear)
            days += 1;

        List<String> selectedDayData = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            selectedDayData.add(String.format("%02d", day) + "日");
        }
        pvDay.setData(selectedDayData);

        // A day missing from the new list falls back to the first entry and sets selectedDay to
        // 01. For example, day 31 after switching to a 30-day month.
        if (selectedDayData.contains(selectedDay + "日"))
            pvDay.setSelected(selectedDay + "日");
        else {
            pvDay.setSelected(0);
            selectedDay = "01";
        }
    }

    @Override
    protected void initDialog(Bundle bundle) {
        setDisplayMode(DisplayMode.bottom);

        tvTitle = findView(R.id.textView2);
        tvCancel = findView(R.id.textView1);
        tvConfirm = findView(R.id.textView3);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        pvYear = findView(R.id.pv_year);
        pvMonth = findView(R.id.pv_month);
        pvDay = findView(R.id.pv_day);

        pvYear.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Strips the suffix so the value parses as a number, then rebuilds the days,
                // because the year decides February's length.
                selectedYear = text.replace("年", "");
                updateDayPicker();
            }
        });

        pvMonth.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedMonth = text.replace("月", "");
                updateDayPicker();
            }
        });

        pvDay.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Day changes only record the value and never rebuild the other pickers.
                selectedDay = text.replace("日", "");
            }
        });

        // Runs last because it writes to the title and pickers found above.
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView1:
                dismiss();
                break;
            case R.id.textView3:
                if (confirmListener != null) {
                    // The date goes out as the view's tag in the same dash format as the incoming
                    // dateStr. Dismissal is left to the listener, and without a listener the click
                    // does nothing.
                    view.setTag(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                    confirmListener.onClick(view);
                }
                break;
        }
    }
}
