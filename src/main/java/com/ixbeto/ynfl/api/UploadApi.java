/*
 * Uploads an image to an image service, either as a file or by URL. Each request is signed with a
 * UUID and a timestamp generated at call time, plus their MD5, instead of a token header.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.api2.ImageApi;
import com.ixbeto.ynfl.utils.MD5Utils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.UUIDTool;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadApi {

    //上传图片
    public void uploadImageFile(ProgressSubscriber listProgressSubscriber, File file) {
        MediaType mediaTypefile = MediaType.b("image/png");
        RequestBody filebody = RequestBody.create(mediaTypefile, file);
        // Wraps the file as multipart field "file", with the file's own name as the filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), filebody);

        //图片验签
        String Timetamp = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        // Hashes uuid and timestamp joined by "@"; uuid "a1" with timestamp "t9" gives the MD5 of
        // "a1@t9", so the server can check it against the two values sent alongside.
        String md5 = MD5Utils.MD5Encode(uuid + "@" + Timetamp);
        String puk = "YOUR_PUBLIC_KEY";
        String app = "YOUR_APP_ID";

        // Argument order is app, uuid, timestamp, signature, public key, then the file part; the
        // raw ProgressSubscriber leaves the result untyped.
        RetrofitHelper.request(
                createService("https://images.example/").uploadImage(app, uuid, Timetamp, md5, puk, body),
                listProgressSubscriber
        );
    }

    //上传图片
    public void uploadImageUrl(ProgressSubscriber<ResultObBean> listProgressSubscriber, String imageUrl) {
        //图片验签
        String Timetamp = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        String md5 = MD5Utils.MD5Encode(uuid + "@" + Timetamp);
        String puk = "YOUR_PUBLIC_KEY";
        String app = "YOUR_APP_ID";

        // Sends imageUrl in place of a multipart part, with the same five signing values in the
        // same order.
        RetrofitHelper.request(
                createService("https://images.example/").getFileUrl(app, uuid, Timetamp, md5, puk, imageUrl),
                listProgressSubscriber
        );
    }

    /**
     * Declared last but used by both methods; returns an ImageApi proxy for the given base URL on
     * each call.
     */
    private ImageApi createService(String url) {
        return RetrofitHelper.createService(url, ImageApi.class);
    }
}
