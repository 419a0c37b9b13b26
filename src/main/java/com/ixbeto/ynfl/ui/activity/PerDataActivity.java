/*
 * Edits the signed-in user's profile (nickname, gender, birthday and avatar), showing values from
 * the UserInfo singleton and sending them in one updateUserInfo call when the "保存" title button is
 * pressed. The avatar path runs from the permission screen to the picture source dialog, camera or
 * gallery, path lookup, Luban compression, upload through ImageUploader, and finally avatarUrl,
 * which the save request carries. dataModified is raised by edits and uploads and decides whether
 * leaving through the toolbar arrow or back key first asks for confirmation. userViewModel is
 * registered with AppActivityManager in bindViewModel and unregistered in onDestroy.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.databinding.ActivityPerDataBinding;
import com.ixbeto.ynfl.dialog.ChoosePicTypeDialog;
import com.ixbeto.ynfl.dialog.ChooseSexDialog;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.listener.AvatarUpdateListener;
import com.ixbeto.ynfl.listener.ImageLoadCallback;
import com.ixbeto.ynfl.listener.ImageLoadListener;
import com.ixbeto.ynfl.mvvm.home.ImageUploader;
import com.ixbeto.ynfl.mvvm.home.LoginPresenter;
import com.ixbeto.ynfl.mvvm.viewmodel.UserViewModel;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.ui.permissions.PermissionsActivity;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.PathUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PerDataActivity extends BaseActivityWithHeader<ViewModel, ActivityPerDataBinding> implements ChoosePicTypeDialog.PicTypeListener, ChooseSexDialog.SexSelectListener, AvatarUpdateListener, ImageLoadCallback, ImageLoadListener {

    /**
     * Requested with code 597 before choosing an avatar; the camera permission is included because
     * the camera is one of the two picture sources.
     */
    static final String[] storagePermissions = new String[]{ 
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    static final String[] locationPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private UserApi userInfoVm;

    private ImageUploader uploadViewModel;
    private UserViewModel userViewModel;
    /**
     * Source image for processPickedImage: set by captureImage before the camera starts, or by the
     * gallery result in onActivityResult.
     */
    private Uri imageUri;
    private String photoPath;


    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private String picPath = "";
    private String avatarUrl;

    /**
     * Set to true by a nickname change, a sex or birthday pick, or any upload reply; nothing sets
     * it back to false, so it only decides whether leaving asks for confirmation.
     */
    private boolean dataModified;

    private LoginPresenter avatarViewModel;
    private BasePopupView sexDialog;

    private BasePopupView picTypeDialog;

    private TimePickerView birthdayPicker;

    @Override
    protected void bindViewModel(ActivityPerDataBinding viewDataBinding, ViewModel baseVM) {
        viewDataBinding.setActivity(this);
        // Registered here and unregistered in onDestroy, so both calls must stay paired.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        AppActivityManager.getInstance().register(userViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume rather than once in initView, so a mobile number changed while
        // this screen was in the background appears on return.
        binding.tvMobile.setText(UserInfo.get().mobile);
    }

    @Override
    protected void initView() {
        setTitle("个人资料");
        initPicker();

      // The watcher is attached before etNickname is filled below, so the initial setText passes
      // through onTextChanged; a non-null stored nickname equals that text and leaves dataModified
      // false.
      setupNicknameListener();
        
        headerBinding.titleBar.toolbar.setNavigationOnClickListener(v -> onHeaderBackClick(v));

        userInfoVm = new UserApi();
        sexDialog = new XPopup.Builder(this).asCustom(new ChooseSexDialog(this, this));
        uploadViewModel = new ImageUploader(this, this,this,null);
        avatarViewModel = new LoginPresenter(this, this);
        picTypeDialog = new XPopup.Builder(this).asCustom(new ChoosePicTypeDialog(this, this));
        binding.etNickname.setText(UserInfo.get().nickName);
        com.e.a.a.a((Object) UserInfo.get().idCard);
        // The ID card row shows only when no ID card number is stored.
        if (TextUtils.isEmpty(UserInfo.get().idCard)) {
            binding.layoutIdCard.setVisibility(View.VISIBLE);
        } else {
            binding.layoutIdCard.setVisibility(View.GONE);
        }
        // gender -1 means none chosen and shows the placeholder; 0 shows "男" and any other value
        // "女", the same mapping saveUserInfo reverses.
        if (UserInfo.get().gender == -1) {
            binding.tvSex.setText("请选择");
        } else {
            binding.tvSex.setText(UserInfo.get().gender == 0 ? "男" : "女");
        }
        if (TextUtils.isEmpty(UserInfo.get().birthday)) {
            binding.tvBirthday.setText("请选择");
        } else {
            binding.tvBirthday.setText(UserInfo.get().birthday);
        }
        // The region row appears only when a district id exists, showing province, city and
        // district joined with no separator.
        if (TextUtils.isEmpty(UserInfo.get().getDistrictId())) {
            binding.layoutRegion.setVisibility(View.GONE);
        } else {
            binding.layoutRegion.setVisibility(View.VISIBLE);
            binding.tvRegion.setText(UserInfo.get().province+UserInfo.get().city+UserInfo.get().district);
        }
        GlideLoader.loadHead(this,UserInfo.get().userImage,binding.ivHead);
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("保存");
        headerBinding.titleBar.tvRight.setOnClickListener(v -> onNavigationClick(v));
        // The layoutSwitch row follows the "SwitchCheck" preference and stays hidden when it is
        // missing.
        if (SPUtils.getBoolean("SwitchCheck",false)){
            binding.layoutSwitch.setVisibility(View.VISIBLE);
        }else {
            binding.layoutSwitch.setVisibility(View.GONE);
        }
    }
    private void onHeaderBackClick(View it) {
        // Same rule as the back key in onKeyDown: unsaved edits lead to the confirmation dialog,
        // otherwise the screen closes at once.
        if (dataModified) {
            showExitDialog();
        }else {
            finishCurrentActivity();
        }

    }

    private void onNavigationClick(View it) {
        saveUserInfo();
    }

    private void setupNicknameListener() {
        binding.etNickname.setOnFocusChangeListener((v, hasFocus) -> onNicknameFocusChange(v, hasFocus));
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text that differs from the stored nickname marks the page as edited; typing
                // back to the original text does not clear the flag.
                if (!s.toString().equals(UserInfo.get().nickName)) {
                    dataModified = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void onNicknameFocusChange(View it, boolean hasFocus) {
                    if (!hasFocus) {
                        ToolUtils.hidePan(binding.etNickname,activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().unregister(userViewModel);
    }
    public void onClick(View v1) {
        switch (v1.getId()){
            // The avatar row first opens the permission screen; its result (code 597) is what
            // shows the picture source dialog in onActivityResult.
            case R.id.rl_head_icon:
                ToolUtils.hidePan(binding.etNickname,activity);
                requestStoragePermission();

                break;
            case R.id.rl_sex:
                ToolUtils.hidePan(binding.etNickname,activity);
                sexDialog.h();
                break;
            case R.id.rl_shengri:
                ToolUtils.hidePan(binding.etNickname,activity);
                birthdayPicker.d();
                break;
            default:


                break;

        }
    }

    private void saveUserInfo() {
        // "男" maps to 0, the "请选择" placeholder keeps the stored gender, and any other text maps to 1.
        int gender = binding.tvSex.getText().toString().equals("请选择") ? UserInfo.get().gender
                : (!binding.tvSex.getText().toString().equals("男") ? 1 : 0);
        // The birthday goes as displayed, or the stored value if never picked. avatarUrl is null
        // unless an upload succeeded on this screen.
        String birthday = binding.tvBirthday.getText().toString();
        if (birthday.equals("请选择")) {
            birthday = UserInfo.get().birthday;
        }
        // On a true status this posts UserInfoRefreshEvent on EventBus, shows a toast and closes
        // the screen; a false status or a network error only shows a toast and leaves the user
        // here to retry.
        userInfoVm.updateUserInfo(ToolUtils.trimSpace(binding.etNickname), String.valueOf(gender),birthday, avatarUrl, new ProgressSubscriber<ResultNewObBean>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleResult((ResultNewObBean) resultObBean);
            }

            public void handleResult(ResultNewObBean resultObBean) {
                if (resultObBean.getStatus()){
                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                    ToastUtils.showShort("保存成功");
                    finishCurrentActivity();
                }else {
                    ToastUtils.showShort(resultObBean.getStatusMessage());
                }

            }

            @Override
            public void onError(int state, String msg) {
                ToastUtils.showShort(msg);
            }
        },this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      // Camera result: imageUri was already set by captureImage before the camera started, so only
      // the result code is checked.
      if(requestCode == 100){
          if (resultCode == Activity.RESULT_OK) {
                  processPickedImage();

          }
      } else if (requestCode == 101) {
          if (resultCode == Activity.RESULT_OK) {
              // Gallery result: a URI whose text contains "video" is not used, and the block below
              // shows a toast for it whatever the result code.
              if (!data.getData().toString().contains("video")) {
                  imageUri = data.getData();
                  processPickedImage();
              }
          }

          //选择图片类型，不是视频
          if (data != null) {
              if (data.getData() != null) {
                  if (data.getData().toString().contains("video")) {
                      ToastUtils.showShort("请重新选择正确的图片格式");
                  }
              }
          }
      }
        // 597 is the permission screen's reply; result code 0, the value of
        // Activity.RESULT_CANCELED, shows the picture source dialog, and any other code does
        // nothing.
        if (requestCode == 597) {
            if (resultCode == 0) {
                picTypeDialog.h();
            }
        }
    }

    private void processPickedImage() {
        try {
            // Resolves the content or file URI into a filesystem path; any exception here or while
            // starting compression ends in the "文件异常" toast and no upload.
            this.picPath = PathUtils.getPath(this, this.imageUri);
            compressAndUpload(new File(picPath));

        } catch (Exception e) {
            ToastUtils.showShort("文件异常");
        }
    }


    @Override
    public void onGetImageSuccess(ResultObBean resultObBean) {
        Glide.with(this).load(resultObBean.getResultValue()).into(binding.ivHead);
    }

    @Override
    public void onGetImageError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onUploadImageSuccess(ResultObBean resultObBean) {
        // dataModified is raised on every reply, including a failed status; on success the
        // returned value is both sent to updateAvatar and kept in avatarUrl for the next save.
        dataModified = true;
        if (resultObBean.getStatus()){
            uploadViewModel.updateAvatar(resultObBean.getResultValue());
            avatarUrl = resultObBean.getResultValue();
        }  else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }

    }

    @Override
    public void onUploadImageError(String msg) {
        ToastUtils.showShort(msg);

    }

    public void compressAndUpload(File path) {
        // Only the compressed file handed to onSuccess is uploaded; a compression error shows
        // "上传失败" without any upload.
        Luban.with(this)
                .a(10)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadViewModel.uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                        // TODO 当压缩过程出现问题时调用
                    }
                }).a();
    }

    @Override
    public void onAvatarUpdated(ResultObBean resultObBean) {
        if (resultObBean.getStatus()){
            ToastUtils.showShort("头像上传成功");

        } else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onSexSelected(String sex) {
        dataModified = true;
        binding.tvSex.setText(sex);
    }

    private void initPicker() {
        // Only year, month and day wheels are shown, the range runs from the same day 60 years ago
        // up to now, and the picker opens on today; a chosen date of 12 May 1990 is written as
        // "1990-05-12", the text saveUserInfo sends.
        birthdayPicker = new TimePickerBuilder(this, (date, v) -> {
            binding.tvBirthday.setText(dateFormat.format(date));
            dataModified = true;
        }).a(getResources().getColor(R.color.colorAccent))
                .b(getResources().getColor(R.color.light_black))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(getMinDate(), getMaxDate())
                .setDate(getMaxDate())
                .build();
    }
    private Calendar getMinDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracts 60 from the year only, so the month and day stay today's.
        calendar.add(Calendar.YEAR, -60);

        return calendar;
    }
    private Calendar getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
      
        return calendar;
    }


    private void requestStoragePermission() {
        PermissionsActivity.startForResult(this, 597, storagePermissions);
    }
    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

        // The first back press with unsaved edits opens the confirmation dialog and consumes the
        // key; held-down repeats skip this check.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dataModified) {
                showExitDialog();
                return true;
            }
        }

        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any other back press closes the screen directly without saving, and the method still
            // returns false.
            finishCurrentActivity();
        }
        return false;
    }

    private void showExitDialog() {
        // Confirming drops the unsaved edits and closes the screen; cancelling only dismisses the
        // dialog.
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_canceel_gx, null, false);
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tv = view.findViewById(R.id.tv);
        TextView tv1 = view.findViewById(R.id.tv_title);
        TextView tvSubmit = view.findViewById(R.id.ture);
        tv.setVisibility(View.VISIBLE);
        tvSubmit.setText("确认");
        tv.setText("确定退出编辑？");
        tv1.setText("退出后编辑过的信息将不保存");
        tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
        tvSubmit.setOnClickListener(v -> onExitConfirm(dialog, v));
        dialog.setContentView(view);
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onExitConfirm(Dialog dialog, View b) {
        dialog.dismiss();
        finishCurrentActivity();
    }

    @Override
    public void onPicType(int type) {
        // Type 0 opens the camera; any other value opens the gallery chooser.
        if (type == 0) {
            captureImage();
        } else {
            pickImageFromGallery();
        }
    }
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }
    private void captureImage() {
        File photoFile = null;
        Uri photoUri = null;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断系统中是否有处理该 Intent 的 Activity
        if (camera.resolveActivity(getPackageManager()) != null) {
            // From Android 10 the photo target is a URI from PathUtils.createImageUri; earlier
            // versions create a file and, from Android 7, wrap it with the
            // "<package>.fileprovider" authority, since a plain file URI cannot be shared with the
            // camera app there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = PathUtils.createImageUri(this);
            } else {
                try {
                    photoFile = PathUtils.createImageFile(this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    // 保存照片路径
                    photoPath = photoFile.getAbsolutePath();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Stored before the camera starts because the camera result branch reads no data from
            // the returned Intent; processPickedImage then uses imageUri.
            imageUri = photoUri;

            // When no target URI could be made, e.g. createImageFile threw, the camera is not
            // started and the user gets no message.
            if (photoUri != null) {
                // 设置图片保存的位置
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app store the photo at a FileProvider or
                // MediaStore URI it does not own.
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.startActivityForResult(camera, 100);//开启相机activity返回返回码
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_data;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
