/*
 * Shows the signed-in user's mobile number under the title 手机号 and opens UpdatePhoneActivity when
 * the change button is tapped. The number is read from UserInfo in onResume, not in initView. It
 * is therefore read again each time the screen comes back to the foreground, for example on return
 * from the change screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityUpdatePhoneGuideBinding;
import com.ixbeto.ynfl.entity.UserInfo;

public class UpdatePhoneGuideActivity extends BaseActivityWithHeader<ViewModel, ActivityUpdatePhoneGuideBinding> {

    @Override
    protected void initView() {
        setTitle("手机号");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tvPhone.setText(UserInfo.get().mobile);
    }

    @Override
    protected void bindViewModel(ActivityUpdatePhoneGuideBinding binding, ViewModel viewModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_guide;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model is created here, and bindViewModel is left empty to match.
        return null;
    }

    public void onClick(View view) {
        // Only the btn_change id is acted on; any other view passed here is ignored.
        if (view.getId() == R.id.btn_change) {
            startActivity(new Intent(this, UpdatePhoneActivity.class));
        }
    }
}
