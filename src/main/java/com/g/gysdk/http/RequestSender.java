/*
 * Sends JSON POST requests through GtHttpClient, switching between servers for each domain, and
 * can encrypt the body and decrypt the reply. postWithRetry adds the headers from
 * CryptoUtils.buildHeaders and uses their X-SG value as the codec key in both directions. It then
 * loops over the servers ServerManager offers until one of three things happens: a reply parses as
 * JSON with a data, errcode, errmsg or errno field; the server list runs out; or a non-retryable
 * error occurs. postAsync runs that loop on TaskExecutor with the built-in AES codec and passes
 * the result to a ResponseCallback through dispatchResult.
 */
package com.g.gysdk.http;

import android.text.TextUtils;

import com.g.gysdk.common.util.Keys;
import com.g.gysdk.common.util.NetworkUtils2;
import com.g.gysdk.common.util.StreamUtils;
import com.g.gysdk.core.GyConfig;
import com.g.gysdk.debug.DebugLog;
import com.g.gysdk.http.executor.TaskExecutor;
import com.g.gysdk.log.GyLog;
import com.g.gysdk.model.response.ResponseResult;
import com.getui.gtc.base.http.GtHttpClient;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.server.ServerManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求发送器
 */
public class RequestSender extends CodecContract {

    private static RequestSender instance;

