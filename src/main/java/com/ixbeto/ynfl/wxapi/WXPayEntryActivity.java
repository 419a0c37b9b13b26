/*
 * Receives WeChat payment results, turns them into EventBus events for other screens, and closes.
 * handleIntent passes each launch or new intent to onResp, which handles only pay responses.
 * Success and failure post a WePayEvent, a user-info refresh and an order-pay EventBusBean
 * carrying the outcome. A cancel posts ErrorEvent(108) and the refresh.
 */
package com.ixbeto.ynfl.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.event.ErrorEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.WePayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "");
        wxApi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused for a new result.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            // 0, -1 and -2 are the SDK's success, general error and user-cancel codes; any other
            // code posts nothing but still finishes.
            if (baseResp.errCode == 0)
            {
                ToastUtils.showShort("");
                EventBus.getDefault().post(new WePayEvent(true));
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                EventBus.getDefault().post(new EventBusBean("my_order_pay", true));
            }
            else if (baseResp.errCode == - 1)
            {
                ToastUtils.showShort("");
                EventBus.getDefault().post(new WePayEvent(false));
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                EventBus.getDefault().post(new EventBusBean("my_order_pay", false));
            }
            else if (baseResp.errCode == - 2)
            {
                ToastUtils.showShort("");
                EventBus.getDefault().post(new ErrorEvent(108));
                EventBus.getDefault().post(new UserInfoRefreshEvent());
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the API object from WeChat when the screen goes away.
        wxApi.unregisterApp();
    }
}
