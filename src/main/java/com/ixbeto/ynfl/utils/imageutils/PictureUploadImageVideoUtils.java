/*
 * Drives a three-column grid of chosen pictures that ends with an add placeholder, an item whose
 * image URL is empty, and uploads newly picked pictures one at a time. Tapping the placeholder
 * opens the picker, tapping another item previews all paths, and the delete icon removes an item.
 * After a picker result, upLoadUtils fills currImageList. uploadImage, compressImage,
 * fileUploadModel.upload and the upload callbacks then walk that list in order through
 * currentUploadPosition, and each success appends to currSelectList. DeleteBack is notified after
 * deletes and after every callback.
 */
package com.ixbeto.ynfl.utils.imageutils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.a_2;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.d_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.listener.ImageLoadCallback;
import com.ixbeto.ynfl.listener.ImageLoadListener;
import com.ixbeto.ynfl.mvvm.home.ImageUploader;
import com.ixbeto.ynfl.weight.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.e_2;

public class PictureUploadImageVideoUtils implements ImageLoadCallback, ImageLoadListener {

    private Context mContext;
    private RecyclerView rclView;
    private int mCount;
    public PickInfoImageAdapter imageAdapter;
    public List<ImageLocalMedia> currImageList = new ArrayList<>();
    /**
     * Items shown in the grid; the last entry is the empty placeholder while more pictures can be
     * added.
     */
    public List<ImageLocalMedia> currSelectList = new ArrayList<>();
    private ImageUploader fileUploadModel;
    /**
     * Index into currImageList of the item currently being compressed or uploaded.
     */
    private int currentUploadPosition;
    /**
     * Stays 0 until setForResult is called; it is passed at the end of the picker chain in
     * PickPhoto.
     */
    private int forResult;
    private DeleteBack onDelete;

    public PictureUploadImageVideoUtils(Context mContext, RecyclerView rclView, int count,DeleteBack onDelete) {
        this.mCount = count;
        this.mContext = mContext;
        this.rclView = rclView;
        this.onDelete = onDelete;
        fileUploadModel = new ImageUploader(this, this.mContext, this, null);
        // The list starts with only the placeholder, so the grid first shows a single add tile.
        currSelectList.add(new ImageLocalMedia("", ""));
        imageAdapter = new PickInfoImageAdapter(currSelectList);
        this.rclView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        this.rclView.setAdapter(imageAdapter);
        initListener();
    }

    public void setForResult(int forResult) {
        this.forResult = forResult;
    }

