/*
 * Collects a feedback text of up to 200 characters and optional pictures, then sends both to
 * UserApi.submitSuggestion. PicturePicker manages the picture grid and gets its results back
 * through onActivityResult. It calls updateImageVisibility whenever the selection changes. On
 * submit, the c() value of each selected picture is joined into one string next to the trimmed
 * text. The screen closes only when the server reports success.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.databinding.ActivityMindBackBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.ui.view.picker.PicturePicker;
import com.ixbeto.ynfl.utils.ToolUtils;

/**
 * 意见反馈
 */
public class MindBackActivity extends BaseActivityWithHeader<ViewModel, ActivityMindBackBinding> {


    private UserApi feedbackRepository;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mind_back;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        this.setTitle("意见反馈");

        // The picker is created before the text watcher is added. updateImageVisibility is passed
        // as its callback so the hint follows the selection.
        picturePicker = new PicturePicker(activity, binding.rvPicture, 3, () -> updateImageVisibility());
        picturePicker.init();

        feedbackRepository = new UserApi();
        binding.edtMind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button's color shows whether any text is present; it changes for
                // every edit.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.btnSubmit.setBackgroundColor(ColorUtils.getColor(R.color.color_B3FF5548));
                } else {
                    binding.btnSubmit.setBackgroundColor(ColorUtils.getColor(R.color.colorAccent));
                }
                binding.tvCount.setText(String.valueOf(s.length()));
                // Extra text is cut back to 200 characters with the cursor at the end. For
                // example, pasting 205 characters keeps the first 200. The setText call fires this
                // watcher again at length 200, which stops the loop.
                if (s.length() > 200) {
                    binding.edtMind.setText(s.toString().substring(0, 200));
                    binding.edtMind.setSelection(200);
                    ToastUtils.showShort("最多发表200文字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reused for every submit and cleared first, so paths from an earlier try are not carried
     * over.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    private PicturePicker picturePicker;

    @Override
    protected void bindViewModel(ActivityMindBackBinding binding, ViewModel viewModel) {

    }

    private void updateImageVisibility() {
        // The hint hides only when selectList holds more than one entry; with zero or one it stays
        // visible.
        if (picturePicker != null && picturePicker.selectList.size() > 1)
            binding.tvPictureHint.setVisibility(View.GONE);
        else
            binding.tvPictureHint.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of -1 for request 45482 sends the returned data to the picker.
        if (resultCode == -1 && requestCode == 45482) {
            com.e.a.a_2.b("info", "------------------------uriUpdate-");
            picturePicker.onPictureResult(data);
        }
        // A cancel for request 597 is passed on to the picker separately.
        if (requestCode == 597 && resultCode == RESULT_CANCELED) {
            picturePicker.onPictureCancel();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // CheckEmpty returning false means there is text, so the request is sent;
                // otherwise a prompt asks for input.
                if (!ToolUtils.CheckEmpty(binding.edtMind)) {
                    submitFeedback();
                } else {
                    ToastUtils.showShort("请输入遇到的问题或者建议");
                }
                break;
        }
    }


    private void submitFeedback() {
        stringBuffer.setLength(0);//清零
        for (int i = 0; i < picturePicker.selectList.size(); i++) {
            // Entries whose c() is null are skipped. Each kept value is followed by ";", so values
            // x and y give "x;y;", and no pictures give an empty string.
            if (picturePicker.selectList.get(i).c() != null)
                stringBuffer.append(picturePicker.selectList.get(i).c() + ";");
        }

        // The text is trimmed by ToolUtils before sending.
        feedbackRepository.submitSuggestion(ToolUtils.trimSpace(binding.edtMind), stringBuffer.toString(), new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            public void handleResult(ResultObBean obj) {
                // On success the toast is shown before the activity finishes; on failure the
                // screen stays open with the server's message.
                if (obj.getStatus()) {
                    ToastUtils.showShort("提交成功");
                    finishCurrentActivity();
                } else {
                    ToastUtils.showShort(obj.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }
}
