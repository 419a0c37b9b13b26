/*
 * Lets the user attach media to a red-packet post. Tapping the add-media area opens a
 * ChoosePicDialog popup. Its choice calls openRecorder, which starts RecordingCameraAc for a
 * result under request code 45486. On RESULT_OK, onActivityResult keeps the returned image and
 * video paths and loads the image as the cover.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.lxj.xpopup.XPopup;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivitySendRedPacketBinding;
import com.ixbeto.ynfl.dialog.ChoosePicDialog;
import com.ixbeto.ynfl.utils.GlideLoader;

public class SendRedPacketActivity extends BaseActivityWithHeader<ViewModel, ActivitySendRedPacketBinding> {

    private String imagePath;
    private String videoPath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivitySendRedPacketBinding binding, ViewModel viewModel) {
        setTitle("发红包");
    }

    @Override
    protected void initView() {
        binding.layoutAddMedia.setOnClickListener(v -> onNavigationClick( v));
    }


    private void onNavigationClick(View v) {

        new XPopup.Builder(activity)
                .asCustom(new ChoosePicDialog(activity, this::openRecorder))
                .show();
    }


    private void openRecorder(int type) {
        Bundle bundle = new Bundle();
        // Passes the recorder a state of 258 and a duration of 20. The type chosen in the popup is
        // not forwarded.
        bundle.putInt("state", 258);
        bundle.putInt("duration", 20);
        startTargetActivityForResult(RecordingCameraAc.class, 45486, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code has to match the one used in openRecorder. Cancelled or other results
        // leave the paths and the cover unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 45486) {
            imagePath = data.getStringExtra("imagePath");
            videoPath = data.getStringExtra("videoPath");
            GlideLoader.loadc(activity,imagePath,binding.ivMediaCover);
        }
    }

}
