/*
 * Shows an invitation poster and lets the user save it to the gallery or share it to WeChat as an
 * image. The poster's layout and encoded URL depend on the "TypeFrom" extra. initData picks which
 * poster view is visible and fills its QR image view, and initListeners sets up the WeChat API and
 * the three buttons. The save and share handlers then render the visible poster view to a bitmap
 * at click time, branching on typeFrom. Types 0 and 3 share posterLayout, while 1 and 2 each have
 * their own layout.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModel;

import cn.bertsir.zbar.utils.d_2;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.FanInvitationBinding;
import com.ixbeto.ynfl.utils.PackageUtils;
import com.ixbeto.ynfl.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class InviteFriendsAc extends BaseVMActivity<ViewModel, FanInvitationBinding> {
    /**
     * Poster variant read in initData and reused by every save and share handler; values outside 0
     * to 3 leave the poster untouched and make saveImage and both share handlers do nothing.
     */
    private int typeFrom;
    private ConstraintSet constraintHelper;
    /**
     * Path returned by saveBitmapToFile on the latest share click, or an empty string when that
     * write failed.
     */
    String imagePath = "";
    /**
     * Image shown in the QR view, set in initData only for types 0 to 3.
     */
    private Bitmap bitmap;
    /**
     * Created in initListeners, so sendImageToWeChat depends on initListeners having run first.
     */
    private IWXAPI wxApi;

    /**
     * The value is stored under "TypeFrom", the same key initData reads, where an absent extra
     * becomes 0.
     */
    public static void start(Context context, int typeFrom) {
        Intent intent = new Intent(context, InviteFriendsAc.class);
        intent.putExtra("TypeFrom", typeFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan_invitation;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(FanInvitationBinding binding) {
        h.a(this)
                .b(true)
                .a(R.color.white)
                .a();
        binding.titleBar.tvTitle.setText("邀请好友");
        binding.titleBar.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        exitActivity();
    }


    @Override
    protected void initData() {
        constraintHelper = new ConstraintSet();
        // For example, type 1 hides posterLayout, shows typeOnePosterLayout and encodes
        // invitePageUrl, while type 0 keeps posterLayout and encodes purposeInviteUrl.
        typeFrom = getIntent().getIntExtra("TypeFrom", 0);
        if (typeFrom == 1) {
            binding.posterLayout.setVisibility(View.GONE);
            binding.typeOnePosterLayout.setVisibility(View.VISIBLE);
            // Types 1 and 2 encode the same URL; only the layout and target image view differ.
            bitmap = d_2.a().d(AppUrls.invitePageUrl);
            binding.ivTypeOneQrCode.setImageBitmap(bitmap);
        } else if (typeFrom == 2) {
            binding.posterLayout.setVisibility(View.GONE);
            binding.typeTwoPosterLayout.setVisibility(View.VISIBLE);
            bitmap = d_2.a().d(AppUrls.invitePageUrl);
            binding.ivTypeTwoQrCode.setImageBitmap(bitmap);
        } else if (typeFrom == 0) {
            // Types 0 and 3 reuse posterLayout and differ only in background image and encoded
            // URL.
            binding.posterBackground.setBackgroundResource(R.mipmap.fuliyaoqing);
            bitmap = d_2.a().d(AppUrls.purposeInviteUrl);
            binding.ivQrCode.setImageBitmap(bitmap);

        } else if (typeFrom == 3) {
            binding.posterBackground.setBackgroundResource(R.mipmap.share_help_phone);
            bitmap = d_2.a().d(AppUrls.rechargeLoginUrl);
            binding.ivQrCode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initListeners() {
        // The app id is registered here, before any share click can call sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        binding.saveButton.setOnClickListener(this::saveImage);
        // The first share button sends with isCircle false and the second with true, which decides
        // the WeChat scene in sendImageToWeChat.
        binding.firstShareButton.setOnClickListener(this::shareToSession);
        binding.secondShareButton.setOnClickListener(this::onLoadRetry);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    private void saveImage(View view) {
        // If the check passes, the poster is saved at once. Otherwise a request is started,
        // saveQrBitmap repeats the save from its granted callback, and a denial does nothing.
        Boolean isPremission = com.yanzhenjie.permission.b_2.a(self, com.yanzhenjie.permission.d_2.a_2.i);
        if (isPremission) {
            // The name is a random UUID, then typeFrom, then "fuka", e.g. "<uuid>1fuka.jpg" for
            // type 1, so each save writes a new file.
            File imageLoadFile = new File(PathUtils.getExternalPicturesPath(), UUID.randomUUID().toString() + typeFrom + "fuka" + ".jpg");
            if (imageLoadFile.exists()) {
                imageLoadFile.delete();
            }
            if (typeFrom == 0 || typeFrom == 3) {
                // The live view is rendered at click time, so the saved image matches what is on
                // screen.
                Bitmap newFans = ImageUtils.view2Bitmap(binding.posterLayout);
                ImageUtils.save(newFans, imageLoadFile, Bitmap.CompressFormat.JPEG);
            } else if (typeFrom == 1) {
                Bitmap newFans = ImageUtils.view2Bitmap(binding.typeOnePosterLayout);
                ImageUtils.save(newFans, imageLoadFile, Bitmap.CompressFormat.JPEG);
            } else if (typeFrom == 2) {
                Bitmap newFans = ImageUtils.view2Bitmap(binding.typeTwoPosterLayout);
                ImageUtils.save(newFans, imageLoadFile, Bitmap.CompressFormat.JPEG);
            }
            try {
                // insertImage copies the file into the media store and the broadcast asks the
                // scanner to index it; the success toast appears only if insertImage does not
                // throw FileNotFoundException.
                MediaStore.Images.Media.insertImage(getContentResolver(), imageLoadFile.getAbsolutePath(), imageLoadFile.getName(), UUID.randomUUID().toString());
                Intent updDoc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageLoadFile));
                sendBroadcast(updDoc);
                ToastUtils.showShort("保存成功！");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            com.yanzhenjie.permission.b_2.a(self)
                    .a()
                    .a(com.yanzhenjie.permission.d_2.a_2.i)
                    .a(this::saveQrBitmap)
                    .b(InviteFriendsAc::onPermissionDenied)
                    .s_();
        }

    }

    /**
     * A denial leaves the screen unchanged and shows no message.
     */
    private static void onPermissionDenied(List list) {
    }

    /**
     * Granted callback of the permission request; the list is not read. Unlike saveImage, any
     * typeFrom other than 1 or 2 falls back to posterLayout here.
     */
    private void saveQrBitmap(List list) {
        File imageLoadFile = new File(PathUtils.getExternalPicturesPath(), UUID.randomUUID().toString() + typeFrom + "fuka" + ".jpg");
        if (imageLoadFile.exists()) {
            imageLoadFile.delete();
        }
        View poster = typeFrom == 1 ? binding.typeOnePosterLayout : typeFrom == 2 ? binding.typeTwoPosterLayout : binding.posterLayout;
        ImageUtils.save(ImageUtils.view2Bitmap(poster), imageLoadFile, Bitmap.CompressFormat.JPEG);
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), imageLoadFile.getAbsolutePath(), imageLoadFile.getName(), UUID.randomUUID().toString());
            Intent updDoc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageLoadFile));
            sendBroadcast(updDoc);
            ToastUtils.showShort("保存成功！");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early with a toast unless the WeChat package is installed. The poster is rendered
     * twice: one copy is written to a file for imagePath, and a separate copy is handed to
     * sendImageToWeChat, which recycles it.
     */
    private void shareToSession(View view) {
        if (!PackageUtils.isInstallAvilible(self, "com.tencent.mm")) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        if (typeFrom == 0 || typeFrom == 3) {
            imagePath = saveBitmapToFile(ImageUtils.view2Bitmap(binding.posterLayout));
            // isCircle false selects WXSceneTimeline in sendImageToWeChat.
            sendImageToWeChat("fuka" + System.currentTimeMillis(), false, ImageUtils.view2Bitmap(binding.posterLayout), imagePath);
        } else if (typeFrom == 1) {
            imagePath = saveBitmapToFile(ImageUtils.view2Bitmap(binding.typeOnePosterLayout));
            sendImageToWeChat("fuka" + System.currentTimeMillis(), false, ImageUtils.view2Bitmap(binding.typeOnePosterLayout), imagePath);
        } else if (typeFrom == 2) {
            imagePath = saveBitmapToFile(ImageUtils.view2Bitmap(binding.typeTwoPosterLayout));
            sendImageToWeChat("fuka" + System.currentTimeMillis(), false, ImageUtils.view2Bitmap(binding.typeTwoPosterLayout), imagePath);
        }
    }

    /**
     * Same flow as shareToSession, but isCircle true selects WXSceneSession.
     */
    private void onLoadRetry(View view) {
        if (!PackageUtils.isInstallAvilible(self, "com.tencent.mm")) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        if (typeFrom == 0 || typeFrom == 3) {
            imagePath = saveBitmapToFile(ImageUtils.view2Bitmap(binding.posterLayout));
            sendImageToWeChat("fuka" + System.currentTimeMillis(), true, ImageUtils.view2Bitmap(binding.posterLayout), imagePath);
        } else if (typeFrom == 1) {
            imagePath = saveBitmapToFile(ImageUtils.view2Bitmap(binding.typeOnePosterLayout));
            sendImageToWeChat("fuka" + System.currentTimeMillis(), true, ImageUtils.view2Bitmap(binding.typeOnePosterLayout), imagePath);
        } else if (typeFrom == 2) {
            imagePath = saveBitmapToFile(ImageUtils.view2Bitmap(binding.typeTwoPosterLayout));
            sendImageToWeChat("fuka" + System.currentTimeMillis(), true, ImageUtils.view2Bitmap(binding.typeTwoPosterLayout), imagePath);
        }
    }


    /**
     * Compresses at quality 100 into memory. When isRecycle is true the bitmap is recycled
     * afterwards, so the caller must not use it again. The bytes are taken before the stream is
     * closed.
     */
    public static byte[] bitmapToJpegBytes(Bitmap image, boolean isRecycle) {
        ByteArrayOutputStream barr = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, barr);
        if (isRecycle) {
            image.recycle();
        }
        byte[] result = barr.toByteArray();
        try {
            barr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into a "fuka" folder under the external storage
     * root, named "<current millis>.jpg". It returns that folder path plus "/" plus the name, or
     * an empty string if writing throws IOException.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "fuka";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        //设置文件名称
        String fileName = System.currentTimeMillis() + ".jpg";
        File pictureFile = new File(file, fileName);

        try {
            FileOutputStream postdFos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, postdFos);
            postdFos.flush();
            postdFos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty result makes sendImageToWeChat embed the bitmap instead of pointing at a
            // file.
            return "";
        }
        return path + "/" + fileName;
    }

    /**
     * @param path 本地图片路径
     */
    public void sendImageToWeChat(String type, boolean isCircle, Bitmap bitmap, String path) {
        // A non-blank path makes the image object refer to that file; otherwise the bitmap itself
        // is put into the object.
        WXImageObject imgObj;
        if (!StringUtil.isBlank(path)) {
            imgObj = new WXImageObject();
            imgObj.setImagePath(path);
        } else {
            imgObj = new WXImageObject(bitmap);
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap bmp = bitmap;
        // The thumbnail is always 200 by 200 whatever the poster's aspect ratio. The caller's
        // bitmap is recycled right after scaling, which is why each share call passes a fresh
        // render.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        // bitmapToJpegBytes also recycles the thumbnail once its bytes are taken.
        msg.thumbData = bitmapToJpegBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // type already holds "fuka" plus a timestamp, so the transaction carries two millisecond
        // values.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true selects WXSceneSession and false selects WXSceneTimeline.
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }
}
