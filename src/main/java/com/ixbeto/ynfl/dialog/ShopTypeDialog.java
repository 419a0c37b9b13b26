/*
 * Bottom sheet with three shop-type options and a cancel row. Each option sends a fixed code,
 * together with that TextView's current text, to ShopTypeListener and then calls q(): 1 for
 * tv_shiti, 2 for tv_wangdian and 3 for tv_zhubo. Cancel calls q() without notifying the listener.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

public class ShopTypeDialog extends BottomPopupView {
    private ShopTypeListener listener;

    public ShopTypeDialog(Context context, ShopTypeListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_type;
    }

    @Override
    protected void m() {
        super.m();
        findViewById(R.id.tv_shiti).setOnClickListener(this::onShopClick);
        findViewById(R.id.tv_wangdian).setOnClickListener(this::onStoreClick);
        findViewById(R.id.tv_zhubo).setOnClickListener(this::onStreamerClick);
        findViewById(R.id.tv_cancle).setOnClickListener(this::onCancelClick);
    }

    private void onShopClick(View view) {
        // The title is read from the view at click time, so it follows whatever text the view
        // holds then, while the code number stays fixed.
        listener.onTypeSelected(1,((TextView)findViewById(R.id.tv_shiti)).getText().toString());
        q();
    }

    private void onStoreClick(View view) {
        listener.onTypeSelected(2,((TextView)findViewById(R.id.tv_wangdian)).getText().toString());
        q();
    }

    private void onStreamerClick(View view) {
        listener.onTypeSelected(3,((TextView)findViewById(R.id.tv_zhubo)).getText().toString());
        q();
    }
    private void onCancelClick(View view) {
        q();
    }

    public interface ShopTypeListener{
        void onTypeSelected(int type,String title);
    }
}
