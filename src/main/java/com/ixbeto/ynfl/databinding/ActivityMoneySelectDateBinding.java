/*
 * Binds a date selection screen. It holds an included title, a switch mode row with a mode label
 * and a switchMode label, start and end date labels with a separator label, a FrameLayout picker
 * container and a confirm label.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityMoneySelectDateBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final LinearLayout switchModeLayout;
    public final TextView modeText;
    /**
     * switchMode is typed TextView. If the view under this id in the layout is not a TextView or
     * subclass, the cast on assignment throws ClassCastException.
     */
    public final TextView switchMode;
    public final TextView startDateText;
    public final TextView dateSeparator;
    public final TextView endDateText;
    public final FrameLayout pickerContainer;
    public final TextView confirmButton;

    /**
     * Superclass setup runs first. The title include is then bound before the plain lookups, each
     * of which yields null for an absent id.
     */
    protected ActivityMoneySelectDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        switchModeLayout = root.findViewById(R.id.switch_mode_layout);
        modeText = root.findViewById(R.id.mode_text);
        switchMode = root.findViewById(R.id.switch_mode);
        startDateText = root.findViewById(R.id.start_date_text);
        dateSeparator = root.findViewById(R.id.date_separator);
        endDateText = root.findViewById(R.id.end_date_text);
        pickerContainer = root.findViewById(R.id.picker_container);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
