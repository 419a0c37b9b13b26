/*
 * Shadow of WXAPIFactory from the served WeChat OpenSDK 6.8.0 (the WeChat app can't run here). It hands out
 * the SDK's own IWXAPI, where everything stays real (without WeChat: isWXAppInstalled false, sendReq false,
 * so WeChat login and sharing answer "not installed"), except a PayReq: since the real SDK then does
 * nothing at all, it is answered unpaid as WeChat would answer it, at <package>.wxapi.WXPayEntryActivity
 * with errCode -2 (user cancelled). Only a test may set another answer (0 = paid) with setNextPayAnswer; it
 * is used by the next PayReq alone.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import standin.StandIn;

public class WXAPIFactory {

    private static final String PAY_ANSWER = "standin.wechat.payAnswer";
    private static Integer nextPayAnswer;

    /** For tests: the errCode WeChat answers the next PayReq with. */
    public static synchronized void setNextPayAnswer(int errCode) {
        nextPayAnswer = errCode;
    }

    private static synchronized int takePayAnswer() {
        int errCode = nextPayAnswer == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextPayAnswer;
        nextPayAnswer = null;
        return errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new PayAnswering(context, appId, checkSignature);
    }

    static final class PayAnswering extends BaseWXApiImplV10 {

        PayAnswering(Context context, String appId, boolean checkSignature) {
            super(context, appId, checkSignature, 2);
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return super.sendReq(req);
            }
            PayResp resp = new PayResp();
            resp.errCode = takePayAnswer();
            resp.prepayId = ((PayReq) req).prepayId;
            resp.extData = ((PayReq) req).extData;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            final Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtras(extras).putExtra(PAY_ANSWER, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StandIn.onMain(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.getBooleanExtra(PAY_ANSWER, false)) {
                return super.handleIntent(intent, handler);
            }
            handler.onResp(new PayResp(intent.getExtras()));
            return true;
        }
    }
}
