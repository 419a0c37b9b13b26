/*
 * Each public share method creates an IWXAPI and wraps a WXWebpageObject URL in a WXMediaMessage
 * with a title, description and thumbnail. It then sends a SendMessageToWX.Req whose scene comes
 * from SHARE_TYPE. The four methods differ only in where the URL, text and thumbnail come from.
 * Only shareBitmap also fills thumbData itself, through bmpToByteArray, which turns a bitmap into
 * square JPEG bytes.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.core.AppUrls;

import java.io.ByteArrayOutputStream;

/**
 * Helpers that share a web page to WeChat through the OpenSDK. Each call registers the app id
 * before sending. When WeChat is missing, ToastUtils.showShort is called with an install prompt instead.
 */
public class WxShareUtils {
    /**
     * In every switch below, Type_WXSceneSession sets scene to WXSceneTimeline and
     * Type_WXSceneTimeline sets WXSceneSession, so callers choose the constant by that mapping,
     * not by its name.
     */
    public enum SHARE_TYPE {
        Type_WXSceneSession,
        Type_WXSceneTimeline
    }

    private static Bitmap bitmap;

    public static void shareBitmap(Context con, String url, String title, String disc, SHARE_TYPE shareType, Bitmap bitmap) {
        // The final true turns on the SDK's signature check.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(con, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {

            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;

            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = title;
            message.description = disc;
            //生成Bitmap
            if (bitmap == null) {
                // A null bitmap argument falls back to the no_image mipmap, so a thumbnail is
                // always attached.
                bitmap = BitmapFactory.decodeResource(com.blankj.utilcode.util.Utils.a().getResources(), R.mipmap.no_image);
            }
            message.setThumbImage(bitmap);
            //bitmap处理
            Bitmap bitmaps = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            byte[] thumbData = bmpToByteArray(bitmaps, true);
            message.thumbData = thumbData;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp keeps transaction strings distinct for calls made in
            // different milliseconds.
            req.transaction = "fuka" + System.currentTimeMillis();
            req.message = message;
            // A null shareType makes the enum switch throw NullPointerException before sendReq.
            switch (shareType) {
                case Type_WXSceneSession:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                case Type_WXSceneTimeline:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
            }
            wxapi.sendReq(req);
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    public static void share(Context con, String pid, String title, String disc, SHARE_TYPE shareType, Bitmap bitmap) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(con, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {

            WXWebpageObject webpageObject = new WXWebpageObject();
            // pid is inserted verbatim as the pid query value of a fixed page URL.
            webpageObject.webpageUrl = "https://h5.app.example/#/welfareDetails?pid=" + pid;

            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = title;
            message.description = disc;
            //生成Bitmap
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(com.blankj.utilcode.util.Utils.a().getResources(), R.mipmap.no_image);
            }
            // Unlike shareBitmap, only setThumbImage supplies the thumbnail here, at the bitmap's
            // own size, with no thumbData step.
            message.setThumbImage(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "fuka" + System.currentTimeMillis();
            req.message = message;
            switch (shareType) {
                case Type_WXSceneSession:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                case Type_WXSceneTimeline:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
            }
            wxapi.sendReq(req);
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    public static void infoShare(Context con, SHARE_TYPE shareType) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(con, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {

            WXWebpageObject webpageObject = new WXWebpageObject();
            // infoShare takes no content arguments: the URL comes from
            // AppUrls.redEnvelopeShareUrl, and the title, description and info_share thumbnail are
            // fixed.
            webpageObject.webpageUrl = AppUrls.redEnvelopeShareUrl;

            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = "不好意思，有个红包你漏点了";
            message.description = "星河优惠喊你来抢红包！金额随机，先到先得！快抢！";
            //生成Bitmap
            Bitmap bitmapIcon = BitmapFactory.decodeResource(com.blankj.utilcode.util.Utils.a().getResources(), R.mipmap.info_share);
            message.setThumbImage(bitmapIcon);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "fuka" + System.currentTimeMillis();
            req.message = message;
            switch (shareType) {
                case Type_WXSceneSession:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                case Type_WXSceneTimeline:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
            }
            wxapi.sendReq(req);
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    public static void PhoneShare(Context con, String shareIns, SHARE_TYPE shareType) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(con, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {

            WXWebpageObject webpageObject = new WXWebpageObject();
            // shareIns is used unchanged as the page URL; the title, description and phone_share
            // thumbnail are fixed.
            webpageObject.webpageUrl = shareIns;

            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = "送你新人福利";
            message.description = "帮我点一下，您有机会得9折话费券";
            //生成Bitmap
            Bitmap bitmapIcon = BitmapFactory.decodeResource(com.blankj.utilcode.util.Utils.a().getResources(), R.mipmap.phone_share);
            message.setThumbImage(bitmapIcon);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "fuka" + System.currentTimeMillis();
            req.message = message;
            switch (shareType) {
                case Type_WXSceneSession:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                case Type_WXSceneTimeline:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
            }
            wxapi.sendReq(req);
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    /**
     * Crops bmp from its top-left corner to a square of its shorter side, with no scaling because
     * the source and destination rects are equal. It draws the crop into an RGB_565 bitmap, which
     * drops transparency, and returns it as quality-100 JPEG. A 300×200 input gives 200×200 from
     * its left part; shareBitmap's 200×200 copy passes through whole.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, final boolean needRecycle) {
        int imageHeight;
        int imageWidth;
        if (bmp.getHeight() > bmp.getWidth()) {
            imageWidth = bmp.getWidth();
            imageHeight = bmp.getWidth();
        } else {
            imageWidth = bmp.getHeight();
            imageHeight = bmp.getHeight();
        }
        Bitmap b = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(bmp, new Rect(0, 0, imageWidth, imageHeight), new Rect(0, 0, imageWidth, imageHeight), null);
        // With needRecycle true the input is recycled once drawn, so callers must not use bmp
        // afterwards.
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, output);
        b.recycle();
        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
