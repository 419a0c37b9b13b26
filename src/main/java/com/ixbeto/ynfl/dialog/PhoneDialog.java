/*
 * Popup that shows a phone number and, when tapped, requests CALL_PHONE and then starts a direct
 * call. When no number is given, both the label and the dial URI use the same fixed fallback
 * number. The two isEmpty checks are separate, so they must be kept in step. The call is placed
 * inside the granted callback, after which q() runs. The denied callback is empty, so on a denial
 * the popup stays as it is.
 */
package com.ixbeto.ynfl.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;

import java.util.List;

public class PhoneDialog extends BasePopupView {
    private Context context;
    private TextView phoneText;
    private String phoneNumber;
    private Intent callIntent;
    /**
     * Static and shared by all instances; it holds the single permission that the call path needs.
     */
    static final String[] callPermissions = {Manifest.permission.CALL_PHONE};

    public PhoneDialog(Context context){
        super(context);
        this.context=context;
    }

    public PhoneDialog(Context context,String phoneNumber){
        super(context);
        this.context=context;
        this.phoneNumber=phoneNumber;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.layout_phone;
    }

    @Override
    protected void m() {
        super.m();
        phoneText=findViewById(R.id.tv_phone);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the fixed number.
        if (TextUtils.isEmpty(phoneNumber)){
            phoneText.setText("呼叫 "+"4000000000");
        }else{
            phoneText.setText("呼叫 "+phoneNumber);
        }

        phoneText.setOnClickListener(this::onCallClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onCallClick(View view) {
        // ACTION_CALL dials without asking the user and needs CALL_PHONE granted at runtime. For
        // that reason the intent is built and started only in onGranted.
        PermissionUtils.a(context, callPermissions).a(PhoneDialog::grantPermission).a(new PermissionUtils.a_2() {
            @Override
            public void onGranted(List<String> list) {
                if (TextUtils.isEmpty(phoneNumber)){
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"4000000000"));
                }else{
                    // For example, a phoneNumber of 123 gives the URI tel:123.
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
                }
                context.startActivity(callIntent);
                q();
            }

            @Override
            public void onDenied(List<String> list, List<String> list1) {

            }
        }).b();
    }
    /**
     * Passes true to callBack.a. It is static because it uses no instance state.
     */
    private static void grantPermission(PermissionUtils.b_2.a_2 callBack) {
        callBack.a(true);
    }

    private void onCancelClick(View view) {
        q();
    }
}
