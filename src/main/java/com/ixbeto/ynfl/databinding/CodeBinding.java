/*
 * Binds a layout whose root is a LinearLayout. It holds a header with phone text, a custom
 * VerificationCodeInputView beside a plain EditText row, countdown and resend texts, and a login
 * TextView. The constructor casts the root and resolves every other view once by id.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.login.view.verificationcodeinputview.VerificationCodeInputView;

public abstract class CodeBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView back;
    public final LinearLayout codeViewHeader;
    public final TextView sentToText;
    public final TextView phoneText;
    public final VerificationCodeInputView codeInputView;
    public final LinearLayout codeEditLayout;
    public final EditText codeEdit;
    public final TextView codeViewTip;
    public final TextView countdownText;
    public final TextView countdownResendText;
    public final TextView resendText;
    public final TextView loginButton;

    protected CodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast rather than searched for, so a root of any other class throws
        // ClassCastException at construction.
        container = (LinearLayout) root;
        back = root.findViewById(R.id.back);
        codeViewHeader = root.findViewById(R.id.code_view_header);
        sentToText = root.findViewById(R.id.sent_to_text);
        phoneText = root.findViewById(R.id.phone_text);
        // The custom input view is found like any other view, so the element in the layout must be
        // a VerificationCodeInputView or a subclass of it.
        codeInputView = root.findViewById(R.id.code_input_view);
        codeEditLayout = root.findViewById(R.id.code_edit_layout);
        codeEdit = root.findViewById(R.id.code_edit);
        codeViewTip = root.findViewById(R.id.code_view_tip);
        countdownText = root.findViewById(R.id.countdown_text);
        countdownResendText = root.findViewById(R.id.countdown_resend_text);
        resendText = root.findViewById(R.id.resend_text);
        loginButton = root.findViewById(R.id.login_button);
    }
}
