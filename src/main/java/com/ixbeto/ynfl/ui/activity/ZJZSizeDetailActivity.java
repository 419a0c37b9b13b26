/*
 * Shows the print, pixel, PPI and file-size requirements of one photo specification and turns a
 * user photo into a submitted order. initData reads the IdentityListInfo extra, fills the name and
 * image, and asks the view model for the size detail. bindSizeDetail then fills the remaining
 * fields and the background-colour list. Tapping tvPhoto leads through a permission check and a
 * choice dialog to the camera or the album. onActivityResult passes each resulting file through
 * compressImage and uploadImage. A successful upload stores the returned value in the shared
 * submitOrder and submits it, and handleOrderResult opens ZJZEditPhotoActivity with the order id,
 * the size detail and the matched colours.
 */
package com.ixbeto.ynfl.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.yanzhenjie.permission.b_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ColorAdapter;
import com.ixbeto.ynfl.api.UploadApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ZJZSizeDetailBinding;
import com.ixbeto.ynfl.dialog.TakePhotoZJZDialog;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentityListInfo;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ZJZSubmitOrder;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityPhotoViewModel;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.UUIDTool;
import com.ixbeto.ynfl.weight.GifSizeFilter;
import com.ixbeto.ynfl.weight.GlideImageEngine;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ZJZSizeDetailActivity extends BaseVMActivity<IdentityPhotoViewModel, ZJZSizeDetailBinding> {

    /**
     * Distinct request codes let onActivityResult tell an album pick from a camera capture; the
     * album flow passes REQUEST_CODE_CHOOSE as its final builder call.
     */
    private static final int REQUEST_CODE_CHOOSE = 45482;
    private static final int TAKE_PHOTO_REQUEST = 45483;

    private IdentityListInfo listInfo;
    private ColorAdapter sizeAdapter;
    /**
     * One order object shared across the whole flow: initData sets Guid and ProductId,
     * bindSizeDetail replaces ProductId with the detail's Id, and uploadImage fills Image just
     * before submitting.
     */
    private ZJZSubmitOrder submitOrder = new ZJZSubmitOrder();
    private IdentitySizeDetail sizeDetail;
    /**
     * Both permissions are checked before the photo-choice dialog opens, and onLoadRetry requests
     * them when the check fails.
     */
    private static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private UploadApi uploadApi;
    /**
     * Set only in getLayoutId; the permission check, dialog, camera URI, compression and upload
     * all use it, so they rely on getLayoutId having run first.
     */
    private ZJZSizeDetailActivity activity;
    @Override
    protected void bindBinding(ZJZSizeDetailBinding binding) {
        observeViewModel(binding);

    }

    @Override
    protected IdentityPhotoViewModel createViewModel() {
        // uploadApi is created here and used only by uploadImage.
        uploadApi = new UploadApi();

        return ViewModelProviders.of(this).get(IdentityPhotoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        activity=this;
        return R.layout.activity_z_j_z_size_detail;
    }

    protected void observeViewModel(ZJZSizeDetailBinding binding) {
        // Routes each identitySizeDetail value to bindSizeDetail and each identityBg value to
        // handleOrderResult.
        viewModel.identitySizeDetail.a(this, bean -> bindSizeDetail(binding, bean));
        viewModel.identityBg.a(this, bean -> handleOrderResult(bean));
    }

    private void bindSizeDetail(ZJZSizeDetailBinding binding, ResultObBean<IdentitySizeDetail> bean) {
        // On failure only the status message is shown; sizeDetail keeps its previous value (null
        // before any success) and the fields set by initData stay as they are.
        if (bean.getStatus()) {
            sizeDetail = bean.getData();
            binding.includeTitle.tvTitle.setText(sizeDetail.Name + "规格说明");
            binding.tvName.setText(sizeDetail.Name);
            binding.tvPrice.setText(sizeDetail.Price + "元保存电子照");
            binding.tvPrintSize.setText(sizeDetail.SizePrintWidth + "x" + sizeDetail.SizePrintHeight+"mm");
            binding.tvPixelSize.setText(sizeDetail.SizePixelWidth + "x" + sizeDetail.SizePixelHeight+"px");
            // A PPI of 0 shows the same placeholder text used for an empty Description instead of
            // the number.
            if (sizeDetail.PPI==0){
                binding.tvPpi.setText("无要求");
            }else {
                binding.tvPpi.setText(sizeDetail.PPI+"");
            }
            // The four branches cover every zero/non-zero combination of FileMinSize and
            // FileMaxSize, where 0 means no bound, so exactly one text is set. For example, min 20
            // and max 0 shows only a lower bound of 20kb, while min 10 and max 50 gives a range
            // text with 10kb and then 50kb.
            if (sizeDetail.FileMaxSize==0&&sizeDetail.FileMinSize==0){
                binding.tvFileSize.setText("无要求");
            }else if (sizeDetail.FileMaxSize!=0&&sizeDetail.FileMinSize!=0){
                binding.tvFileSize.setText("在"+sizeDetail.FileMinSize+"kb"+sizeDetail.FileMaxSize+"kb之间");
            }else if (sizeDetail.FileMaxSize==0&&sizeDetail.FileMinSize!=0){
                binding.tvFileSize.setText("不小于"+sizeDetail.FileMinSize+"kb");
            }else if (sizeDetail.FileMaxSize!=0&&sizeDetail.FileMinSize==0){
                binding.tvFileSize.setText("不大于"+sizeDetail.FileMaxSize+"kb");
            }
            // Overwrites the ProductId set from listInfo in initData, so the order carries the
            // detail's Id.
            submitOrder.ProductId = sizeDetail.Id;
            com.e.a.a_2.a((Object) sizeDetail.Id);
            if (TextUtils.isEmpty(sizeDetail.Description)){
                binding.tvDescription.setText("无要求");
            }else{
                binding.tvDescription.setText(sizeDetail.Description);
            }
            com.e.a.a_2.a((Object) new Gson().toJson(sizeDetail.BackGroundColor));
            // Fills the colour list that handleOrderResult later matches against by Name.
            sizeAdapter.setNewData(sizeDetail.BackGroundColor);
        } else {
            ToastUtils.showShort(bean.getStatusMessage());
        }
    }

    private void handleOrderResult(ResultBean<IdentityBg> bean) {
        com.e.a.a_2.a((Object) new Gson().toJson(bean));
        if (bean.getStatus()) {
            Bundle bundle = new Bundle();
            // The bundle carries the order id from getResultValue, the whole size detail, and the
            // returned backgrounds as JSON under "bg".
            bundle.putString("orderId", bean.getResultValue());
            bundle.putSerializable("identitySizeDetail", sizeDetail);
            List<IdentityBg> data = bean.getData();
            // Copies StartColor and EndColor from the adapter colour whose Name equals each
            // returned Color. If several adapter entries share a Name the last one wins, and
            // unmatched entries are left untouched. When either list is empty, the data is
            // serialized unchanged.
            if (CollectionUtils.isNotEmpty(data)&&CollectionUtils.isNotEmpty(sizeAdapter.getData())){
                for (IdentityBg identityBg : data) {
                    for (IdentitySizeDetail.BackGroundColor backGroundColor : sizeAdapter.getData()) {
                        if (identityBg.Color.equals(backGroundColor.Name)){
                            identityBg.EndColor=backGroundColor.EndColor;
                            identityBg.StartColor=backGroundColor.StartColor;
                        }
                    }
                }
            }


            bundle.putString("bg", new Gson().toJson(data));
            openActivity(ZJZEditPhotoActivity.class, bundle);
        } else {
            ToastUtils.showShort(bean.getStatusMessage());
            // A fresh Guid replaces the one just used, so the next submission after a failure does
            // not reuse it.
            submitOrder.Guid = UUIDTool.getUUID();
        }
    }

    @Override
    protected void initData() {
        // The first Guid is created before any upload; handleOrderResult regenerates it only on
        // failure.
        submitOrder.Guid = UUIDTool.getUUID();
        // Requires the IdentityListInfo extra; its Name and Image fill the screen before the
        // detail arrives.
        listInfo = (IdentityListInfo) getIntent().getExtras().getSerializable("IdentityListInfo");
        // Created empty here because bindSizeDetail replaces its data and handleOrderResult reads
        // it later.
        sizeAdapter = new ColorAdapter(null);
        binding.recyclerView.setAdapter(sizeAdapter);
        binding.includeTitle.tvTitle.setText(listInfo.Name + "规格说明");
        binding.tvName.setText(listInfo.Name);
        GlideLoader.loadZJZSize(this, listInfo.Image, binding.ivImage);
        submitOrder.ProductId = listInfo.Id;
        com.e.a.a_2.a((Object) listInfo.Id);
        // Starts the load whose result reaches bindSizeDetail through the handler set in
        // observeViewModel.
        viewModel.loadIdentitySizeDetail(this, listInfo.Id);

    }

    private void onBackClick(View view) {
        exitActivity();
    }

    @Override
    protected void initListeners() {
        binding.includeTitle.toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        binding.tvPhoto.setOnClickListener(view -> onLoadRetry(view));
    }

    /**
     * When the first check passes, the dialog opens at once; otherwise the request chain routes
     * its outcome to onPermissionGranted or onPermissionDenied.
     */
    private void onLoadRetry(View view) {
        if (b_2.a(activity, permissions)) {
            showTakePhotoDialog();
        } else {
            b_2.a(this).a().a(permissions)
                    .a(list -> onPermissionGranted(list))
                    .b(list -> onPermissionDenied(list))
                    .s_();
        }
    }

    /**
     * Denial does nothing, so the dialog stays closed until the user taps again.
     */
    private static void onPermissionDenied(List<String> permissions) {
    }

    private void onPermissionGranted(List<String> permissions) {
        showTakePhotoDialog();
    }

    private void showTakePhotoDialog() {
        // The dialog reports the chosen option as an int to handlePhotoChoice.
        new com.lxj.xpopup.a_2.a_3(this).a(new TakePhotoZJZDialog(activity, pos -> handlePhotoChoice(pos))).h();
    }

    private void handlePhotoChoice(int pos) {
        // 1 opens the camera and 2 the album; any other value is ignored.
        switch (pos) {
            case 1:
                openCamera();

                break;
            case 2:
                openAlbum(1);
                break;
            default:
                break;
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name prefix has the form Pic_yyyyMMdd_HHmmss, and createTempFile adds a unique part
        // before .jpg, so two captures in the same second still get different files.
        String fileName = "Pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Captures go into a Pictures subfolder of the app's external pictures directory, which is
        // created on first use.
        File outDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Pictures");
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        try {
            tempPhotoFile = File.createTempFile(fileName, ".jpg", outDir);
            Uri outUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outUri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", tempPhotoFile);
            } else {
                outUri = Uri.fromFile(tempPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            startActivityForResult(intent, TAKE_PHOTO_REQUEST);
        } catch (IOException e) {
            // If the temp file cannot be created, the camera is not launched and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * Holds the camera output between openCamera and onActivityResult; it is saved and restored
     * below so it survives the activity being recreated while the camera app is in front.
     */
    private File tempPhotoFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempPhotoFile != null) {
            outState.putString("tempPhotoFile", tempPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key leaves tempPhotoFile as it is.
        String path = savedInstanceState.getString("tempPhotoFile");
        if (path != null) {
            tempPhotoFile = new File(path);
        }
    }

    private void openAlbum(int maxCounts) {
        com.zhihu.matisse.a_2.a(activity)
                .a(com.zhihu.matisse.b_2.a(), false)
                .b(true)
                .c(true)
                .a(new com.zhihu.matisse.internal.entity.a_2(true, "com.ixbeto.ynfl.fileprovider"))
                .b(true)
                .a(true)
                .d(true)
                .c(10)
                .e(true)
                .b(1)
                .a(R.style.Matisse_Light)
                .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .e(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .d(-1)
                .a(0.85f)
                .a(new GlideImageEngine())
                .f(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early, and any code other than RESULT_OK is ignored.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    List<Uri> list = com.zhihu.matisse.a_2.a(data);
                    // Each selected URI is compressed and uploaded separately, and each successful
                    // upload submits the order again.
                    for (int i = 0; i < list.size(); i++) {
                        // When no path can be read from the URI, one is built from the external
                        // storage root plus the URI path with my_images replaced by Pictures; for
                        // example, a URI path /my_images/a.jpg becomes <storage
                        // root>/Pictures/a.jpg.
                        if (getFilePathFromUri(activity, list.get(i)) == null) {
                            String path = Environment.getExternalStorageDirectory() + list.get(i).getPath().replace("my_images", "Pictures");
                            File imageFile = new File(path);
                            compressImage(imageFile);
                        } else {
                            File imageFile = new File(getFilePathFromUri(activity, list.get(i)));
                            compressImage(imageFile);
                        }
                    }
                    break;
                case TAKE_PHOTO_REQUEST:
                    // Only an existing temp file is compressed; tempPhotoFile is null when
                    // openCamera never created one.
                    if (tempPhotoFile != null && tempPhotoFile.exists()) {
                        compressImage(tempPhotoFile);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void compressImage(File imageFile) {


        // Luban leaves files under 100 KB uncompressed. Either way the resulting file goes to
        // uploadImage, and a failure only shows a toast.
        Luban.with(activity)
                .load(imageFile)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                    }
                }).launch();
    }

    /**
     * 从 uri 解析文件路径，无法解析时返回 null
     */
    private String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String dataResult = null;
        Cursor cursor = null;
        if (scheme == null) {
            dataResult = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            dataResult = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the first row is read, and the cursor is closed whether or not a row or column
            // was found.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent, which leaves the result
                    // null.
                    if (index > -1) {
                        dataResult = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return dataResult;
    }

    public void uploadImage(File imageFile) {
        uploadApi.uploadImageFile(new ProgressSubscriber<ResultObBean<String>>(new ApiCallback<ResultObBean<String>>() {
            @Override
            public void onNext(ResultObBean<String> beans) {
                // The returned result value becomes the order's Image, and the order is then
                // submitted with the Guid and ProductId set earlier.
                submitOrder.Image = beans.getResultValue();
                viewModel.submitIdentityOrder(activity, submitOrder);
            }

            @Override
            public void onError(int code, String msg) {
                // On upload failure the order is not submitted and its Guid is kept.
                ToastUtils.showShort(msg);
            }
        }, activity, false, true), imageFile);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
