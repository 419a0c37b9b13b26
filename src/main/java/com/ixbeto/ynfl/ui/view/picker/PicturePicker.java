/*
 * Keeps a grid of picked local pictures in selectList, whose last entry is an add cell (a
 * LocalMedia with a null path) whenever fewer than maxCount - 1 pictures are held. init sets up
 * the grid and its clicks and must run first. The host routes gallery results into
 * onPictureResult, which drops the add cell, appends pictures up to the limit and calls refresh.
 * refresh is where the add cell comes back, the adapter redraws and the listener is told, and
 * every edit this class makes to selectList ends with it.
 */
package com.ixbeto.ynfl.ui.view.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.weight.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked pictures (at most maxCount - 1) followed by an add cell, a LocalMedia without
 * a path, while there is room. The add cell opens the gallery for request code 45482; the host
 * hands the result to onPictureResult. A picture's delete button removes it. The listener hears
 * of every change.
 */
public class PicturePicker {
    public static final int REQUEST_CODE = 45482;

    public interface OnChangeListener {
        void onChange();
    }

    public List<LocalMedia> selectList = new ArrayList<>();
    private final Context context;
    private final RecyclerView recyclerView;
    private final int maxCount;
    private final OnChangeListener listener;
    /**
     * The adapter is handed selectList itself, so edits to the list show up once refresh calls
     * notifyDataSetChanged.
     */
    private final c_2<LocalMedia, d_2> adapter = new c_2<LocalMedia, d_2>(R.layout.feed_image_layout, selectList) {
        @Override
        protected void convert(d_2 helper, LocalMedia item) {
            ImageView image = helper.a(R.id.iamge_feed);
            // A null path marks the add cell: it gets the add icon and false for rl_delete, while
            // a picture gets true.
            if (item.getPath() == null) {
                image.setImageResource(R.mipmap.addimg_ma);
                helper.a(R.id.rl_delete, false);
            } else {
                // Paths here are local files, so Glide loads a File rather than a URL.
                Glide.with(context).load(new File(item.getPath())).into(image);
                helper.a(R.id.rl_delete, true);
            }
            helper.a(new int[]{R.id.iamge_feed, R.id.iv_delete});
        }
    };

    public PicturePicker(Context context, RecyclerView recyclerView, int maxCount, OnChangeListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public void init() {
        // Three columns: with maxCount 9 there are at most eight cells (seven pictures plus the
        // add cell, or eight pictures), so three rows at most.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((c_2.a_2) (a, view, position) -> {
            // On a picture only the delete view acts; on the add cell only the image view opens
            // the gallery.
            if (selectList.get(position).getPath() != null) {
                if (view.getId() == R.id.iv_delete) {
                    selectList.remove(position);
                    refresh();
                }
            } else if (view.getId() == R.id.iamge_feed) {
                // The count passed is maxCount minus the list size, which here still includes the
                // add cell: maxCount 9 and three pictures give 9 - 4 = 5.
                com.luck.picture.lib.d_2.a((Activity) context)
                        .a(com.luck.picture.lib.config.a_2.b())
                        .b(ImageEngine.getInstance())
                        .c(maxCount - selectList.size())
                        .j(REQUEST_CODE);
            }
        });
        // Adds the first add cell and reports the starting state to the listener.
        refresh();
    }

    public void onPictureResult(Intent data) {
        // The add cell goes first, so the size check counts only pictures and new pictures land
        // before the add cell rather than after it.
        removeAddCell();
        for (LocalMedia media : com.luck.picture.lib.d_2.a(data)) {
            // Extra pictures are dropped: with maxCount 9 and six held, only two of five returned
            // pictures are kept.
            if (selectList.size() < maxCount - 1) {
                selectList.add(media);
            }
        }
        refresh();
    }

    /** The gallery was left without a picture: the grid stays as it was. */
    public void onPictureCancel() {
        // The listener is told even though selectList is unchanged.
        listener.onChange();
    }

    private void removeAddCell() {
        // Only the last entry can be the add cell, so only it is checked, and an empty list is
        // left alone.
        if (!selectList.isEmpty() && selectList.get(selectList.size() - 1).getPath() == null) {
            selectList.remove(selectList.size() - 1);
        }
    }

    private void refresh() {
        removeAddCell();
        // The add cell appears only below maxCount - 1 pictures, so with maxCount 1 it never
        // appears.
        if (selectList.size() < maxCount - 1) {
            selectList.add(new LocalMedia(null));
        }
        adapter.notifyDataSetChanged();
        listener.onChange();
    }
}
