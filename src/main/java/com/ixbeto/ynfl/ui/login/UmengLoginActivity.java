/*
 * Sets its layout, creates a UserApi, and runs initData, then initHelper, then initCallbacks. The
 * last of these is empty, so no callbacks are registered and the helper is only stored.
 */
package com.ixbeto.ynfl.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;

public class UmengLoginActivity extends AppCompatActivity {
    private Context context;
    private UserApi helper;

    private Boolean loginFlag = false;
    /**
     * The fields are initialised in order, so dismissFlag and closeFlag copy loginFlag's value at
     * construction. All three start false, and later reassigning loginFlag does not change the
     * other two.
     */
    private Boolean dismissFlag = loginFlag;
    private Boolean closeFlag = dismissFlag;
    private boolean active = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_login);
        initData();
    }

    private void initData() {
        this.context = this;
        this.helper = new UserApi();
        initHelper();
    }

    private void initHelper() {
        initCallbacks();
    }

    private void initCallbacks() {
    }
}
