/*
 * Bottom popup with a date picker for choosing an order date range, with both ends starting at
 * today. m finds the views, builds the picker into the datePickerView container through initPicker
 * and wires the clicks. Tapping the start or end label sets currentSelection. onDateSelected reads
 * it to decide which label and which yyyy-MM-dd string a picked date updates. Finish hands both
 * strings to the listener without comparing them.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.f.c_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.activity.MoneyDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择下单的起始时间和结束时间
 */
public class SelectOrderTimePopup extends BottomPopupView {

    private TextView resetView;
    private TextView finishView;
    private View endLayout;
    private View startLayout;
    private FrameLayout datePickerView;
    private TextView startTimeView;
    private TextView endTimeView;
    private Context context;
    private OrderTimeSelectListener listener;
    private c_2 pickerView;
    private Calendar calendar;
    private TextView cancelView;
    private TextView confirmView;
    private String startTime;
    private String endTime;
    /**
     * dateFormat produces the strings passed to the listener, and dateTimeFormat produces the
     * label text shown to the user.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * 1 means the start date is being edited and 2 the end date. It starts at 1, so dates picked
     * before any label tap go to the start.
     */
    private int currentSelection = 1;

    public SelectOrderTimePopup(Context context, OrderTimeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void m() {
        super.m();
        resetView = findViewById(R.id.tv_reset);
        finishView = findViewById(R.id.tv_finish);
        endLayout = findViewById(R.id.view_end);
        startLayout = findViewById(R.id.view_start);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_define);
        startTimeView = findViewById(R.id.tv_star_time);
        endTimeView = findViewById(R.id.tv_end_time);
        datePickerView = findViewById(R.id.datePickerView);
        // initPicker writes to startTimeView and endTimeView and uses datePickerView, so it must
        // run after the findViewById calls above.
        initPicker();

        startTimeView.setOnClickListener(this::onStartTimeClick);
        endTimeView.setOnClickListener(this::onEndTimeClick);
        finishView.setOnClickListener(this::onFinishClick);
        resetView.setOnClickListener(this::onResetClick);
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
        currentSelection = 2;
        startLayout.setVisibility(GONE);
        endLayout.setVisibility(VISIBLE);
        pickerView.a(MoneyDetailsActivity.startDate);
        startTimeView.setTextColor(Color.parseColor("#999999"));
        endTimeView.setTextColor(Color.parseColor("#FF5C4F"));
    }

    // 完成
    private void onFinishClick(View view) {
        // Sends whatever strings are current, which is still today's date for any side never
        // picked, then calls q.
        listener.selectStartAndEndTime(startTime, endTime);
        q();
    }

    // 重置
    private void onResetClick(View view) {
        // Puts both labels and both strings back to today. currentSelection and the label colours
        // are left as they were.
        startTimeView.setText(dateTimeFormat.format(new Date()));
        endTimeView.setText(dateTimeFormat.format(new Date()));
        startTime = dateFormat.format(new Date());
        endTime = dateFormat.format(new Date());
    }

    private void initPicker() {
        // The calendar passed to the builder is the current moment.
        calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startTimeView.setText(dateTimeFormat.format(new Date()));
        endTimeView.setText(dateTimeFormat.format(new Date()));
        startTime = dateFormat.format(new Date());
        endTime = dateFormat.format(new Date());
        Calendar endDate = Calendar.getInstance();

        // startDate moves to 00:00:00 on the 1st of the current month in year 2000, while endDate
        // stays at the current moment. The two are passed to the builder as a pair.
        startDate.set(2000, Calendar.getInstance().get(Calendar.MONTH), 1, 0, 0, 0);
        // The first builder callback forwards to onPickerTime, which is empty. Picked dates are
        // acted on through the second callback, onDateSelected.
        pickerView = new b_2(context, (date, v) -> {//选中事件回调
                onPickerTime(date, v);
        }).a(date -> {// 选择回调
            onDateSelected(date);
        }).a(calendar).a(startDate, endDate).a(R.layout.item_pickerview_custom, view -> {
            onPickerLayout(view);
        }).a(2.0F).e(Color.parseColor("#FF4C33"))
                .a(new boolean[]{true, true, true, false, false, false}).b(false).c(Color.parseColor("#EAEAEA")).a(datePickerView).a();
        pickerView.b(false);
        pickerView.a(false);
    }

    private void onDateSelected(Date date) {
        // A picked date updates only the side named by currentSelection and recolours its label.
        // The other side keeps its value.
        if (currentSelection == 1) {// 开始时间
            startTimeView.setText(dateTimeFormat.format(date));
            startTimeView.setTextColor(Color.parseColor("#FF5C4F"));
            startTime = dateFormat.format(date);
        } else { // 结束时间
            endTimeView.setText(dateTimeFormat.format(date));
            endTimeView.setTextColor(Color.parseColor("#FF5C4F"));
            endTime = dateFormat.format(date);
        }
    }

    private static void onPickerTime(Date date, View v) {

    }

    private static void onPickerLayout(View v) {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_time_order;
    }

    interface OrderTimeSelectListener {
        void selectStartAndEndTime(String startTime, String endTime);
    }
}
