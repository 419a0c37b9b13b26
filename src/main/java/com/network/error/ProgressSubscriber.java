/*
 * Connects a stream subscriber to an ApiCallback while driving a progress dialog. The constructor
 * creates a ProgressDialogHandler and passes itself as the cancel listener only when cancelable.
 * r_ shows the dialog if showOnStart is set, and a_, a(Throwable) and b each end by posting a
 * dismiss message. An error is posted on the default EventBus as an ErrorEvent and then mapped to
 * a code and text for the callback. An item is checked for status code 60001 before it reaches
 * onNext.
 */
package com.network.error;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.network.model.ApiResponse;
import com.network.model.ErrorEvent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class ProgressSubscriber<T> extends b.a.f.a_2<T> implements ProgressCancelListener {
    private Context context;
    private ProgressDialogHandler progressHandler;
    private boolean showOnStart;
    private ApiCallback<T> callback;

    public ProgressSubscriber(ApiCallback<T> callback, Context context) {
        // Defaults: the wait text, not cancelable, and the dialog shown on start.
        this(callback, context, "请稍候...",false, true);
    }

    public ProgressSubscriber(ApiCallback<T> callback, Context context, boolean cancelable, boolean showOnStart) {
        this(callback, context, "请稍候...",cancelable, showOnStart);
    }

    public ProgressSubscriber(ApiCallback<T> callback, Context context, String message, boolean cancelable, boolean showOnStart) {
        this.callback = callback;
        this.context = context;
        this.showOnStart = showOnStart;
        if (cancelable) {
            this.progressHandler = new ProgressDialogHandler(context, this, cancelable, message);
        } else {
            this.progressHandler = new ProgressDialogHandler(context, cancelable, message);
        }
    }

    /**
     * Both helpers only send messages, so the dialog is handled on the handler's thread rather
     * than the caller's.
     */
    private void showProgress() {
        if (this.progressHandler != null) {
            this.progressHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgress() {
        if (this.progressHandler != null) {
            this.progressHandler.obtainMessage(2).sendToTarget();
        }
    }

    @Override
    public void r_() {
        // super.r_() runs before the dialog is requested.
        super.r_();
        if (this.showOnStart) {
            showProgress();
        }
    }

    @Override
    public void a(Throwable e) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ErrorEvent(e, true));
        // These checks come before ErrorHandler, so connection and handshake failures get 400 and
        // 441 here rather than its 1002 and 1005.
        if (e instanceof SocketTimeoutException) {
            this.callback.onError(400, "网络超时");
        } else if (e instanceof ConnectException) {
            this.callback.onError(400, "网络异常");
        } else if (e instanceof SSLHandshakeException) {
            this.callback.onError(441, "请求失败");
        } else if (e instanceof UnknownHostException) {
            this.callback.onError(400, "网络异常");
        } else if (e instanceof Exception) {
            // Only the code comes from ErrorHandler; the text is the exception's own message.
            // Example: a d_2 whose a() returns 503 gives code 408.
            ErrorHandler.ApiException ex = ErrorHandler.toApiException(e);
            this.callback.onError(ex.code, e.getMessage());
        } else {
            // Only Throwables that are not Exceptions reach here. The wrapping ApiException is then
            // handled as in the Exception branch.
            ErrorHandler.ApiException wrapped = new ErrorHandler.ApiException(e, 1000);
            ErrorHandler.ApiException ex = ErrorHandler.toApiException(wrapped);
            this.callback.onError(ex.code, wrapped.getMessage());
        }
        dismissProgress();
    }

    @Override
    public void b() {
        dismissProgress();
    }

    @Override
    public void a_(T t) {
        if (this.callback != null) {
            try {
                // Serializing t and parsing it back as ApiResponse reads its status fields without
                // knowing T.
                String json = new Gson().toJson(t);
                ApiResponse response = (ApiResponse) new Gson().fromJson(json, ApiResponse.class);
                // Status "60001" replaces onNext. The status message goes to ToastUtils.showShort and a broadcast
                // is sent instead.
                if (response.getStatusCode().equals("60001")) {
                    ToastUtils.showShort(response.getStatusMessage());
                    Intent intent = new Intent();
                    intent.setAction("com.ixbeto.ynfl");
                    this.context.sendBroadcast(intent);
                } else {
                    this.callback.onNext(t);
                }
            } catch (Exception e) {
                // Any failure, such as a null status code making equals throw, falls back to
                // onNext with the original item.
                this.callback.onNext(t);
            }
        }
        dismissProgress();
    }

    @Override // com.network.error.ProgressCancelListener
    public void onCancelProgress() {
        // Reached only through the dialog's cancel listener, which exists only for cancelable
        // subscribers.
        if (!c()) {
            a();
        }
    }
}
