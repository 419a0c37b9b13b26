package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

/**
 * 选择性别对话框
 * 用于用户选择性别的底部弹窗
 * 
 * 功能说明：
 * - 提供男性和女性两个选项
 * - 支持取消操作
 * - 通过回调返回选择的性别
 */
public class ChooseSexDialog extends BottomPopupView {

    /** 性别选择监听器，处理用户的性别选择 */
    private SexSelectListener listener;

    /**
     * 性别选择回调接口
     * 提供性别选择结果的回调方法
     */
    public interface SexSelectListener {
        /**
         * 性别选择结果回调
         * @param sex 选中的性别，"男" 或 "女"
         */
        void onSexSelected(String sex);
    }

    /**
     * 构造函数
     * 初始化对话框并设置监听器
     * @param context 上下文环境
     * @param listener 性别选择监听器
     */
    public ChooseSexDialog(Context context, SexSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化UI视图
     * 设置按钮点击事件监听器
     */
    private void initView() {
        findViewById(R.id.tv_nan).setOnClickListener(this::onMaleClick);
        findViewById(R.id.tv_nv).setOnClickListener(this::onFemaleClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    /**
     * 选择男性
     * 关闭对话框并通过回调返回"男"
     * @param view 点击的视图
     */
    private void onMaleClick(View view) {
        // Unlike the other choice dialogs here, q() runs before the callback. The listener gets
        // the literal "男" or "女", so callers must match those exact strings.
        q();
        listener.onSexSelected("男");
    }

    /**
     * 选择女性
     * 关闭对话框并通过回调返回"女"
     * @param view 点击的视图
     */
    private void onFemaleClick(View view) {
        q();
        listener.onSexSelected("女");
    }

    /**
     * 取消选择
     * 仅关闭对话框，不触发回调
     * @param view 点击的视图
     */
    private void onCancelClick(View view) {
        q();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sex;
    }

}
