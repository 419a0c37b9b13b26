package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

/**
 * 图片/视频选择类型对话框
 * 用于让用户在两个选项中进行选择
 * 
 * 功能说明：
 * - 类型为1时选项为"图片"和"视频"
 * - 其他类型时选项为"拍照"和"相册"
 * - 动态切换按钮文字
 * - 支持设置类型
 */
public class ChoosePicTypeDialog extends BottomPopupView {

    /** 类型选择监听器接口，用于回调选择结果 */
    private PicTypeListener listener;
    
    /** 当前类型，1表示图片/视频选项，其他表示拍照/相册选项 */
    private int type;
    
    /** 第一个按钮（拍照或图片） */
    private TextView btnCamera;
    
    /** 第二个按钮（相册或视频） */
    private TextView btnPhoto;

    /**
     * 图片类型选择监听器接口
     * 定义用户选择类型的回调方法
     */
    public interface PicTypeListener {
        /**
         * 用户选择的回调方法
         * @param type 选择的按钮，0表示第一个按钮（拍照/图片），1表示第二个按钮（相册/视频）
         */
        void onPicType(int type);
    }

    /**
     * 构造函数
     * 使用默认类型（拍照/相册）
     * @param context 上下文环境
     * @param picTypeListener 图片类型选择监听器
     */
    public ChoosePicTypeDialog(Context context, PicTypeListener picTypeListener) {
        super(context);
        this.listener = picTypeListener;
    }

    /**
     * 构造函数
     * @param context 上下文环境
     * @param type 类型，1表示图片/视频选项，其他表示拍照/相册选项
     * @param picTypeListener 图片类型选择监听器
     */
    public ChoosePicTypeDialog(Context context, int type, PicTypeListener picTypeListener) {
        super(context);
        this.type = type;
        this.listener = picTypeListener;
    }

    /**
     * 设置类型
     * 变更类型后会自动更新按钮文字显示
     * @param type 类型，1表示图片/视频选项，其他表示拍照/相册选项
     */
    public void setType(int type) {
        // Before initView the buttons are still null, so this only stores type and initView
        // applies it later. After that, the text changes at once.
        this.type = type;
        updateButtonText();
    }

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化视图
     * 设置按钮点击监听器
     */
    private void initView() {
        btnCamera = findViewById(R.id.btn_camera);
        btnPhoto = findViewById(R.id.btn_photo);

        updateButtonText();

        findViewById(R.id.btn_camera).setOnClickListener(this::onCameraClick);
        findViewById(R.id.btn_photo).setOnClickListener(this::onAlbumClick);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
    }

    /**
     * 第一个按钮点击回调
     * @param view 点击的视图
     */
    private void onCameraClick(View view) {
        // 0 always means the first button, whatever its text: taking a photo for the default type,
        // or picture when type is 1.
        listener.onPicType(0);
        q();
    }

    /**
     * 第二个按钮点击回调
     * @param view 点击的视图
     */
    private void onAlbumClick(View view) {
        // 1 always means the second button: album for the default type, or video when type is 1.
        listener.onPicType(1);
        q();
    }

    /**
     * 取消按钮点击回调
     * 关闭对话框
     * @param view 点击的视图
     */
    private void onCancelClick(View view) {
        q();
    }

    /**
     * 更新按钮文字
     * 根据当前type动态切换按钮文字，控件未初始化时不处理
     */
    private void updateButtonText() {
        // This covers setType calls made before initView has bound the views.
        if (btnCamera == null || btnPhoto == null) {
            return;
        }
        if (type == 1) {
            btnCamera.setText("图片");
            btnPhoto.setText("视频");
        } else {
            btnCamera.setText("拍照");
            btnPhoto.setText("相册");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pic_choose_type;
    }
}
