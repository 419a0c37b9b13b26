/*
 * Binds two panels of one layout: one holds a RecyclerView, the other a back ImageView and two
 * labelled SeekBars. The constructor finds every view once by id under the root. Nothing here sets
 * which panel is visible; that is left to the code using the binding.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class BeautyAdjustBinding extends ViewDataBinding {
    public final LinearLayout presetPanel;
    public final RecyclerView recyclerView;
    public final LinearLayout adjustPanel;
    public final ImageView backButton;
    public final TextView leftEyeLabel;
    /**
     * Paired with leftEyeLabel above it. Despite its generic name, it is looked up by its own id,
     * separate from the second SeekBar.
     */
    public final SeekBar seekBar;
    public final TextView rightEyeLabel;
    public final SeekBar rightEyeSeekBar;

    protected BeautyAdjustBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        presetPanel = root.findViewById(R.id.preset_panel);
        recyclerView = root.findViewById(R.id.recycler_view);
        adjustPanel = root.findViewById(R.id.adjust_panel);
        backButton = root.findViewById(R.id.back_button);
        leftEyeLabel = root.findViewById(R.id.left_eye_label);
        seekBar = root.findViewById(R.id.seek_bar);
        rightEyeLabel = root.findViewById(R.id.right_eye_label);
        rightEyeSeekBar = root.findViewById(R.id.right_eye_seek_bar);
    }
}
