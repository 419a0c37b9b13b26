/*
 * Bottom popup offering camera or album. The two choice buttons report 0 or 1 to
 * PicTypeChooseListener and then call q(); cancel only calls q(). The type value, fixed at
 * construction, changes the two labels only when it equals 1. initView reads type once during m(),
 * so type cannot change the labels after the views are built.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

/**
 * 图片来源选择对话框
 * 用于用户选择拍照或从相册选取图片
 *
 * 功能说明：
 * - 底部弹出选择窗口，展示"拍照"和"相册"两个选项
 * - 提供"取消"按钮关闭弹窗
 * - 类型为1时切换为"相机拍摄"/"从相册中选取"文案
 * - 通过监听器回调返回用户的选择结果
 */
public class ChoosePicDialog extends BottomPopupView {

    /** 拍照按钮文本控件 */
    private TextView takePhotoText;
    
    /** 相册按钮文本控件 */
    private TextView pickPhotoText;
    
    /** 选择结果监听器，通知用户选中的操作类型 */
    private PicTypeChooseListener listener;

    /**
     * 图片类型选择监听器接口
     * 当用户选择拍照或相册选取时触发
     */
    public interface PicTypeChooseListener {
        /**
         * 处理用户选择
         * @param type 选择类型，0-拍照，1-相册
         */
        void onChooseType(int type);
    }

    /** 文案类型标识，1时使用"相机拍摄"/"从相册中选取"文案 */
    private int type;

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化弹窗视图
     * 获取按钮文本控件，根据类型切换显示文本，并设置按钮点击事件
     */
    private void initView() {
        takePhotoText = findViewById(R.id.tv_take_phono);
        pickPhotoText = findViewById(R.id.tv_picture);
        // Any value other than 1, including the default 0 left by the two-argument constructor,
        // keeps the labels defined in the layout.
        if (type == 1) {
            takePhotoText.setText("相机拍摄");
            pickPhotoText.setText("从相册中选取");
        }
        // Click targets are looked up again by id instead of reusing takePhotoText and
        // pickPhotoText; they are the same views.
        findViewById(R.id.tv_take_phono).setOnClickListener(this::onTakePhotoClick);
        findViewById(R.id.tv_picture).setOnClickListener(this::onPickPhotoClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    /**
     * 拍照按钮点击回调
     * @param view 被点击的视图
     */
    private void onTakePhotoClick(View view) {
        // The reported value depends on the button, not on type: the camera button always sends 0
        // and the album button always sends 1, whichever labels are shown.
        listener.onChooseType(0);
        q();
    }

    /**
     * 相册选择按钮点击回调
     * @param view 被点击的视图
     */
    private void onPickPhotoClick(View view) {
        listener.onChooseType(1);
        q();
    }

    /**
     * 取消按钮点击回调
     * @param view 被点击的视图
     */
    private void onCancelClick(View view) {
        q();
    }

    /**
     * 构造函数（使用默认文案）
     * @param context               上下文
     * @param picTypeChooseListener 图片类型选择监听器
     */
    public ChoosePicDialog(Context context, PicTypeChooseListener picTypeChooseListener) {
        // This constructor never assigns type, so it stays 0 and the layout's own labels are kept.
        super(context);
        listener = picTypeChooseListener;
    }

    /**
     * 构造函数（指定类型）
     * @param context               上下文
     * @param type                  文案类型标识，1时使用"相机拍摄"/"从相册中选取"文案
     * @param picTypeChooseListener 图片类型选择监听器
     */
    public ChoosePicDialog(Context context, int type, PicTypeChooseListener picTypeChooseListener) {
        super(context);
        listener = picTypeChooseListener;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_circle_choose;
    }
}