    private void initListener() {
        if (imageAdapter == null) return;
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iamge_feed:
                    //点击添加图片时跳转到选择照片activity
                    if (TextUtils.isEmpty(imageAdapter.getData().get(position).getImageUrl())) {
                        // The count is mCount minus the list size, placeholder included: with
                        // mCount 9 and three pictures plus the placeholder, 5 is passed.
                        PickPhoto(mCount - currSelectList.size());
                    } else {
                        List<String> imageUrls = new ArrayList<>();
                        for (ImageLocalMedia imageInfo : imageAdapter.getData()) {
                            // realPath is preferred over imageUrl for preview, and entries with
                            // neither are skipped.
                            if (!TextUtils.isEmpty(imageInfo.getRealPath())) {
                                imageUrls.add(imageInfo.getRealPath());
                            } else if (!TextUtils.isEmpty(imageInfo.getImageUrl())) {
                                imageUrls.add(imageInfo.getImageUrl());
                            }
                        }
                        if (CollectionUtils.isEmpty(imageUrls)) return;
                        lookImage(position, imageUrls);
                    }
                    break;
                case R.id.iv_delete:
                    // A placeholder is appended after removal only when the new last item has a
                    // URL, which is the case when the list held no placeholder.
                    currSelectList.remove(position);
                    if (!currSelectList.get(currSelectList.size() - 1).getImageUrl().equals("")) {
                        currSelectList.add(new ImageLocalMedia("", ""));
                    }
                    imageAdapter.setNewData(currSelectList);
                    onDelete.ondelete();
                    break;
            }
        });
    }

    public void lookImage(int position, List<String> imageUrls) {
        a_2.a()
                .a(mContext)
                .a(position) // 索引位置
                .a(false)
                .a(imageUrls)
                .A();
    }

    public void PickPhoto(int count) {
        // 进入相册
        d_2.a((Activity) mContext)
                .a(com.luck.picture.lib.config.a_2.b())
                .b(ImageEngine.getInstance())
                .a(R.style.picture_default_style)
                .e(false)
                .i(false)
                .d(true)
                .c(true)
                .f(true)
                .g(true)
                .c(count)
                .j(forResult);
    }

    public void upLoadUtils(List<LocalMedia> currentMedia) {
        // The previous batch is discarded, and only path, cutPath, realPath and compressPath are
        // copied from each LocalMedia; an empty list starts nothing.
        currImageList.clear();
        for (LocalMedia localMedia : currentMedia) {
            ImageLocalMedia imageLocalMedia = new ImageLocalMedia();
            imageLocalMedia.setPath(localMedia.getPath());
            imageLocalMedia.setCutPath(localMedia.getCutPath());
            imageLocalMedia.setRealPath(localMedia.getRealPath());
            imageLocalMedia.setCompressPath(localMedia.getCompressPath());
            currImageList.add(imageLocalMedia);
        }
        if (CollectionUtils.isNotEmpty(currImageList)) {
            uploadImage(0);
        }
    }

    /**
     * A null realPath makes new File throw. The item is then skipped with a message, and the rest
     * of the batch continues.
     */
    private void uploadImage(int position) {
        // Stored before compressing so that later callbacks act on this index.
        this.currentUploadPosition = position;
        try {
            compressImage(new File(currImageList.get(currentUploadPosition).getRealPath()));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("上传失败");
            uploadNext();
        }
    }

    private void uploadNext() {
        // Advances only if another item remains: with three items, position 2 ends the batch.
        if (currImageList.size() != currentUploadPosition + 1) {
            uploadImage(currentUploadPosition + 1);
        }
    }


    public void compressImage(File file) {
        e_2.a(mContext)
                .a(5)
                .a(file)
                .a(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original, is what gets uploaded.
                        fileUploadModel.upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure skips this item and moves to the next.
                        ToastUtils.showShort("上传失败");
                        uploadNext();
                    }
                }).a();
    }

    /**
     * Get-image results change no list state; they only notify DeleteBack, and the error case
     * first shows errorMsg.
     */
    @Override
    public void onGetImageSuccess(ResultObBean bean) {
        com.e.a.a_2.b("info", "---------------------onGetImageSuccess-" + new com.google.gson.Gson().toJson(bean));
        onDelete.ondelete();
    }

    @Override
    public void onGetImageError(String errorMsg) {
        com.e.a.a_2.b("info", "---------------------onUploadImageError-");
        ToastUtils.showShort(errorMsg);
        onDelete.ondelete();
    }

    @Override
    public void onUploadImageSuccess(ResultObBean<File> bean) {
        com.e.a.a_2.b("info", "---------------------onUploadImageSuccess-");
        // On success the item gets the returned id and its local path as image URL, so it no
        // longer counts as a placeholder. It is appended after the existing placeholder.
        if (bean.getStatus()) {
            currImageList.get(currentUploadPosition).setImageId(bean.getResultValue());
            currImageList.get(currentUploadPosition).setImageUrl(currImageList.get(currentUploadPosition).getPath());
            currSelectList.add(currImageList.get(currentUploadPosition));

            // The next upload is started before the list below is tidied.
            if (currImageList.size() != currentUploadPosition + 1) {
                currentUploadPosition += 1;
                uploadImage(currentUploadPosition);
            }
            // The empty entry is dropped, and one is re-added at the end unless the list holds
            // mCount - 1 items. With mCount 9, [A, placeholder] plus B becomes [A, placeholder,
            // B], then [A, B], then [A, B, placeholder]; at eight pictures no placeholder returns.
            for (int i = 0; i < currSelectList.size(); i++) {
                if (currSelectList.get(i).getImageUrl().equals("")) {
                    currSelectList.remove(i);
                }
            }
            if (currSelectList.size() != mCount - 1) {
                currSelectList.add(new ImageLocalMedia("", ""));
            }

            if (imageAdapter != null) {
                imageAdapter.setNewData(currSelectList);
            }
        } else {
            // A false status shows the message and skips to the next item.
            ToastUtils.showShort(bean.getStatusMessage());
            uploadNext();
        }
        // ondelete runs after both the success and the failure branch.
        onDelete.ondelete();
    }

    @Override
    public void onUploadImageError(String errorMsg) {
        com.e.a.a_2.b("info", "---------------------onUploadImageError-");
        // No message is shown on error; the listener is notified first, and the batch advances
        // only while imageAdapter is set.
        onDelete.ondelete();
        if (imageAdapter != null) {
            if (currImageList.size() != currentUploadPosition + 1) {
                currentUploadPosition += 1;
                uploadImage(currentUploadPosition);
            }
        }
    }
    /**
     * Callback notified after a delete tap and after each get-image or upload result.
     */
    public interface DeleteBack{
        void ondelete();
    }
}
