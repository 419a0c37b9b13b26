/*
 * Bottom popup for choosing a start and end date, with both defaulting to today. It refuses to
 * return an end day earlier than the start day. Alongside the yyyy-MM-dd strings it keeps
 * startMillis and endMillis, each the midnight of the chosen day. The confirm handler compares
 * these before handing the strings to the listener. currentSelection, set by tapping the start or
 * end label, sends each picked date to one side. Cancel calls q without notifying the listener.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.f.c_2;
import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.c.f;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.activity.MoneyDetailsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectTimePopup extends BottomPopupView {

    private FrameLayout pickerContainer;
    private View endLayout;
    private View startLayout;
    private TextView startTimeView;
    private TextView endTimeView;
    private Context context;
    private TimeSelectListener listener;
    private c_2 pickerView;
    private Calendar calendar;
    private TextView cancelView;
    private TextView confirmView;
    private String startTime;
    private String endTime;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private int currentSelection = 1;
    /**
     * Midnight, in the device's default time zone, of the chosen start day. It is compared with
     * endMillis on confirm.
     */
    private long startMillis;
    private long endMillis;

    public SelectTimePopup(Context context, TimeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void m() {
        super.m();
        endLayout = findViewById(R.id.view_end);
        startLayout = findViewById(R.id.view_start);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_define);
        startTimeView = findViewById(R.id.tv_star_time);
        endTimeView = findViewById(R.id.tv_end_time);
        pickerContainer = findViewById(R.id.datePickerView);
        calendar = Calendar.getInstance();
        // initPicker needs the views found above and the calendar set on the line before.
        initPicker();

        startTimeView.setOnClickListener(this::onStartTimeClick);
        endTimeView.setOnClickListener(this::onEndTimeClick);
        confirmView.setOnClickListener(this::onFinishClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    // 开始时间
    private void onStartTimeClick(View view) {
        currentSelection = 1;
        startLayout.setVisibility(VISIBLE);
        endLayout.setVisibility(GONE);
        startTimeView.setTextColor(Color.parseColor("#FF5C4F"));
        endTimeView.setTextColor(Color.parseColor("#999999"));
    }

    // 结束时间
    private void onEndTimeClick(View view) {
        // From here on, dates picked in the picker update the end label, endTime and endMillis.
        currentSelection = 2;
        startLayout.setVisibility(GONE);
        endLayout.setVisibility(VISIBLE);
        pickerView.a(MoneyDetailsActivity.startDate);
        startTimeView.setTextColor(Color.parseColor("#999999"));
        endTimeView.setTextColor(Color.parseColor("#FF5C4F"));
    }

    // 完成
    private void onFinishClick(View view) {
        f.b("startSecond..." + startMillis + "...endSecond..." + endMillis);
        // Equal values pass, so start and end on the same day are accepted. An earlier end shows a
        // toast and leaves the popup open with its values kept.
        if (endMillis < startMillis) {
            ToastUtils.showShort("结束时间必须大于开始时间");
        } else {
            listener.selectStartAndEndTime(startTime, endTime);
            q();
        }
    }

    // 取消
    private void onCancelClick(View view) {
        q();
    }

    private void initPicker() {
        Calendar startDate = Calendar.getInstance();
        // startDay is a copy of now cut to 00:00:00.000. This gives the same value onDateSelected
        // produces when today is picked as the start.
        Calendar startDay = (Calendar) startDate.clone();
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);
        startMillis = startDay.getTimeInMillis();
        startTimeView.setText(dateTimeFormat.format(new Date()));
        endTimeView.setText(dateTimeFormat.format(new Date()));
        startTime = dateFormat.format(new Date());
        endTime = dateFormat.format(new Date());
        Calendar endDate = Calendar.getInstance();
        // One builder bound is the 1st of the current month, 50 years ahead, at midnight. The
        // other bound, startDate, is the current moment.
        int futureYear = Calendar.getInstance().get(Calendar.YEAR) + 50;
        endDate.set(futureYear, Calendar.getInstance().get(Calendar.MONTH), 1, 0, 0, 0);
        // This is taken from startMillis, so both millis start equal and an untouched pair passes
        // the check.
        endMillis = startMillis;
        pickerView = new b_2(context, (date, v) -> {//选中事件回调
                onPickerTime(date, v);
        }).a(date -> {// 选择回调
            onDateSelected(date);
        }).a(calendar).a(startDate, endDate).a(R.layout.item_pickerview_custom, view -> {
            onPickerLayout(view);
        }).d(Color.parseColor("#FFAD26")).a(2.0F)
                .a(new boolean[]{true, true, true, false, false, false}).b(false).c(Color.parseColor("#EAEAEA")).a(pickerContainer).a();
        pickerView.b(false);
        pickerView.a(false);
    }

    private void onDateSelected(Date date) {
        if (currentSelection == 1) {// 开始时间
            startTimeView.setText(dateTimeFormat.format(date));
            startTimeView.setTextColor(Color.parseColor("#FF5C4F"));
            startTime = dateFormat.format(date);
            // Formatting and then parsing with the day-only pattern drops the time of day, so a
            // date picked at 15:30 becomes 00:00 of that day. If parsing throws, the value stays
            // new Date(), the current moment.
            Date startSecond = new Date();
            try {
                startSecond = dateTimeFormat.parse(dateTimeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startMillis = startSecond.getTime();

        } else { // 结束时间
            endTimeView.setText(dateTimeFormat.format(date));
            endTimeView.setTextColor(Color.parseColor("#FF5C4F"));
            endTime = dateFormat.format(date);
            // Truncated the same way as the start, so the two millis values compare whole days.
            Date endSecond = new Date();
            try {
                endSecond = dateTimeFormat.parse(dateTimeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            endMillis = endSecond.getTime();
        }
    }

    private static void onPickerTime(Date date, View v) {

    }

    private static void onPickerLayout(View v) {
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_time;
    }

    interface TimeSelectListener {
        void selectStartAndEndTime(String startTime, String endTime);
    }
}
