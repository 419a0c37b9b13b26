/*
 * Exposes four views of a result screen, found by id in the inflated root when the binding is
 * constructed. They are a result image, a result label, a tip label and a TextView used as the
 * repay button.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityInfoSuccessBinding extends ViewDataBinding {
    public final ImageView resultImage;
    public final TextView resultText;
    public final TextView tipText;
    public final TextView repayButton;

    /**
     * Absent ids leave fields null.
     */
    protected ActivityInfoSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        resultImage = root.findViewById(R.id.result_image);
        resultText = root.findViewById(R.id.result_text);
        tipText = root.findViewById(R.id.tip_text);
        repayButton = root.findViewById(R.id.repay_button);
    }
}
