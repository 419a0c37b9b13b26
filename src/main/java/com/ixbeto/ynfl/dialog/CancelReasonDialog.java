/*
 * Bottom popup for picking a cancel reason from a list, where the last list entry stands for a
 * free-text reason typed into an edit field. The chosen item is held as the selected position of
 * RefuseReasonAdapter. The item-click handler writes that position and shows or hides the edit
 * field. The save handler reads the position to decide which text goes to
 * CancelReasonListener.onBackReason. The save button background switches between shape_line_15_n
 * and shape_line_15 as input appears. initView, run from m() after the superclass, creates the
 * adapter, so no click handler can run before it.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.RefuseReasonAdapter;
import com.ixbeto.ynfl.utils.LengthFilter;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.List;

/**
 * 取消原因选择对话框
 * 用于选择取消原因或输入自定义原因
 *
 * 功能说明：
 * - 展示预设的取消原因列表
 * - 支持用户选择预设原因或自定义输入（最后一项）
 * - 对用户输入进行长度限制和非空校验
 * - 通过监听器回调返回用户选择的取消原因
 */
public class CancelReasonDialog extends BottomPopupView {

    /** 取消原因列表 */
    private List<String> reasons;
    
    /** 原因项适配器 */
    private RefuseReasonAdapter adapter;
    
    /** 保存按钮 */
    private Button saveButton;
    
    /** 原因列表 RecyclerView */
    private RecyclerView reasonList;
    
    /** 自定义原因输入框 */
    private EditText otherReasonEdit;
    
    /** 上下文 */
    private Context context;
    
    /** 对话框关闭按钮 */
    private ImageView closeButton;
    
    /** 取消原因回调监听器 */
    private CancelReasonListener listener;

    /**
     * 取消原因回调接口
     * 当用户保存选择的取消原因后触发
     */
    public interface CancelReasonListener {
        /**
         * 取消原因回调
         * @param reason 用户选择或输入的取消原因内容
         */
        void onBackReason(String reason);
    }

    /**
     * 构造函数
     * @param context         上下文
     * @param reasons         取消原因列表
     * @param cancelReasonListener 取消原因回调监听器
     */
    public CancelReasonDialog(Context context, List<String> reasons, CancelReasonListener cancelReasonListener) {
        super(context);
        this.context = context;
        this.reasons = reasons;
        this.listener = cancelReasonListener;
    }

    @Override
    protected void m() {
        super.m();
        initView();
    }

    /**
     * 初始化PopupView
     * 设置控件引用、输入过滤、适配器及点击事件监听
     */
    private void initView() {
        reasonList = findViewById(R.id.rcl_reason);
        otherReasonEdit = findViewById(R.id.et_other_reason);
        closeButton = findViewById(R.id.iv_close);
        saveButton = findViewById(R.id.btn_save);

        // 限制自定义原因输入长度为50
        otherReasonEdit.setFilters(new InputFilter[]{new LengthFilter(50, context)});

        setupAdapter();

        closeButton.setOnClickListener(this::onCloseClick);
        saveButton.setOnClickListener(this::onSaveClick);

        // 监听自定义原因输入框内容变化，按是否为空切换保存按钮背景
        otherReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 无需处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 无需处理
            }

            @Override
            public void afterTextChanged(Editable str) {
                // The text passes through ToolUtils.trimStrSpace before the emptiness test, so the
                // background follows the processed text rather than the raw keystrokes.
                if (TextUtils.isEmpty(ToolUtils.trimStrSpace(str.toString()))) {
                    saveButton.setBackgroundResource(R.drawable.shape_line_15_n);
                } else {
                    saveButton.setBackgroundResource(R.drawable.shape_line_15);
                }
            }
        });
    }

    /**
     * 关闭按钮点击处理
     * @param view 点击的视图
     */
    private void onCloseClick(View view) {
        q();
    }

    /**
     * 保存按钮点击处理
     * 校验原因选择/输入，有效则回调并关闭对话框
     * @param view 点击的视图
     */
    private void onSaveClick(View view) {
        // A selected position of -1 is treated as no choice made: only a toast is shown, and q()
        // is not called.
        if (adapter.getSelectedPosition() == -1) {
            ToastUtils.showShort("请选择取消原因");
        } else if (adapter.getSelectedPosition() == adapter.getData().size() - 1) {
            if (ToolUtils.CheckEmpty(otherReasonEdit)) {
                ToastUtils.showShort("请输入取消原因");
            } else {
                // The listener receives ToolUtils.trimSpace of the field, and q() follows only
                // after that callback.
                listener.onBackReason(ToolUtils.trimSpace(otherReasonEdit));
                q();
            }
        } else {
            listener.onBackReason(adapter.getItem(adapter.getSelectedPosition()));
            q();
        }
    }

    /**
     * 设置原因列表适配器
     * 绑定数据并设置列表项点击事件
     */
    private void setupAdapter() {
        adapter = new RefuseReasonAdapter(reasons);
        reasonList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onReasonItemClick);
    }

    /**
     * 原因列表项点击回调
     * 更新选中位置、控制自定义输入框显隐并切换保存按钮背景
     * @param adapter 触发事件的适配器
     * @param view    被点击的视图
     * @param position 被点击的位置
     */
    private void onReasonItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the already selected item skips the setter. Any new choice switches the save
        // button to the active shape_line_15 background.
        if (this.adapter.getSelectedPosition() != position) {
            this.adapter.setSelectedPosition(position);
            saveButton.setBackgroundResource(R.drawable.shape_line_15);
        }
        // Choosing the last entry reveals the edit field and sets the active background even while
        // the field is empty. The save handler still refuses empty text with its own toast.
        if (position == this.adapter.getData().size() - 1) {
            saveButton.setBackgroundResource(R.drawable.shape_line_15);
            otherReasonEdit.setVisibility(View.VISIBLE);
        } else {
            // Hiding the field keeps any typed text, but that text is ignored on save, because a
            // non-last position sends only the list string.
            otherReasonEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_money_order_cancel;
    }
}
