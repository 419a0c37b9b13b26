package com.g.gysdk;

import android.content.Context;

/**
 * SdkCore.dispatchResponse picks the method from the response code and sets success before calling
 * it. onInit is only called with true. onGyuid gets the id from GyConfig, not from the response.
 */
public interface ReceiverCallback {
    /**
     * @param context android环境
     * @param message 消息内容
     */
    public void onMessage(Context context, String message);

    /**
     * @param context android环境
     * @param status  true/false
     */
    public void onInit(Context context, boolean status);

    /**
     * 初始化成功后，获取 Gyuid
     */
    public void onGyuid(Context context, String gyuid);

    /**
     * @param context android环境
     * @param result  结果
     */
    public void onResult(Context context, GyResponse result);

    /**
     * @param context android环境
     * @param error   错误信息
     */
    public void onError(Context context, GyResponse error);

    /**
     * @param context android环境
     * @param retry   结果
     */
    public void onRetry(Context context, GyResponse retry);

    /**
     * @param context android环境
     * @param result  验证结果标识
     */
    public void onVerify(Context context, GyResponse result);

    /**
     * @param context android环境
     * @param result  结果
     */
    public void onAuth(Context context, GyResponse result);
}
