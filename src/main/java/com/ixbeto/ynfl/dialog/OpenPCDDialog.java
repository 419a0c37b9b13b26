/*
 * Bottom wheel picker that offers four fixed region scopes and returns the chosen label and its
 * index to a CitySelectListener. m() fills the list, binds it to a non-cyclic wheel starting at
 * index 0, and wires confirm and cancel. Both buttons end by calling q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

import java.util.ArrayList;
import java.util.List;

public class OpenPCDDialog extends BottomPopupView {
    private WheelView wheelView;
    private List<String> cityItems = new ArrayList<>();

    private CitySelectListener listener;

    public OpenPCDDialog(Context context) {
        super(context);
    }

    public OpenPCDDialog(Context context, CitySelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pcd_choose;
    }

    @Override
    protected void m() {
        super.m();
        // The order of these adds fixes the position values sent to the listener: 0 is 全国, 1 is 省,
        // 2 is 市 and 3 is 区.
        cityItems.add("全国");
        cityItems.add("省");
        cityItems.add("市");
        cityItems.add("区");

        wheelView = findViewById(R.id.wheelView);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);

        wheelView.setAdapter(new com.bigkoo.pickerview.a.a_2<>(cityItems));
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
    }

    private void onCancelClick(View view) {
        q();
    }

    private void onSureClick(View view) {
        // Both arguments come from the same current-item index, so the label always matches the
        // position.
        listener.onCitySelected(cityItems.get(wheelView.getCurrentItem()), wheelView.getCurrentItem());
        q();
    }

    public interface CitySelectListener {
        void onCitySelected(String city, int position);
    }
}