    /**
     * Default codec backed by CryptoUtils.createCipherStream. The key is turned into the IV by
     * Keys.toIv, so encrypt and decrypt must get the same key string. An empty key passes the data
     * through unchanged, and any failure returns null instead of throwing.
     */
    private final Codec cipherCallback = new Codec() {

        @Override
        public byte[] encrypt(byte[] rawData, String key) {
            if (TextUtils.isEmpty(key)) return rawData;
            ByteArrayOutputStream byteArrayOutputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;
            CipherInputStream cipherInputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayInputStream = new ByteArrayInputStream(rawData);
                // Encryption happens as the wrapped stream is read, so the copy loop below is what
                // produces the ciphertext.
                CipherInputStream cis = CryptoUtils.createCipherStream(byteArrayInputStream, Keys.toIv(key.getBytes()), Cipher.ENCRYPT_MODE);
                cipherInputStream = cis;
                // 使用缓冲区读取数据
                byte[] buffer = new byte[1024];
                int bytesRead;
                // Copies in 1024-byte chunks until the end of the stream. With CFB and no padding,
                // the output is exactly as long as rawData.
                while ((bytesRead = cipherInputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                // 获取加密后的字节数组
                return byteArrayOutputStream.toByteArray();
            } catch (Throwable e) {
                GyLog.error(e.getLocalizedMessage());
            } finally {
                StreamUtils.closeQuietly(cipherInputStream);
                StreamUtils.closeQuietly(byteArrayInputStream);
                StreamUtils.closeQuietly(byteArrayOutputStream);
            }
            // Reached only after an exception, so callers must handle a null result.
            return null;
        }

        @Override
        public byte[] decrypt(byte[] cipherData, String key) {
            // Works like encrypt: an empty key returns the input, and a failure returns null,
            // which postWithRetry treats as an empty reply.
            if (TextUtils.isEmpty(key)) return cipherData;
            ByteArrayInputStream byteArrayInputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            CipherInputStream cipherInputStream = null;
            try {
                byteArrayInputStream = new ByteArrayInputStream(cipherData);
                cipherInputStream = CryptoUtils.createCipherStream(byteArrayInputStream, Keys.toIv(key.getBytes()), Cipher.DECRYPT_MODE);
                byteArrayOutputStream = new ByteArrayOutputStream();
                // 使用缓冲区读取数据
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = cipherInputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                // 获取解密后的字节数组
                return byteArrayOutputStream.toByteArray();
            } catch (Throwable e) {
                GyLog.error(e.getLocalizedMessage());
            } finally {
                StreamUtils.closeQuietly(cipherInputStream);
                StreamUtils.closeQuietly(byteArrayOutputStream);
                StreamUtils.closeQuietly(byteArrayInputStream);
            }
            return null;
        }
    };


    private RequestSender() {
    }


    /**
     * Creates the single instance lazily, using double-checked locking on the class.
     */
    public static RequestSender getInstance() {
        if (instance == null) {
            synchronized (RequestSender.class) {
                if (instance == null) {
                    instance = new RequestSender();
                }
            }
        }
        return instance;
    }


    /**
     * 结果回调
     */
    private void dispatchResult(ResponseCallback responseCallback, String result) {
        // A non-empty body is parsed, and only its data part reaches onSuccess. A null or empty
        // result, which postWithRetry returns on every failure, is reported as response code
        // 10007. A null callback skips both.
        if (!TextUtils.isEmpty(result)) {
            GyLog.debug((Object) result);
            final ResponseResult responseResult = ResponseResult.parse(result);
            if (responseCallback != null) {
                responseCallback.onSuccess(responseResult.getData());
            }
        } else if (responseCallback != null) {
            responseCallback.onResponseCode(10007);
        }
    }


    /**
     * 发送请求
     */
    public String postWithRetry(String domain, String url, String data, Map<String, String> header, Codec codecCallback) {
        // Returns the decrypted response text, or null when offline, when the request cannot be
        // built, or when every server fails. data must not be null, because data.getBytes() runs
        // outside any try block. A header map passed in is modified in place.
        GyLog.debug((Object) ("postWithRetry : " + url));
        if (!NetworkUtils2.isNetworkAvailable(GyConfig.getContext())) {
            GyLog.debug((Object) "isNetAvailable: false, request interrupt and return null");
            return null;
        }
        if (header == null) {
            header = new HashMap<>(16);
        }
        header.put("Content-Type", "application/json");
        header.put("Connection", "close");

        // The signature headers depend on the plain body, so they are computed before encryption;
        // X-SG then also serves as the codec key.
        header.putAll(CryptoUtils.buildHeaders(data));
        byte[] temp = data.getBytes();
        if (codecCallback != null) {
            temp = codecCallback.encrypt(data.getBytes(), header.get("X-SG"));
        }
        String exceptionMsg = null;
        boolean error = false;
        // retry holds the outcome of the last switchServer call. Setting error to true suppresses
        // the domain-switch log in the finally block.
        boolean retry = true;
        Request.Builder builder = null;
        try {
            // The builder is made once and reused. Each pass only resets headers and url, so the
            // same body bytes are resent to every server.
            builder = new Request.Builder()
                    .method("POST")
                    .body(temp);
        } catch (Throwable e) {
            // 构建请求异常,不需要重试
            GyLog.error("Request.Builder error:");
            return null;
        }
        while (retry) {
            // Each pass asks ServerManager for the domain's current address, which switchServer
            // changes after a failure.
            String domainAddr = ServerManager.getServer(domain);
            String tempUrl = "";
            try {
                // Plain concatenation: address "A" and url "/v1/x" give "A/v1/x", so any separator
                // between them must already be in one of the two.
                tempUrl = String.format("%s%s", domainAddr, url);
                GyLog.debug((Object) ("【http request】 " + tempUrl + "\n" + data));
                Request request = builder
                        .headers(header)
                        .url(tempUrl)
                        .build();
                byte[] stream = GtHttpClient
                        .getDefaultInstance()
                        .newCall(request)
                        .execute()
                        .getBody();
                if (codecCallback != null) {
                    // Uses the same X-SG key as the request, so the reply has to be encrypted
                    // under the same IV.
                    stream = codecCallback.decrypt(stream, header.get("X-SG"));
                }
                if (stream != null) {
                    String result = new String(stream);
                    GyLog.debug((Object) ("【http response】 :" + tempUrl + "  ------  " + result));
                    JSONObject jsonObject = new JSONObject(result);
                    // Any one of these four fields counts as a valid reply. For example,
                    // {"errno":1} is returned as it is, even though it reports an error.
                    if (jsonObject.has("data") || jsonObject.has("errcode") || jsonObject.has("errmsg") || jsonObject.has("errno")) {
                        GyLog.debug((Object) "数据合法，返回结果");
                        // 成功时确认当前域名
                        ServerManager.confirmServer(domain, domainAddr);
                        // 成功返回时不输出切换域名日志
                        error = true;
                        return result;
                    } else {
                        GyLog.debug((Object) "数据不合法-格式错误，重试请求");
                        exceptionMsg = "[GtHttp]数据不合法-没有字段data或errcode等信息";
                        // switchServer returns whether another address is available; false ends
                        // the loop, and the method then returns null.
                        retry = ServerManager.switchServer(domain, domainAddr);
                    }
                } else {
                    GyLog.debug((Object) "返回为空，尝试切换域名重试请求");
                    error = false;
                    retry = ServerManager.switchServer(domain, domainAddr);
                }
            } catch (Throwable e) {
                GyLog.debug(e);
                // An IOException, or an HTTP status failure recognised by its message prefix,
                // counts as a network fault and moves on to the next server.
                if (e instanceof IOException
                        || (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().startsWith("http response code = "))) {
                    // 网络错误,重试请求
                    error = false;
                    retry = ServerManager.switchServer(domain, domainAddr);
                } else {
                    // A body that is not a JSON object also moves on to the next server. Any other
                    // exception stops at once without switching.
                    if (e instanceof JSONException) {
                        GyLog.debug((Object) "数据不合法-解析异常，重试请求");
                        error = false;
                        retry = ServerManager.switchServer(domain, domainAddr);
                    } else {
                        GyLog.debug((Object) "请求错误，当前连接中止");
                        error = true;
                        retry = false;
                    }
                    // The exception text is kept only for the "gy.as" domain, because only that
                    // domain is reported after the loop.
                    if ("gy.as".equals(domain)) {
                        exceptionMsg = e.toString();
                    }
                }
            } finally {
                // Logs only for failed passes, saying whether another server will be tried.
                if (!error) {
                    GyLog.debug((Object) (retry ? "切换域名成功，重试请求" : "切换域名失败，当前请求中止"));
                }
            }
        }
        // 域名最后一次请求失败的异常上报
        if (!TextUtils.isEmpty(exceptionMsg)
                && "gy.as".equals(domain)) {
            // Reports the last recorded failure for "gy.as", which is either a format error or a
            // non-network exception. Network failures alone leave nothing to report.
            DebugLog.report("[GtHttp] Exception path = " + url + " | error msg = " + exceptionMsg);
        }
        return null;
    }


    /**
     * 提交异步任务
     */
    public void submitTask(Runnable runnable) {
        // If the executor rejects the task or throws, the failure is only logged and the runnable
        // never runs, so no callback fires.
        try {
            TaskExecutor.getInstance().execute(runnable);
        } catch (Throwable t) {
            GyLog.debug(t.getLocalizedMessage());
        }
    }

    /**
     * 异步化发送请求
     */
    public void postAsync(final String domain, final String url, final String data, final ResponseCallback responseCallback) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                // Runs with no extra headers and the built-in codec, and the callback is invoked
                // from whatever thread the executor uses.
                String result = postWithRetry(domain, url, data, null, cipherCallback);
                dispatchResult(responseCallback, result);
            }
        });
    }

    /**
     * Exposes the built-in codec so direct callers of postWithRetry can encrypt the same way
     * postAsync does.
     */
    public Codec getCipherCallback() {
        return cipherCallback;
    }


}
