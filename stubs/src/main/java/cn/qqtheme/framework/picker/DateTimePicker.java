// Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework.picker), written for this project,
// with only the members the app calls: year and month only, in an AlertDialog with two NumberPickers
// (tagged "year" and "month").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Covers only year and month, as two NumberPickers in an AlertDialog; the library's day, hour and
 * minute columns are not imitated, so the constructor's modes and the hour and minute passed to
 * setSelectedItem are ignored.
 */
public class DateTimePicker {
    private final Activity activity;
    private int startYear = 1970, startMonth = 1, endYear, endMonth, year, month;
    private OnDateTimePickListener listener;
    private AlertDialog dialog;
    private NumberPicker yearPicker, monthPicker;

    /** dateMode and timeMode are ignored: the app only asks for year-month without time (1, -1). */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        endYear = year = now.get(Calendar.YEAR);
        endMonth = month = now.get(Calendar.MONTH) + 1;
    }

    public void setDateRangeStart(int year, int month) { startYear = year; startMonth = month; }

    public void setDateRangeEnd(int year, int month) { endYear = year; endMonth = month; }

    public void setSelectedItem(int year, int month, int hour, int minute) { this.year = year; this.month = month; }

    public void setOnDateTimePickListener(OnDateTimePickListener l) { listener = l; }

    /** 确定 passes the year and the two-digit month (hour and minute "") to the listener. */
    public void show() {
        yearPicker = new NumberPicker(activity);
        yearPicker.setTag("year");
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(Math.max(startYear, endYear));
        yearPicker.setValue(Math.max(startYear, Math.min(endYear, year)));
        yearPicker.setWrapSelectorWheel(false);
        monthPicker = new NumberPicker(activity);
        monthPicker.setTag("month");
        monthPicker.setFormatter(v -> two(v));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(Math.max(1, Math.min(12, month)));
        limitMonths();
        yearPicker.setOnValueChangedListener((p, o, n) -> limitMonths());
        LinearLayout row = new LinearLayout(activity);
        row.addView(yearPicker, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(monthPicker, new LinearLayout.LayoutParams(0, -2, 1));
        dialog = new AlertDialog.Builder(activity).setView(row)
                .setPositiveButton("确定", (d, w) -> {
                    // Only a year-month listener is called back; a listener of any other kind the
                    // library offers gets nothing here.
                    if (listener instanceof OnYearMonthTimePickListener) {
                        ((OnYearMonthTimePickListener) listener).onDateTimePicked(
                                String.valueOf(yearPicker.getValue()), two(monthPicker.getValue()), "", "");
                    }
                })
                .setNegativeButton("取消", null).create();
        dialog.show();
    }

    /** Months outside the range are left out in the range's first and last years. */
    private void limitMonths() {
        int y = yearPicker.getValue();
        int min = y == startYear ? startMonth : 1, max = y == endYear ? endMonth : 12;
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setMaxValue(Math.max(min, max));
        monthPicker.setMinValue(min);
        monthPicker.setWrapSelectorWheel(false);
    }

    private static String two(int v) { return v < 10 ? "0" + v : String.valueOf(v); }

    public AlertDialog getDialog() { return dialog; }

    public NumberPicker getYearPicker() { return yearPicker; }

    public NumberPicker getMonthPicker() { return monthPicker; }

    public interface OnDateTimePickListener {}

    public interface OnYearMonthTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String hour, String minute);
    }
}
