/*
 * Shows a recipient name and phone number for the user to confirm, and reports the user's choice
 * to the listener given at construction. The constructor only stores the data. The overridden m()
 * runs the superclass version first and then initView, which looks up views in the layout returned
 * by getPopupLayoutId, fills in the text and wires the two buttons.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;

/**
 * 订单确认对话框
 * 显示订单收货人信息并提供确认操作
 *
 * 功能说明：
 * - 显示订单收货人姓名
 * - 显示订单收货人手机号
 * - 提供"重新填写"和"确认"两个操作按钮
 * - 通过监听器回调处理用户选择
 */
public class AffirmOrderDialog extends BasePopupView {

    /** 订单操作监听器，处理重新填写和确认操作 */
    private final OrderActionListener listener;

    /** 收货人姓名 */
    private final String name;

    /** 收货人手机号 */
    private final String phone;

    /**
     * 订单操作监听器接口
     * 定义用户对订单信息的操作方式
     */
    public interface OrderActionListener {
        /**
         * 处理订单操作
         * @param action 操作类型，0-重新填写，1-确认
         */
        void onAction(int action);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param listener 订单操作监听器
     * @param name 收货人姓名
     * @param phone 收货人手机号
     */
    public AffirmOrderDialog(Context context, OrderActionListener listener, String name, String phone) {
        super(context);
        this.listener = listener;
        this.name = name;
        this.phone = phone;
    }

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化对话框视图
     * 设置收货人信息并绑定按钮点击事件
     */
    private void initView() {
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPhone = findViewById(R.id.tv_phone);

        // A null or empty name or phone leaves the text that the layout already holds, rather than
        // blanking it.
        if(!TextUtils.isEmpty(name))
            tvName.setText(name);
        if(!TextUtils.isEmpty(phone))
            tvPhone.setText(phone);

        // The re-fill button sends 0 and the confirm button sends 1. Neither click calls q() here,
        // so what happens afterwards is left entirely to the listener.
        findViewById(R.id.tv_anew).setOnClickListener(v -> listener.onAction(0));
        findViewById(R.id.tv_affirm).setOnClickListener(v -> listener.onAction(1));
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_affirm_order;
    }
}
