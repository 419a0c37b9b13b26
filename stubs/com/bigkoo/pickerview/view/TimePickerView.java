/*
 * Small working replacement of Android-PickerView's TimePickerView: wheels for the fields the type
 * switches on (year, month, day, hour, minute, second), kept inside the range; each change goes to
 * the change listener, confirm (returnData) to the select listener. With a custom layout its
 * WheelViews are used in that order and the layout is passed to the custom listener.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.a.a_2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private int startYear;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.decorView, builder.layoutRes == 0, null, builder.submitColor, builder.cancelColor);
        this.builder = builder;
        List<WheelView> found = new ArrayList<>();
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
            content.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Wheels are taken in the layout's view order here; the library finds them by its own
            // fixed ids instead.
            collect(custom, found);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        for (int i = 0; i < 6; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                wheels[i] = new WheelView(context);
                content.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            boolean shown = builder.type == null || (i < builder.type.length && builder.type[i]);
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        }
        startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        // Months and days are not narrowed at the range's first and last year as the library does;
        // a choice outside the range snaps back through clamp instead.
        wheels[0].setAdapter(new a_2<>(numbers(startYear, endYear, "")));
        wheels[1].setAdapter(new a_2<>(numbers(1, 12, "")));
        wheels[3].setAdapter(new a_2<>(numbers(0, 23, "")));
        wheels[4].setAdapter(new a_2<>(numbers(0, 59, "")));
        wheels[5].setAdapter(new a_2<>(numbers(0, 59, "")));
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static void collect(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    private static List<String> numbers(int from, int to, String suffix) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + suffix);
        }
        return list;
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        clamp();
        showCurrent();
    }

    private void clamp() {
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }

    private void showCurrent() {
        wheels[2].setAdapter(new a_2<>(numbers(1, current.getActualMaximum(Calendar.DAY_OF_MONTH), "")));
        wheels[0].setCurrentItem(current.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(current.get(Calendar.MONTH));
        wheels[2].setCurrentItem(current.get(Calendar.DAY_OF_MONTH) - 1);
        for (int i = 3; i < 6; i++) {
            wheels[i].setCurrentItem(current.get(FIELDS[i]));
        }
    }

    private void onWheelChanged() {
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, startYear + wheels[0].getCurrentItem());
        current.set(Calendar.MONTH, wheels[1].getCurrentItem());
        int day = Math.min(wheels[2].getCurrentItem() + 1, current.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < 6; i++) {
            current.set(FIELDS[i], wheels[i].getCurrentItem());
        }
        clamp();
        showCurrent();
        if (builder.changeListener != null) {
            builder.changeListener.onTimeSelectChanged(getTime());
        }
    }

    private Date getTime() {
        return current.getTime();
    }

    @Override
    public void returnData() {
        if (builder.listener != null) {
            // The view passed is the picker's root, where the library passes the clicked confirm
            // button.
            builder.listener.onTimeSelect(getTime(), root);
        }
    }
}
