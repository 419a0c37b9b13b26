/*
 * Lets the user replace the card image behind a shareable card link, or go back to the default
 * image. The upload button first requests camera and storage permissions and then opens a gallery
 * picker. The picked image is passed to startCrop, and the result returned with request code 69 is
 * compressed and uploaded through ImageUploader. Its success callback sends the returned URL to
 * updateCardImage with from = 0; the title-bar button sends an empty URL with from = 1. On success
 * a UserInfoRefreshEvent is posted and the link text is re-read from UserInfo 500 ms later.
 */
package com.ixbeto.ynfl.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.yalantis.ucrop.b_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityFokaCustomizationBinding;
import com.ixbeto.ynfl.dialog.TakePhotoZJZDialog;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.listener.ImageLoadListener;
import com.ixbeto.ynfl.mvvm.home.ImageUploader;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.e_2;
import top.zibin.luban.f;

public class FokaCustomizationAc extends BaseActivityWithHeader<ViewModel, ActivityFokaCustomizationBinding>
        implements TakePhotoZJZDialog.PhotoSelectListener, ImageLoadListener {

    private UserApi customizationModel;
    /**
     * Request code for the gallery chooser, matched in onActivityResult.
     */
    private int pickImageRequestCode = 1;
    private BasePopupView loadingPopup;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Only this option type from the photo dialog's select callback opens the gallery; other types
     * are ignored.
     */
    private int galleryOptionType = 2;
    /**
     * Set from the result that arrives with request code 69. It decides in onUploadImageSuccess
     * whether the buttons are relabelled, and it is shown in ivCard after a successful update. It
     * stays null until that result arrives.
     */
    private Uri cropUri;
    private ImageUploader uploadUtils;

    @Override
    protected void initView() {
        // Install an empty VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        headerBinding.titleBar.tvRight.setText("使用默认福卡");
        headerBinding.titleBar.tvRight.setOnClickListener(this::useDefaultCard);
        binding.tvCopyLink.setOnClickListener(this::copyCardLink);
        uploadUtils = new ImageUploader(this, this);

        loadingPopup = new com.lxj.xpopup.a_2.a_3(activity).a(new TakePhotoZJZDialog(activity, this, 1));
        customizationModel = new UserApi();

        // A stored custom image URL means the user already has a custom card, so the default
        // option is shown and the upload button offers a re-upload.
        if (!TextUtils.isEmpty(UserInfo.get().cardImageUrl)) {
            headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
            binding.tvUpload.setText("重新上传");
        }
        GlideLoader.loadDefaultCard(activity, UserInfo.get().cardImageUrl, binding.ivCard);
        binding.tvUpload.setOnClickListener(this::requestPermissionsAndPick);
        binding.tvOpenLink.setOnClickListener(this::onNavigationClick);
        // The same text is rebuilt in refreshCardLinkText after an update.
        binding.tvCardLink.setText(UserInfo.get().cardLink + "\n注意：请完整复制该链接，不要修改哦~");
    }

    private void useDefaultCard(View v) {
        // An empty URL together with from = 1 marks the default-card path in uploadCardImage.
        uploadCardImage("", 1);
    }

    private void copyCardLink(View v) {
        ToolUtils.copy(activity, UserInfo.get().cardLink);
        ToastUtils.showShort("复制成功");
    }

    private void requestPermissionsAndPick(View v) {
        // The gallery opens only when the permissions are granted; a denial just shows a toast.
        PermissionUtils.a(activity, PERMISSIONS)
                .a(FokaCustomizationAc::configurePermissionRequest)
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        openGallery();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtils.showShort("权限不足");
                    }
                })
                .b();
    }

    private static void configurePermissionRequest(PermissionUtils.b_2.a_2 request) {
        request.a(true);
    }

    private void onNavigationClick(View v) {
        SystemWebActivity.startWebPage(activity, UserInfo.get().cardLink);
    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        // From API 19 on, the chooser is limited to JPEG and PNG; on older versions any image type
        // can be picked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"),
                pickImageRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are only handled for RESULT_OK. A picker result without a data URI
        // shows an error toast instead of continuing.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    startCrop(selectedImage);
                } else {
                    ToastUtils.showShort("图片出错");
                }
            } else if (requestCode == 69) {
                // The path of the returned URI is used as a local file for compressAndUpload.
                cropUri = b_2.a(data);
                String resultUri = cropUri.getPath();
                compressAndUpload(new File(resultUri));
            }
        }
        // This check sits outside the RESULT_OK block, so a result code of 96 from any request
        // shows the toast asking the user to pick and crop again.
        if (resultCode == 96) {
            ToastUtils.showShort("请重新选择图片裁剪");
        }
    }

    private void startCrop(Uri imgPath) {
        // The millisecond timestamp suffix gives each call a distinct destination file in the
        // cache directory.
        String destinationFileName = "SampleCropImage";
        destinationFileName += System.currentTimeMillis();

        b_2.a_2 options = new b_2.a_2();
        options.m(true);

        b_2.a(imgPath, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .a(16, 9)
                .a()
                .a(2, 1)
                .a(this);
    }

    /**
     * The onSuccess callback receives a file and passes it to ImageUploader; the upload result
     * comes back through onUploadImageSuccess or onUploadImageError.
     */
    public void compressAndUpload(File file) {
        e_2.a(this)
                .a(10)
                .a(file)
                .a(new f() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        FokaCustomizationAc.this.uploadUtils.upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                    }
                })
                .a();
    }

    @Override
    public void onUploadImageSuccess(ResultObBean t) {
        if (cropUri != null) {
            headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
            binding.tvUpload.setText("重新上传");
        }
        uploadCardImage(t.getResultValue(), 0);
    }

    @Override
    public void onUploadImageError(String msg) {
        ToastUtils.showShort("上传失败");
    }

    /**
     * from is 1 for the default card and 0 for an uploaded image. On success, the default path
     * hides the default option and shows the default image, while the upload path shows cropUri. A
     * failed status or a request error shows the default image and the "去上传" label again, without
     * changing the default option's visibility.
     */
    private void uploadCardImage(String imageUrl, int from) {
        customizationModel.updateCardImage(imageUrl, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultNewObBean) result);
            }

            public void handleResult(ResultNewObBean result) {
                com.e.a.a_2.b("info", "-----------------resultUri-" + cropUri);
                if (result.getStatus()) {
                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                    if (from == 1) {
                        headerBinding.titleBar.tvRight.setVisibility(View.GONE);
                        binding.tvUpload.setText("去上传");
                        GlideLoader.loadDefaultCard(activity, "", binding.ivCard);
                    } else {
                        binding.ivCard.setImageURI(cropUri);
                    }

                    // Runs only after a successful update.
                    scheduleCardLinkRefresh();
                } else {
                    binding.tvUpload.setText("去上传");
                    GlideLoader.loadDefaultCard(activity, "", binding.ivCard);
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                binding.tvUpload.setText("去上传");
                GlideLoader.loadDefaultCard(activity, "", binding.ivCard);
            }
        }, this));
    }

    private void scheduleCardLinkRefresh() {
        // The link text is re-read from UserInfo 500 ms later rather than right away, so it shows
        // whatever cardLink holds at that moment.
        new Handler().postDelayed(this::refreshCardLinkText, 500);
    }

    private void refreshCardLinkText() {
        binding.tvCardLink.setText(UserInfo.get().cardLink + "\n注意：请完整复制该链接，不要修改哦~");
    }

    @Override
    public void select(int type) {
        if (type == galleryOptionType) {
            openGallery();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foka_customization;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityFokaCustomizationBinding binding, ViewModel viewModel) {
        setTitle("福卡定制");
    }
}
