/*
 * Shows a configured image popup built from a FuSwitchBean, whose Image is loaded into the picture
 * and whose Route is followed when the picture is tapped. The overridden m() runs the superclass
 * version and then initView, which loads the image and binds three click handlers. Each handler
 * ends by calling q(); only the picture handler navigates first.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FuSwitchBean;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.GlideLoader;

/**
 * 应用弹窗对话框
 * 用于显示图片弹窗，支持图片展示和跳转功能
 * 
 * 功能说明：
 * - 展示配置的弹窗图片
 * - 支持点击图片跳转到指定页面
 * - 提供关闭按钮关闭弹窗
 * - 支持点击空白区域关闭弹窗
 */
public class AppPopupDialog extends BasePopupView {

    /** 上下文对象 */
    private Context context;
    
    /** 开关配置数据，包含图片和跳转路由 */
    private FuSwitchBean switchBean;

    /**
     * 构造函数
     * @param context 上下文对象
     * @param switchBean 开关配置数据，包含图片和跳转信息
     */
    public AppPopupDialog(Context context, FuSwitchBean switchBean) {
        super(context);
        this.context = context;
        this.switchBean = switchBean;
    }

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化视图组件
     * 设置图片加载、点击事件监听等
     */
    private void initView() {
        // 加载弹窗图片
        ImageView ivBg1 = findViewById(R.id.iv_bg1);
        // switchBean must be non-null by the time m() runs, because its Image field is read here
        // without a check.
        GlideLoader.loadSplsh(context, switchBean.Image, ivBg1);
        
        // 设置关闭按钮点击事件
        findViewById(R.id.iv_delete).setOnClickListener(this::onDeleteClick);

        // 设置整体布局点击事件（点击空白区域关闭）
        findViewById(R.id.ll_parent).setOnClickListener(this::onParentClick);

        // 设置图片点击事件（跳转到指定页面）
        findViewById(R.id.iv_bg1).setOnClickListener(this::onBannerClick);
    }

    /**
     * 关闭按钮点击事件处理
     * @param view 点击的视图
     */
    private void onDeleteClick(View view) {
        q();
    }

    /**
     * 整体布局点击事件处理
     * @param view 点击的视图
     */
    private void onParentClick(View view) {
        q();
    }

    /**
     * 图片点击事件处理
     * 根据配置的路由跳转到指定页面
     * @param view 点击的视图
     */
    private void onBannerClick(View view) {
        // The stored context is cast to FragmentActivity, so this dialog must be built with such
        // an activity or the tap throws ClassCastException. The route is handled before q() is
        // called.
        PrivilegeNavigator.handleSchemeUrl((FragmentActivity) context, switchBean.Route);
        q();
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_app_popup;
    }
}
