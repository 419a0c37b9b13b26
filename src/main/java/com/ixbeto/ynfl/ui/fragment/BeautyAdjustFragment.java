/*
 * Lets the user pick one of seven face effects and set its strength. Every value is stored on the
 * host editing activity's makePhoto.FairModel, and submitOrder is called after each change.
 * Tapping an item sets selectedIndex, which the main seek bar's release handler later uses to
 * choose the field that receives progress / 10. Position 0 resets all seven fields to 0.1 at once.
 * Positions 1 to 6 swap the preset panel for the adjust panel and load the current field into the
 * seek bar, and position 1 also shows a second bar for the right eye.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BeautyAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.BeautyAdjustBinding;
import com.ixbeto.ynfl.ui.activity.ZJZEditPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class BeautyAdjustFragment extends BindingFragment<ViewModel, BeautyAdjustBinding> {

    /**
     * Created in initData, so initListeners must run after it or the click listener is set on a
     * null adapter.
     */
    private BeautyAdapter adapter;
    /**
     * Position last tapped in the effect list; it starts at 0, which matches no case in the seek
     * bar release switch, so until an effect from 1 to 6 is tapped a release only resubmits the
     * unchanged model.
     */
    private int selectedIndex = 0;
    /**
     * Host activity whose makePhoto.FairModel holds the effect values read and written here;
     * onAttach casts the context, so attaching to any other activity throws ClassCastException.
     */
    private ZJZEditPhotoActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ZJZEditPhotoActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zjzmy;
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        adapter = new BeautyAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Icon order fixes the meaning of each position: index 0 is the reset item and indexes 1
        // to 6 match the cases in onEffectSelected and in the seek bar release switch, so
        // reordering this list means changing both switches.
        List<Integer> pList = new ArrayList<>();
        pList.add(R.mipmap.ic_zjz_my_wu);
        pList.add(R.drawable.selector_zjz_edit_eye);
        pList.add(R.drawable.selector_zjz_edit_zuiba);
        pList.add(R.drawable.selector_zjz_edit_mopi);
        pList.add(R.drawable.selector_zjz_edit_meitong);
        pList.add(R.drawable.selector_zjz_edit_shoulian);
        pList.add(R.drawable.selector_zjz_edit_meibai);
        adapter.setNewData(pList);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onEffectSelected);
        // Values are written only when the user lets go of the bar, not on every progress change,
        // so one drag causes one submitOrder call.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isDragging) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The stored value is progress / 10.0; for example, progress 3 stores 0.3.
                double pv = seekBar.getProgress() / 10.0;
                switch (selectedIndex) {
                    case 1:
                        activity.makePhoto.FairModel.Leyelarge = pv;
                        break;
                    case 2:
                        activity.makePhoto.FairModel.Mouthlarge = pv;
                        break;
                    case 3:
                        activity.makePhoto.FairModel.Skinsoft = pv;
                        break;
                    case 4:
                        activity.makePhoto.FairModel.Coseye = pv;
                        break;
                    case 5:
                        activity.makePhoto.FairModel.Facelift = pv;
                        break;
                    case 6:
                        activity.makePhoto.FairModel.Skinwhite = pv;
                        break;
                }
                // Runs for every release, including when selectedIndex is 0 and no field was
                // changed.
                activity.submitOrder();
            }
        });
        // Second bar shown only for position 1; it writes the right eye value while the main bar
        // writes the left one.
        binding.rightEyeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isDragging) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                double pv = seekBar.getProgress() / 10.0;
                activity.makePhoto.FairModel.Reyelarge = pv;
                activity.submitOrder();
            }
        });
        binding.backButton.setOnClickListener(this::onReloadClick);
    }

    private void onEffectSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        // The adapter's highlight is updated first, so the tapped item shows as selected whichever
        // branch follows.
        this.adapter.setSelectedPosition(position);
        switch (position) {
            // Reset item: writes 0.1 to all seven fields, including the right eye one, and submits
            // at once without opening the adjust panel.
            case 0:
                activity.makePhoto.FairModel.Leyelarge = 0.1;
                activity.makePhoto.FairModel.Reyelarge = 0.1;
                activity.makePhoto.FairModel.Mouthlarge = 0.1;
                activity.makePhoto.FairModel.Skinwhite = 0.1;
                activity.makePhoto.FairModel.Skinsoft = 0.1;
                activity.makePhoto.FairModel.Coseye = 0.1;
                activity.makePhoto.FairModel.Facelift = 0.1;
                activity.submitOrder();
                break;
            case 1:
                binding.presetPanel.setVisibility(View.GONE);
                binding.adjustPanel.setVisibility(View.VISIBLE);
                binding.leftEyeLabel.setVisibility(View.VISIBLE);
                binding.rightEyeLabel.setVisibility(View.VISIBLE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.rightEyeSeekBar.setVisibility(View.VISIBLE);
                // Turns the stored value back into a progress step by multiplying by 10 and
                // truncating; for example 0.35 gives (int) 3.5 = 3, and the 0.1 reset value gives
                // 1.
                binding.seekBar.setProgress((int)(activity.makePhoto.FairModel.Leyelarge * 10));
                binding.rightEyeSeekBar.setProgress((int) (activity.makePhoto.FairModel.Reyelarge * 10));
                break;
            case 2:
                binding.presetPanel.setVisibility(View.GONE);
                binding.adjustPanel.setVisibility(View.VISIBLE);
                binding.leftEyeLabel.setVisibility(View.GONE);
                binding.rightEyeLabel.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.rightEyeSeekBar.setVisibility(View.GONE);
                binding.seekBar.setProgress((int)(activity.makePhoto.FairModel.Mouthlarge * 10));
                break;
            case 3:
                binding.presetPanel.setVisibility(View.GONE);
                binding.adjustPanel.setVisibility(View.VISIBLE);
                binding.leftEyeLabel.setVisibility(View.GONE);
                binding.rightEyeLabel.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.rightEyeSeekBar.setVisibility(View.GONE);
                binding.seekBar.setProgress((int)(activity.makePhoto.FairModel.Skinsoft * 10));
                break;
            case 4:
                binding.presetPanel.setVisibility(View.GONE);
                binding.adjustPanel.setVisibility(View.VISIBLE);
                binding.leftEyeLabel.setVisibility(View.GONE);
                binding.rightEyeLabel.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.rightEyeSeekBar.setVisibility(View.GONE);
                binding.seekBar.setProgress((int)(activity.makePhoto.FairModel.Coseye * 10));
                break;
            case 5:
                binding.presetPanel.setVisibility(View.GONE);
                binding.adjustPanel.setVisibility(View.VISIBLE);
                binding.leftEyeLabel.setVisibility(View.GONE);
                binding.rightEyeLabel.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.rightEyeSeekBar.setVisibility(View.GONE);
                binding.seekBar.setProgress((int)(activity.makePhoto.FairModel.Facelift * 10));
                break;
            case 6:
                binding.presetPanel.setVisibility(View.GONE);
                binding.adjustPanel.setVisibility(View.VISIBLE);
                binding.leftEyeLabel.setVisibility(View.GONE);
                binding.rightEyeLabel.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.rightEyeSeekBar.setVisibility(View.GONE);
                binding.seekBar.setProgress((int)(activity.makePhoto.FairModel.Skinwhite * 10));
                break;
        }
    }

    /**
     * Only returns to the preset panel; selectedIndex and the stored values are left as they are.
     */
    private void onReloadClick(View view) {
        binding.presetPanel.setVisibility(View.VISIBLE);
        binding.adjustPanel.setVisibility(View.GONE);
    }

}
