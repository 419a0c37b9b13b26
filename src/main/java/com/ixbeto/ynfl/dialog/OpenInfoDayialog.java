/*
 * Bottom wheel picker that shows a list of day counts and reports the chosen entry to a
 * DaySelectListener. The caller passes the raw day strings to the constructor. m() turns each one
 * into a display label by appending 天 and gives those labels to a non-cyclic wheel. Confirming
 * reads the wheel's current index, passes the label and the index to the listener, then calls q();
 * cancelling only calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

import java.util.ArrayList;
import java.util.List;

public class OpenInfoDayialog extends BottomPopupView {
    private WheelView wheelView;
    private List<String> displayItems=new ArrayList<>();//显示条目
    private List<String> days=new ArrayList<>();

    private DaySelectListener listener;

    public OpenInfoDayialog(Context context) {
        super(context);
    }

    public OpenInfoDayialog(Context context, List<String> days, DaySelectListener listener) {
        super(context);
        this.listener=listener;
        // The list reference is stored, not copied. It is read only when m() builds the labels, so
        // any changes the caller makes before then will show up.
        this.days=days;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pcd_choose;
    }

    @Override
    protected void m() {
        super.m();

        TextView tv_title=findViewById(R.id.tv_title);
        tv_title.setText("红包限期");

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);
        wheelView=findViewById(R.id.wheelView);

        // Clearing first keeps the labels matching days one-to-one, e.g. days [3, 7] gives exactly
        // [3天, 7天] and nothing left over.
        displayItems.clear();
        for (int i = 0; i < days.size(); i++) {
            displayItems.add(days.get(i) + "天");
        }
        wheelView.setAdapter(new com.bigkoo.pickerview.a.a_2<>(displayItems));
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
    }

    private void onCancelClick(View view) {
        q();
    }

    private void onSureClick(View view) {
        // The listener receives the label with the 天 suffix, not the raw day value. A caller that
        // needs the number can index its own days list with position.
        listener.onDaySelected(displayItems.get(wheelView.getCurrentItem()),wheelView.getCurrentItem());
        q();
    }

    public interface DaySelectListener{
        void onDaySelected(String day, int position);
    }
}
