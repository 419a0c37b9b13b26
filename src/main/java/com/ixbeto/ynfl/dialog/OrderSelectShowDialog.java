/*
 * Partial-shadow popup whose ll_parent layout holds a row of TextView options. Tapping one option
 * reports its index and text to an OrderSelectListener, colours it with colorAccent and resets
 * every other option to color_333333. m() attaches one click handler per child. onItemClick
 * repaints all the children before it calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ixbeto.ynfl.R;

public class OrderSelectShowDialog extends PartShadowPopupView {
    private LinearLayout containerLayout;

    private OrderSelectListener listener;

    public OrderSelectShowDialog(Context context) {
        super(context);
    }

    public OrderSelectShowDialog(Context context, OrderSelectListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.order_select_show_dialog;
    }

    @Override
    protected void m() {
        super.m();
        containerLayout=findViewById(R.id.ll_parent);

        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            // The lambda needs a final copy of the loop index to capture, so each handler keeps
            // the position of the child it was attached to.
            int finalI = i;
            containerLayout.getChildAt(i).setOnClickListener(view -> onItemClick(finalI,view));
        }
    }

    private void onItemClick(int position,View view) {
        // Every child is cast to TextView, so ll_parent must contain only TextViews. The listener
        // fires once, for the matching index, before that child is recoloured.
        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            if (position==i){
                listener.onBack(i,((TextView)containerLayout.getChildAt(i)).getText().toString());
                ((TextView)containerLayout.getChildAt(i)).setTextColor(ColorUtils.getColor(R.color.colorAccent));
            }else{
                ((TextView)containerLayout.getChildAt(i)).setTextColor(ColorUtils.getColor(R.color.color_333333));
            }
        }
        q();
    }

    public interface OrderSelectListener{
        void onBack(int position, String title);
    }
}
