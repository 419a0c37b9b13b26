/*
 * Builds a bottom sheet in code with two lists side by side: seven dates starting today, and the
 * chosen date's time slots. The days and slots lists are the same objects the two adapters were
 * built on, so every change mutates them in place and then notifies. Picking a day rebuilds the
 * slot list. Picking a slot marks only that slot and calls q(). selectDay(0) runs after the days
 * are filled, so the first day starts selected.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.adapter.TimeAdapter;
import com.ixbeto.ynfl.entity.TimeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Pick-up time sheet: the next seven days on the left, the chosen day's two-hour slots (and 全天)
 * on the right, both shown by TimeAdapter. Picking a slot closes the sheet.
 */
public class TimeDialog extends BottomPopupView {
    private final List<TimeBean> days = new ArrayList<>();
    private final List<TimeBean> slots = new ArrayList<>();
    private final TimeAdapter dayAdapter = new TimeAdapter(days);
    private final TimeAdapter slotAdapter = new TimeAdapter(slots);

    public TimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void m() {
        super.m();
        LinearLayout row = new LinearLayout(getContext());
        row.setBackgroundColor(Color.WHITE);
        // Width 0 lets the weights decide, so weights 2 and 3 split the row 40/60; both lists are
        // a fixed 900 pixels high.
        row.addView(list(dayAdapter), new LinearLayout.LayoutParams(0, 900, 2));
        row.addView(list(slotAdapter), new LinearLayout.LayoutParams(0, 900, 3));
        addView(row);
        Calendar day = Calendar.getInstance();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            TimeBean bean = new TimeBean();
            bean.setDataTime(dayFormat.format(day.getTime()));
            days.add(bean);
            // Calendar.add rolls over months and years, so starting on Dec 30 the seventh date is
            // Jan 5 of the next year.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayAdapter.setOnItemClickListener((a, view, position) -> selectDay(position));
        slotAdapter.setOnItemClickListener((a, view, position) -> {
            for (TimeBean slot : slots) {
                slot.isSelect = false;
            }
            slots.get(position).isSelect = true;
            slotAdapter.notifyDataSetChanged();
            q();
        });
        selectDay(0);
    }

    private RecyclerView list(TimeAdapter adapter) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * position must be a valid index into days; the slot strings reuse the chosen day's yyyy-MM-dd
     * text.
     */
    private void selectDay(int position) {
        for (TimeBean bean : days) {
            bean.isSelect = false;
        }
        TimeBean chosen = days.get(position);
        chosen.isSelect = true;
        dayAdapter.notifyDataSetChanged();
        // Clearing, rather than replacing, keeps the list the slot adapter was built on.
        slots.clear();
        TimeBean allDay = new TimeBean();
        // The all-day entry sets only startTime; its endTime stays unset.
        allDay.startTime = "全天";
        slots.add(allDay);
        // Hours 9, 11, 13, 15, 17 and 19 give six two-hour slots, the last from "<day> 19:00" to
        // "<day> 21:00". With 全天 first, the list always holds seven entries.
        for (int hour = 9; hour < 21; hour += 2) {
            TimeBean slot = new TimeBean();
            slot.startTime = String.format(Locale.US, "%s %02d:00", chosen.getDataTime(), hour);
            slot.endTime = String.format(Locale.US, "%s %02d:00", chosen.getDataTime(), hour + 2);
            slots.add(slot);
        }
        slotAdapter.notifyDataSetChanged();
    }
}
