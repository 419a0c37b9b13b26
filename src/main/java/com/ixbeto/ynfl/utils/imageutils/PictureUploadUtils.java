/*
 * Picked images reach upLoadUtils, which copies each path into currImageList and uploads index 0.
 * Each uploader callback, success or error, ends in next, which uploads the following index until
 * the batch is done, so only one upload runs at a time. uploadPosition is the only link between a
 * callback and its image. In grid mode each success or delete rebuilds currSelectList and hands it
 * to the adapter; in ImageView mode the list holds only the latest image.
 */
package com.ixbeto.ynfl.utils.imageutils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.d_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.listener.ImageLoadListener;
import com.ixbeto.ynfl.mvvm.home.ImageUploader;
import com.ixbeto.ynfl.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images, uploads them one by one and keeps them in currSelectList: either a grid of up to
 * count - 1 images ending in an "add" slot (RecyclerView), or a single image (ImageView). The
 * listener runs after each change. The host hands the picker's result to upLoadUtils.
 */
public class PictureUploadUtils implements ImageLoadListener {
    private final Activity activity;
    private final OnChangeListener listener;
    private final ImageUploader uploader;
    private ImageView imageView;
    /**
     * Grid cap: at most count - 1 images are kept. The ImageView constructor leaves it at 2, and
     * nothing on that path reads it.
     */
    private int count = 2;
    private boolean crop;
    private int forResult;
    /**
     * Index in currImageList of the upload now running; both callbacks read it.
     */
    private int uploadPosition;
    public PickImageAdapter imageAdapter;
    /**
     * Images come first, then at most one trailing slot with an empty imageUrl; the adapter is
     * given this same list.
     */
    public List<ImageLocalMedia> currSelectList = new ArrayList<>();
    private final List<ImageLocalMedia> currImageList = new ArrayList<>();

    public PictureUploadUtils(Activity activity, RecyclerView recyclerView, int count, OnChangeListener listener) {
        this.activity = activity;
        this.count = count;
        this.listener = listener;
        uploader = new ImageUploader(activity, this);
        // Seed slot, so an empty grid still shows something to tap.
        currSelectList.add(new ImageLocalMedia("", ""));
        imageAdapter = new PickImageAdapter(currSelectList);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                currSelectList.remove(position);
                // Restores the slot if the list was full: with count 4, deleting b from [a, b, c]
                // gives [a, c] and then [a, c, slot].
                addPlaceholder();
                imageAdapter.setNewData(currSelectList);
                listener.onChange();
            } else if (TextUtils.isEmpty(currSelectList.get(position).getImageUrl())) {
                // The size includes the slot, so with count 4, one image and the slot, PickPhoto
                // is asked for 4 - 2 = 2 images, which would fill the cap of three.
                PickPhoto(count - currSelectList.size(), crop);
            }
        });
    }

    public PictureUploadUtils(Activity activity, ImageView imageView, OnChangeListener listener) {
        this.activity = activity;
        this.imageView = imageView;
        this.listener = listener;
        uploader = new ImageUploader(activity, this);
    }

    public void setForResult(int forResult) {
        this.forResult = forResult;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** opens the gallery for up to count images */
    public void PickPhoto(int count, boolean crop) {
        d_2.a(activity).a(com.luck.picture.lib.config.a_2.b()).b(GlideEngine.createGlideEngine())
                .a(R.style.picture_default_style).c(count).e(crop).j(forResult);
    }

    /** opens the camera */
    public void TakePhoto(boolean crop) {
        d_2.a(activity).b(com.luck.picture.lib.config.a_2.b()).e(crop).j(forResult);
    }

    /** uploads the picked images in turn */
    public void upLoadUtils(List<LocalMedia> media) {
        currImageList.clear();
        for (LocalMedia m : media) {
            ImageLocalMedia item = new ImageLocalMedia();
            item.setPath(m.getPath());
            item.setRealPath(m.getRealPath());
            currImageList.add(item);
        }
        if (!currImageList.isEmpty()) {
            upload(0);
        }
    }

    private void upload(int position) {
        uploadPosition = position;
        ImageLocalMedia item = currImageList.get(position);
        // The real path is used when it is not empty; otherwise the picker's path is used.
        uploader.upload(new File(TextUtils.isEmpty(item.getRealPath()) ? item.getPath() : item.getRealPath()));
    }

    @Override
    public void onUploadImageSuccess(ResultObBean<File> bean) {
        // A false status toasts the server message and drops this image, but the batch still moves
        // on.
        if (bean.getStatus()) {
            ImageLocalMedia item = currImageList.get(uploadPosition);
            item.setImageId(bean.getResultValue());
            // The local path becomes the shown url, and a non-empty url is what marks a row as an
            // image rather than the slot.
            item.setImageUrl(item.getPath());
            if (imageView != null) {
                currSelectList.clear();
                currSelectList.add(item);
                Glide.with(activity).load(item.getPath()).into(imageView);
            } else {
                // The trailing slot is dropped, the item appended, and addPlaceholder decides on a
                // new slot: with count 4, [a, slot] becomes [a, b, slot], and a third image gives
                // [a, b, c] with no slot.
                int last = currSelectList.size() - 1;
                if (last >= 0 && TextUtils.isEmpty(currSelectList.get(last).getImageUrl())) {
                    currSelectList.remove(last);
                }
                currSelectList.add(item);
                addPlaceholder();
                imageAdapter.setNewData(currSelectList);
            }
            listener.onChange();
        } else {
            ToastUtils.showShort(bean.getStatusMessage());
        }
        next();
    }

    @Override
    public void onUploadImageError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        next();
    }

    private void next() {
        // Stops after the last index, which leaves uploadPosition on it.
        if (uploadPosition + 1 < currImageList.size()) {
            upload(uploadPosition + 1);
        }
    }

    /** an "add" slot at the end while fewer than count - 1 images are held */
    private void addPlaceholder() {
        int last = currSelectList.size() - 1;
        boolean hasSlot = last >= 0 && TextUtils.isEmpty(currSelectList.get(last).getImageUrl());
        // hasSlot keeps a second slot from being added when one is already last.
        if (!hasSlot && currSelectList.size() < count - 1) {
            currSelectList.add(new ImageLocalMedia("", ""));
        }
    }

    public interface OnChangeListener {
        void onChange();
    }
}
