/*
 * Gives login screen code typed references to the login layout's text, check box and link views,
 * all resolved by id once in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class LoginBinding extends ViewDataBinding {
    public final TextView lastPhoneText;
    public final TextView phoneLogin;
    public final TextView wechatLogin;
    public final CheckBox agreeCheckBox;
    public final TextView agreementText;
    public final TextView privacyText;

    /**
     * Each lookup searches root's view tree; an id absent from the layout leaves that final field
     * null for the binding's whole lifetime.
     */
    protected LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        lastPhoneText = root.findViewById(R.id.last_phone_text);
        phoneLogin = root.findViewById(R.id.phone_login);
        wechatLogin = root.findViewById(R.id.wechat_login);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        agreementText = root.findViewById(R.id.agreement_text);
        privacyText = root.findViewById(R.id.privacy_text);
    }
}
