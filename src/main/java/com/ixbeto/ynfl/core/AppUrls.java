package com.ixbeto.ynfl.core;

/** web pages the app opens or encodes in QR codes */
public class AppUrls {
    /** Taobao OAuth page; answers with a redirect to the authorisation screen */
    public static final String taobaoAuthorizeUrl = "https://accounts.example/taobao/authorize";
    /** invitation poster link */
    public static final String invitePageUrl = "https://h5.app.example/#/invite";
    /** welfare-card invitation link */
    public static final String purposeInviteUrl = "https://h5.app.example/#/purposeInvite";
    /** phone-recharge help link (sign-in page) */
    public static final String rechargeLoginUrl = "https://h5.app.example/#/rechargeLogin";
    /** shared red-packet page */
    public static final String redEnvelopeShareUrl = "https://h5.app.example/#/redEnvelope";
}
