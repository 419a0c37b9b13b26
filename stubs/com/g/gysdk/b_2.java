/*
 * Stand-in for the GY (Getui one-click carrier login) SDK's manager GYManager, under the obfuscated name
 * the app calls (the carrier login can't run here). init starts the in-repo SDK core; pre-login and
 * one-click login answer that one-click login is unavailable, so the app offers its other login.
 */
package com.g.gysdk;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.g.gysdk.core.SdkCore;

import standin.StandIn;

public class b_2 {

    /** The failure message: JSON with an errorCode that no caller treats specially. */
    static final String UNAVAILABLE = "{\"errorCode\":\"-1\",\"errorMsg\":\"one-click login is unavailable\"}";

    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** init */
    public void a(Context context) {
        SdkCore.getInstance().init2(context);
    }

    /** prelogin */
    public void a(int timeout, d_2 callback) {
        unavailable(callback);
    }

    /** eAccountLogin */
    public void a(com.g.gysdk.d.b_2 config, d_2 callback) {
        unavailable(callback);
    }

    /** finishAuthActivity: no auth page is ever shown here. */
    public void b() {
    }

    /** addRegisterViewConfig: no auth page to add the view to. */
    public void a(String id, AuthRegisterViewConfig config) {
    }

    /** setLoginUiListener: no auth page, so no UI events. */
    public void a(com.g.gysdk.d.a_2 listener) {
    }

    private static void unavailable(final d_2 callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.b(new c_2(GyResponse.of(false, -1, UNAVAILABLE)));
            }
        });
    }
}
