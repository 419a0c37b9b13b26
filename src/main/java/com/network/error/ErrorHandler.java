/*
 * Turns any failure from a network call into an ApiException that holds a numeric code and a
 * user-facing message. A d_2 is mapped by the value of its a(). Listed values keep their own code
 * with a fixed message, except 503, which is reported as 408. Any other value is kept with the
 * generic network message. A ServerException passes its own code and message through. Parse,
 * connection and handshake failures get 1009, 1002 and 1005, and everything else gets 1000.
 */
package com.network.error;

import com.google.gson.JsonParseException;

import e.a.a.d_2;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class ErrorHandler {

    /**
     * message is a separate public field; getMessage still returns the detail set by super(e),
     * which is the cause's toString.
     */
    public static class ApiException extends Exception {
        public String message;
        public int code;

        public ApiException(Throwable e, int code) {
            super(e);
            this.code = code;
        }
    }

    public static ApiException toApiException(Throwable e) {
        ApiException ex;
        if (e instanceof d_2) {
            // 1003 is only a starting value, since every switch branch overwrites the code.
            ApiException ex2 = new ApiException(e, 1003);
            switch (((d_2) e).a()) {
                case 400:
                    ex2.message = "参数错误！";
                    ex2.code = 400;
                    break;
                case 401:
                    ex2.message = "当前账号过期，请重新登录！";
                    ex2.code = 401;
                    break;
                case 403:
                    ex2.message = "禁止访问！";
                    ex2.code = 403;
                    break;
                case 404:
                    ex2.message = "请求无效！";
                    ex2.code = 404;
                    break;
                case 408:
                    ex2.message = "请求超时！";
                    ex2.code = 408;
                    break;
                case 500:
                    ex2.message = "内部服务器错误 ！";
                    ex2.code = 500;
                    break;
                case 502:
                    ex2.message = "错误的网关！";
                    ex2.code = 502;
                    break;
                case 503:
                    ex2.message = "服务器超时！";
                    ex2.code = 408;
                    break;
                case 504:
                    ex2.message = "网关超时！";
                    ex2.code = 504;
                    break;
                default:
                    // Example: a value of 429 yields code 429 with the generic network message.
                    ex2.code = ((d_2) e).a();
                    ex2.message = "网络中断，请检查您的网络状态";
                    break;
            }
            return ex2;
        }
        if (e instanceof ServerException) {
            ApiException ex3 = new ApiException(e, ((ServerException) e).code);
            ex3.message = ((ServerException) e).message;
            return ex3;
        }
        // Gson's and org.json's parse exceptions share code 1009.
        if ((e instanceof JsonParseException) || (e instanceof JSONException)) {
            ex = new ApiException(e, 1009);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, 1005);
            ex.message = "证书验证失败";
        } else {
            ex = new ApiException(e, 1000);
            ex.message = "网络中断，请检查您的网络状态";
        }
        return ex;
    }

    class ServerException extends RuntimeException {
        int code;
        String message;
    }
}
