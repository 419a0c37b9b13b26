/*
 * Partial-shadow popup that lists phone numbers; tapping one passes that string to
 * PhoneSelectListener.Select and then calls q(). The overridden m() runs the superclass version
 * and then initView. initView attaches a ChargeDialogAdapter to the RecyclerView, loads the phones
 * list given at construction, and registers the item-click handler.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.charge.adapter.ChargeDialogAdapter;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;

import java.util.List;

/**
 * 充值手机号选择对话框
 * 用于从手机号列表中选择充值目标手机号
 *
 * 功能说明：
 * - 展示手机号列表供用户选择
 * - 通过监听器回调返回选中的手机号
 * - 采用局部阴影弹出层样式
 */
public class ChargePhoneDialog extends PartShadowPopupView {

    /** 手机号列表数据源 */
    private List<String> phones;
    
    /** 手机号选择监听器，当用户点击某个手机号时触发 */
    private PhoneSelectListener listener;

    /**
     * 手机号选择回调接口
     * 当用户从列表中选择手机号后触发回调
     */
    public interface PhoneSelectListener {
        /**
         * 手机号选择回调
         * @param phone 用户选中的手机号码
         */
        void Select(String phone);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param phones 手机号列表
     * @param listener 手机号选择监听器
     */
    public ChargePhoneDialog(Context context, List<String> phones, PhoneSelectListener listener) {
        super(context);
        this.listener = listener;
        this.phones = phones;
    }

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化视图组件
     * 设置RecyclerView、适配器和列表项点击事件监听
     */
    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter is created with null data. The rows come only from the setNewData call
        // below, so the list must be supplied through the constructor.
        ChargeDialogAdapter dialogAdapter = new ChargeDialogAdapter(null);
        recyclerView.setAdapter(dialogAdapter);

        ChareEntity chareEntity = new ChareEntity();
        chareEntity.phone = "10000000000";

        dialogAdapter.setNewData(phones);

        // The lambda captures dialogAdapter, so the handler reads items from the typed
        // ChargeDialogAdapter and gets a String without casting the raw BaseQuickAdapter
        // parameter.
        dialogAdapter.setOnItemClickListener((adapter, view, position) -> onPhoneItemClick(dialogAdapter, adapter, view, position));
    }

    /**
     * 手机号列表项点击处理
     * 获取点击位置对应的手机号，回调给监听器，并关闭对话框
     * @param dialogAdapter 充值手机号适配器
     * @param adapter 触发事件的适配器
     * @param view 被点击的视图
     * @param position 列表项位置
     */
    private void onPhoneItemClick(ChargeDialogAdapter dialogAdapter, BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the clicked row, so the string passed on is the element of
        // phones at that index. Select runs before q().
        listener.Select(dialogAdapter.getItem(position));
        q();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.charge_dialog;
    }
}
