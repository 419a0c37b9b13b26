/*
 * Collects a real name, an ID card number and photos of both sides of the ID card, and submits
 * them for identity verification. Tapping a photo card sets isFrontSide and opens
 * PermissionsActivity with request 597; its answer opens the Matisse picker with request 45482.
 * The picked file is compressed with Luban and uploaded, and the returned URL is stored for the
 * side isFrontSide names when the response arrives. Text watchers keep realName and idCardNumber
 * in step with the fields and toggle the submit button. On submit the fields are validated, the
 * two URLs are joined with a comma, and success saves the ID number to UserInfo.
 */
package com.ixbeto.ynfl.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityIdFenAuthBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.AuthViewModel;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.ui.permissions.PermissionsActivity;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.GifSizeFilter;
import com.ixbeto.ynfl.weight.GlideImageEngine;
import com.zhihu.matisse.b_2;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class VerifiedAuthActivity extends BaseActivityWithHeader<AuthViewModel, ActivityIdFenAuthBinding> {
    private OrderApi authRepository;

    /**
     * Server URL of the front photo, set by a successful upload; it stays empty until then and is
     * sent even if still empty.
     */
    private String frontImageUrl = "";
    private String backImageUrl = "";
    private String pendingText = "";
    private String pendingText2 = "";
    /**
     * Names the card that the next uploaded photo belongs to; the card click handlers set it, and
     * the upload response reads it.
     */
    public boolean isFrontSide = true;
    /**
     * Copy of the name field text; updateSubmitState refreshes it on every edit and the submit
     * handler reads it.
     */
    private String realName = "";
    private String idCardNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_fen_auth;
    }

    @Override
    protected void bindViewModel(ActivityIdFenAuthBinding binding, AuthViewModel viewModel) {

    }

    @Override
    protected AuthViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
        binding.tvPhone.setText(UserInfo.get().mobile);
        authRepository = new OrderApi();
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
               updateSubmitState();
            }
        });
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        binding.ivIdCardFront.setOnClickListener(view -> onFrontPhotoClick(view));
        binding.ivIdCardBack.setOnClickListener(view -> onBackPhotoClick(view));
        binding.tvSubmit.setOnClickListener(view -> onNavigationClick(view));
        // Submit starts unclickable; updateSubmitState makes it clickable once both fields have
        // text.
        binding.tvSubmit.setClickable(false);
    }
    private void onFrontPhotoClick(View view) {
        isFrontSide = true;
        requestPermissions();
    }

    private void onBackPhotoClick(View view) {
        isFrontSide = false;
        requestPermissions();
    }
    private void onNavigationClick(View view) {
        // The checks run in order: empty name, empty ID number, then format through
        // ToolUtils.checkIcNumber. The first failure shows a toast and stops. Photos are not
        // checked, so a side that was never uploaded goes out as an empty string.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShort( "姓名不可为空");
            return;
        }
        if (TextUtils.isEmpty(idCardNumber)) {
            ToastUtils.showShort( "身份证号不可为空");
            return;
        }
        if (!ToolUtils.checkIcNumber(idCardNumber)) {
            ToastUtils.showShort( "请输入正确身份证号");
            return;
        }
        // Example: front "a.jpg" with no back upload gives "a.jpg," as the joined URL string.
        submitAuth(String.format("%s,%s", frontImageUrl, backImageUrl), realName, idCardNumber);
    }
    private void submitAuth(String urls, String name , String idCard) {
        // The mobile number from UserInfo is sent along with the joined URLs, the name and the ID
        // number.
        authRepository.submitPersonAuth(urls, name, idCard,UserInfo.get().mobile, new ProgressSubscriber<ResultObBean>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean value) {
                 handleResult(value);
            }
            void handleResult(ResultObBean res) {
                if (res.getStatus()) {
                    // On success the screen is left via onBackPressed, and then the ID number is
                    // written into the local UserInfo and saved.
                    VerifiedAuthActivity.this.onBackPressed();
                    ToastUtils.showShort("实名校验成功");
                    UserInfo info = UserInfo.get();
                    info.idCard = idCard;
                    info.save();
                } else {
                    // A false status shows the server's message and keeps the screen open so the
                    // user can correct and resubmit.
                    ToastUtils.showShort(res.getStatusMessage());
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }

    /**
     * Reads both fields rather than the edited Editable, so either watcher refreshes both cached
     * values. The button is unclickable with color_e0 while either field is empty, and clickable
     * with colorPrimary otherwise.
     */
    public void updateSubmitState() {
        realName = binding.etName.getText().toString();
        idCardNumber = binding.etIdCard.getText().toString();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCardNumber)) {
            binding.tvSubmit.setClickable(false);
            binding.tvSubmit.setBackgroundColor(getResources().getColor(R.color.color_e0));
        } else {
            binding.tvSubmit.setClickable(true);
            binding.tvSubmit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }
    /**
     * Storage and camera permissions, requested through PermissionsActivity before the picker is
     * opened.
     */
    static final String[] PERMISSIONS = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 45482 is the picker started by openImagePicker, and only a RESULT_OK result is
        // uploaded. For request 597 the picker opens only when the permission screen returns
        // result code 0; any other code leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 45482) {
            File file = new File(getPathFromResult(data));
            uploadImage(file);
        }
        // back from the permission screen: open the picker
        if (requestCode == 597 && resultCode == 0) {
            openImagePicker(45482);
        }
    }
    private void requestPermissions() {
        // Request code 597 lets onActivityResult tell the permission screen's answer apart from
        // the picker's.
        PermissionsActivity.startForResult(this, 597, PERMISSIONS);
    }
    private void openImagePicker(int requestCode) {
        // The chained builder calls configure the Matisse picker. They include a capture strategy
        // using the app's file provider authority, a GifSizeFilter and the Glide image engine. The
        // request code goes to the last call, and onActivityResult matches it against 45482.
        com.zhihu.matisse.a_2.a(this)
                .a( b_2.a(), false)
                .b( true)
                .c( true)
                .a(new CaptureStrategy(true, "com.ixbeto.ynfl.fileprovider"))
                .b(true)
                .a(true)
                .d(true)
                .c(10)
                .e(true)
                .b(1)
                .a(R.style.Matisse_Light)
                .a(new GifSizeFilter(320, 320, 5242880))
                .e(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .d(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .a(0.85f)
                .a(new GlideImageEngine())
                .f(requestCode);
    }

    /**
     * Walks every selected URI but keeps only the path of the last one. An empty selection returns
     * an empty string, which then becomes the File passed to uploadImage.
     */
    private String getPathFromResult(Intent data) {
        String path;
        List<Uri> mSelected = com.zhihu.matisse.a_2.a(data);
        String lastPath = "";
        int i = 0;
        while (i < mSelected.size()) {
            if (getFilePath(this, mSelected.get(i)) == null) {
                // When no path can be resolved, one is built from the external storage root plus
                // the URI path with "my_images" replaced by "Pictures". Example: a URI path of
                // "/my_images/a.jpg" becomes "<external root>/Pictures/a.jpg".
                path = Environment.getExternalStorageDirectory() + mSelected.get(i).getPath().replace("my_images", "Pictures");
            } else {
                path = getFilePath(this, mSelected.get(i));
            }
            i++;
            lastPath = path;
        }
        return lastPath;
    }
    /**
     * A URI with no scheme or the file scheme gives its own path. The content scheme gives the
     * "_data" column of the first row the resolver returns. Any other scheme, a null URI, a null
     * cursor, no rows or a missing column gives null.
     */
    public static String getFilePath(Context context, Uri uri) {
        String path = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                // The cursor is closed before returning, whether or not a row was found.
                cursor.close();
                return path;
            }
            return path;
        }
        return path;
    }

    /**
     * Compresses the photo first, then uploads the compressed file. On success the returned URL
     * goes to the side chosen by isFrontSide, and the compressed local file is shown in that
     * card's image view. A failed response or upload error leaves the stored URL as it was; a
     * failed response shows no message, while an upload or compression error shows one.
     */
    public void uploadImage(File file) {
        top.zibin.luban.e_2.a(this)
                .a(10)
                .a(file)
                .a(new OnCompressListener() {
                    @Override public void onStart() { }
                    // file1 is the compressed output from Luban, and it is both uploaded and
                    // shown, not the file the picker returned.
                    @Override public void onSuccess(File file1) {
                        authRepository.uploadFile(file1, new ProgressSubscriber<ResultObBean>(new ApiCallback<ResultObBean>() {
                            @Override
                            public void onNext(ResultObBean value) {
                                handleResult(value);
                            }
                            void handleResult(ResultObBean res) {
                                if (res.getStatus()) {
                                    // isFrontSide is read only when the upload answers, so the URL
                                    // and preview go to whichever card was tapped most recently.
                                    if (isFrontSide) {
                                        frontImageUrl = res.getResultValue();
                                        com.bumptech.glide.b_2.a(VerifiedAuthActivity.this)
                                                .a(file1.getAbsolutePath())
                                                .a(binding.ivIdCardFront);
                                    } else {
                                        backImageUrl = res.getResultValue();
                                        com.bumptech.glide.b_2.a(VerifiedAuthActivity.this)
                                                .a(file1.getAbsolutePath())
                                                .a(binding.ivIdCardBack);
                                    }
                                }
                            }
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.showShort(msg);
                            }
                        }, VerifiedAuthActivity.this));
                    }
            @Override
            public void onError(Throwable e) { ToastUtils.showShort("上传失败"); }
        }).a();
    }
}
