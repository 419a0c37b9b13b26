/*
 * Binds a phone number entry screen with a back icon, a number field, code and next buttons, an
 * agreement check box and links, all fetched in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class PhoneBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView back;
    /**
     * Holds whatever the user types; no input filter or validation is set here.
     */
    public final EditText phoneEdit;
    public final TextView sendCodeButton;
    public final TextView nextButton;
    public final CheckBox agreeCheckBox;
    public final TextView agreementText;
    public final TextView privacyText;

    protected PhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // container is the root itself, not a child found by id; the cast needs the layout's
        // top-level element to be a LinearLayout, or this throws ClassCastException.
        container = (LinearLayout) root;
        back = root.findViewById(R.id.back);
        phoneEdit = root.findViewById(R.id.phone_edit);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        nextButton = root.findViewById(R.id.next_button);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        agreementText = root.findViewById(R.id.agreement_text);
        privacyText = root.findViewById(R.id.privacy_text);
    }
}
