/*
 * Shows a bottom popup with two non-cyclic wheels, one for the start time and one for the end
 * time, each listing half-hour labels. Confirm reads the label under each wheel and rejects the
 * pair with a toast if the start hour is greater than the end hour or the two labels are equal.
 * Otherwise it passes both labels to TimeChooseCallback and calls q(). Cancel only calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.a.a_2;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

import java.util.ArrayList;
import java.util.List;

public class OpenDayDialog extends BottomPopupView {

    private Context context;
    private WheelView startWheel;
    private WheelView endWheel;
    /**
     * Both lists are identical: index i is i × 30 minutes as "HH:mm", giving 49 entries from
     * "00:00" at index 0 to "24:00" at index 48.
     */
    private List<String> startTimes = new ArrayList<>();
    private List<String> endTimes = new ArrayList<>();
    private TimeChooseCallback listener;

    /**
     * The lists are built once for each instance, so repeated m() calls reuse the same labels.
     */
    public OpenDayDialog(@NonNull Context context, TimeChooseCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        startTimes.add("00:00");
        startTimes.add("00:30");
        startTimes.add("01:00");
        startTimes.add("01:30");
        startTimes.add("02:00");
        startTimes.add("02:30");
        startTimes.add("03:00");
        startTimes.add("03:30");
        startTimes.add("04:00");
        startTimes.add("04:30");
        startTimes.add("05:00");
        startTimes.add("05:30");
        startTimes.add("06:00");
        startTimes.add("06:30");
        startTimes.add("07:00");
        startTimes.add("07:30");
        startTimes.add("08:00");
        startTimes.add("08:30");
        startTimes.add("09:00");
        startTimes.add("09:30");
        startTimes.add("10:00");
        startTimes.add("10:30");
        startTimes.add("11:00");
        startTimes.add("11:30");
        startTimes.add("12:00");
        startTimes.add("12:30");
        startTimes.add("13:00");
        startTimes.add("13:30");
        startTimes.add("14:00");
        startTimes.add("14:30");
        startTimes.add("15:00");
        startTimes.add("15:30");
        startTimes.add("16:00");
        startTimes.add("16:30");
        startTimes.add("17:00");
        startTimes.add("17:30");
        startTimes.add("18:00");
        startTimes.add("18:30");
        startTimes.add("19:00");
        startTimes.add("19:30");
        startTimes.add("20:00");
        startTimes.add("20:30");
        startTimes.add("21:00");
        startTimes.add("21:30");
        startTimes.add("22:00");
        startTimes.add("22:30");
        startTimes.add("23:00");
        startTimes.add("23:30");
        // "24:00" is the last entry, at index 48. Its hour parses to 24, which is larger than
        // every other hour.
        startTimes.add("24:00");
        endTimes.add("00:00");
        endTimes.add("00:30");
        endTimes.add("01:00");
        endTimes.add("01:30");
        endTimes.add("02:00");
        endTimes.add("02:30");
        endTimes.add("03:00");
        endTimes.add("03:30");
        endTimes.add("04:00");
        endTimes.add("04:30");
        endTimes.add("05:00");
        endTimes.add("05:30");
        endTimes.add("06:00");
        endTimes.add("06:30");
        endTimes.add("07:00");
        endTimes.add("07:30");
        endTimes.add("08:00");
        endTimes.add("08:30");
        endTimes.add("09:00");
        endTimes.add("09:30");
        endTimes.add("10:00");
        endTimes.add("10:30");
        endTimes.add("11:00");
        endTimes.add("11:30");
        endTimes.add("12:00");
        endTimes.add("12:30");
        endTimes.add("13:00");
        endTimes.add("13:30");
        endTimes.add("14:00");
        endTimes.add("14:30");
        endTimes.add("15:00");
        endTimes.add("15:30");
        endTimes.add("16:00");
        endTimes.add("16:30");
        endTimes.add("17:00");
        endTimes.add("17:30");
        endTimes.add("18:00");
        endTimes.add("18:30");
        endTimes.add("19:00");
        endTimes.add("19:30");
        endTimes.add("20:00");
        endTimes.add("20:30");
        endTimes.add("21:00");
        endTimes.add("21:30");
        endTimes.add("22:00");
        endTimes.add("22:30");
        endTimes.add("23:00");
        endTimes.add("23:30");
        endTimes.add("24:00");
    }

    @Override
    protected void m() {
        super.m();
        startWheel = findViewById(R.id.wh_left);
        endWheel = findViewById(R.id.wh_right);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);
        startWheel.setCyclic(false);
        endWheel.setCyclic(false);
        // Each wheel is given its own list, so the wheel index read in onSureClick indexes the
        // same list.
        startWheel.setAdapter(new a_2<String>(startTimes));
        endWheel.setAdapter(new a_2<String>(endTimes));
        // Start defaults to index 16, "08:00" (16 × 30 = 480 minutes), and end to index 46,
        // "23:00".
        startWheel.setCurrentItem(16);
        endWheel.setCurrentItem(46);
    }

    private void onCancelClick(View view) {
        q();
    }

    private void onSureClick(View view) {
        // getCurrentItem gives the index in the list passed to setAdapter, so it maps straight
        // back to the label.
        String startTime = startTimes.get(startWheel.getCurrentItem());
        String endTime = endTimes.get(endWheel.getCurrentItem());
        // Only the part before ":" is parsed, so minutes never affect the order check. For
        // example, "08:00" and "08:30" both give hour 8.
        int startTimeHour = Integer.parseInt(startTime.split(":")[0]);
        int endTimeHour = Integer.parseInt(endTime.split(":")[0]);
        // A start of "10:30" with an end of "09:00" gives 10 > 9 and is rejected. Equal hours pass
        // on to the label check.
        if (startTimeHour > endTimeHour) {
            ToastUtils.showShort("请选择正确开始时间和结束时间");
            return;
        } else if (startTime.equals(endTime)) {
            ToastUtils.showShort("结束时间和开始时间不能相等");
            return;
        }
        // Reads the wheels again, which yields the same labels checked above, then calls q() after
        // the callback.
        listener.onTimeChosen(startTimes.get(startWheel.getCurrentItem()), endTimes.get(endWheel.getCurrentItem()));
        q();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_date_wheel_choose;
    }

    /**
     * starTime and endTime are labels from the lists, such as "08:00" and "23:00".
     */
    public interface TimeChooseCallback {
        void onTimeChosen(String starTime, String endTime);
    }
}
