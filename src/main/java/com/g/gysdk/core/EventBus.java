/*
 * Routes SDK results to the app. postEvent and postResponse wrap a result in a GyResponse and post
 * it through EventDispatcher. The one handler exposed via getHandlers calls onEvent, which
 * broadcasts the response within the app's package. When a ReceiverCallback is configured, onEvent
 * instead dispatches the response directly through SdkCore.dispatchResponse.
 */
package com.g.gysdk.core;

import android.content.Context;
import android.content.Intent;

import com.g.gysdk.GyMessageReceiver;
import com.g.gysdk.GyResponse;
import com.g.gysdk.event.Event;
import com.g.gysdk.event.EventDispatcher;
import com.g.gysdk.event.EventHandler;
import com.g.gysdk.util.GyLog;

/**
 * 数据分发
 */
public class EventBus implements EventDispatcher.SubscriberHost {

    private static EventBus instance;

    /**
     * The only handler given to EventDispatcher; it forwards every event to onEvent of this
     * instance.
     */
    private final EventHandler[] subscribers = {new EventHandler() {
        @Override
        public void handle(Event event) {
            EventBus.this.onEvent(event);
        }
    }};

    /**
     * Lazily creates the shared instance, locking only while it is still null.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 以广播发送结果
     */
    private void sendBroadcastResponse(Context context, GyResponse response) {
        if (context != null) {
            try {
                // The action embeds the app id, and SdkCore.onBroadcast accepts only an action
                // built the same way, so both sides must see the same GyConfig app id.
                Intent intent = new Intent("com.getui.gy.action." + GyConfig.getAppId());
                intent.putExtra("response", response);
                // Limits delivery to receivers in the same package that hold the permission from
                // getReceiverPermission.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent, GyMessageReceiver.getReceiverPermission(context));
            } catch (Exception e) {
            }
        }
    }

    /**
     * core 接口, 发布事件通知外层,
     */
    public void postEvent(int code, String data) {
        try {
            GyLog.debug("GYEventBus", "postEvent code" + code);
            GyLog.info("code:" + code + " msg:" + data);
            // Responses posted here always carry success false; dispatchResponse sets the final
            // flag for each code.
            GyResponse response = GyResponse.of(false, code, data);
            if (GyConfig.isInitialized()) {
                response.setGyuid(GyConfig.getGyuid());
            }
            EventDispatcher.getInstance().post(Event.create(code, response));
        } catch (Exception e) {
            GyLog.debug((Object) e);
        }
    }

    /**
     * core 接口, 发布事件通知外层,
     */
    public void postResponse(GyResponse response) {
        try {
            if (GyConfig.isInitialized()) {
                response.setGyuid(GyConfig.getGyuid());
            }
            EventDispatcher.getInstance().post(Event.create(response.getCode(), response));
        } catch (Exception e) {
            GyLog.debug((Object) e);
        }
    }

    public void onEvent(Event event) {

        GyLog.debug("GYEventBus", "what:" + event.what);

        // Without a stored context, nothing is delivered.
        if (GyConfig.getContext() != null) {
            if (GyConfig.getReceiverCallback() == null) {
                // If event.obj is not a GyResponse, the cast throws and a generic 10013
                // unknown-error response is broadcast instead.
                try {
                    sendBroadcastResponse(GyConfig.getContext(), (GyResponse) event.obj);
                } catch (Exception e) {
                    GyLog.info(e);
                    GyResponse response = GyResponse.of(false, 10013, "未知错误");
                    sendBroadcastResponse(GyConfig.getContext(), response);
                }
            } else {
                SdkCore.getInstance().dispatchResponse(GyConfig.getContext(), (GyResponse) event.obj, GyConfig.getReceiverCallback());
            }
        }
    }


    /**
     * 事件注册eventbus
     */
    public void register() {
        EventDispatcher.getInstance().register(this);
    }

    @Override
    public EventHandler[] getHandlers() {
        return this.subscribers;
    }
}
