/*
 * Binds a list of FanPrivilegeEntity rows of two view types, mapping FanPrivilegeEntity.title and
 * FanPrivilegeEntity.body to their own layouts in the constructor. Both convert and convertItem
 * hand off to bindEntry, which branches on the holder's view type. View type 0 gets the
 * iv_add_less icon, driven by isEdit, and an image arrangement chosen from Code and then
 * EntryType. View type 1 gets only a title. A tap on the icon reports the row's adapter position
 * to the PositionListener given at construction, and that listener decides what happens next.
 */
package com.ixbeto.ynfl.adapter;

import android.view.View;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.BaseMultiItemAdapter;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class FanPrivilegeAdapter extends BaseMultiItemAdapter<FanPrivilegeEntity, com.chad.library.a.a.d_2> {


    /**
     * Shares bindEntry with convert, so both binding paths produce the same row.
     */
    @Override
    protected void convertItem(com.chad.library.a.a.d_2 helper, FanPrivilegeEntity item) {
        bindEntry(helper, (FanPrivilegeEntity) item);

    }

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, FanPrivilegeEntity item) {
        bindEntry(holder, item);
    }

    /**
     * May be null, in which case onAddLessClick ignores taps.
     */
    private PositionListener listener;

    public FanPrivilegeAdapter(List<FanPrivilegeEntity> data, PositionListener listener) {
        super(data);
        // bindEntry only handles view types 0 and 1; a row of any other type keeps whatever its
        // inflated or recycled views already show.
        setItemType(FanPrivilegeEntity.title, R.layout.item_text_title);
        setItemType(FanPrivilegeEntity.body, R.layout.item_my_concern);
        this.listener = listener;
    }

    protected void bindEntry(com.chad.library.a.a.d_2 helper, FanPrivilegeEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The listener is replaced on every bind, so a recycled holder's click always
                // refers to the item it currently shows, not to an earlier one.
                helper.a(R.id.iv_add_less).setOnClickListener(v->onAddLessClick(item, helper, v));
                // For isEdit 0 the call passes false; for 1 it passes icon_add and true; for 2 it
                // passes true and icon_less. Any other value leaves the icon as the recycled view
                // had it.
                switch (item.isEdit) {
                    case 0:
                        helper.a(R.id.iv_add_less, false);
                        break;
                    case 1:
                        helper.a(R.id.iv_add_less, R.mipmap.icon_add);
                        helper.a(R.id.iv_add_less, true);
                        break;
                    case 2:
                        helper.a(R.id.iv_add_less, true);
                        helper.a(R.id.iv_add_less, R.mipmap.icon_less);
                        break;
                }

                // Sets the default for iv_image first; the branches below override it where they
                // need to.
                helper.b(R.id.iv_image, true);

                // A null Code throws NullPointerException here, so Code must always be set.
                if (item.Code.equals("kuaidi")) {
                    helper.b(R.id.cl_EntryType, false);
                    helper.a(R.id.tv_name, item.Name);
                    GlideLoader.loadRoundedCorners(mContext, item.Image, helper.a(R.id.iv_image));
                } else {
                    helper.a(R.id.tv_name, item.Name);
                    helper.b(R.id.cl_EntryType, false);
                    // "more" rows use a fixed resource in both image views instead of loading
                    // item.Image.
                    if (item.Code.equals("more")) {
                        helper.a(R.id.iv_image, R.mipmap.gengduo);
                        helper.a(R.id.iv_image_2, R.mipmap.gengduo);
                        helper.b(R.id.iv_home_bg, false);
                    } else {
                        // EntryType 3, 2 and 1 follow identical steps and differ only in the
                        // iv_home_bg resource. EntryType 0 loads into iv_image instead of
                        // iv_image_2. Any other value leaves the views as set above.
                        switch (item.EntryType) {
                            case TYPE_BB:
                                helper.b(R.id.iv_image, false);
                                helper.b(R.id.cl_EntryType, true);
                                helper.b(R.id.iv_home_bg, true);
                                helper.a(R.id.iv_home_bg, R.mipmap.shangpu_red);
                                GlideLoader.loadRoundedCorners(mContext, item.Image, helper.a(R.id.iv_image_2));

                                break;
                            case TYPE_ZP:
                                helper.b(R.id.iv_image, false);
                                helper.b(R.id.cl_EntryType, true);
                                helper.b(R.id.iv_home_bg, true);
                                helper.a(R.id.iv_home_bg, R.mipmap.shangpu_blue);
                                GlideLoader.loadRoundedCorners(mContext, item.Image, helper.a(R.id.iv_image_2));

                                break;
                            case TYPE_XP:
                                helper.b(R.id.iv_image, false);
                                helper.b(R.id.cl_EntryType, true);
                                helper.b(R.id.iv_home_bg, true);
                                helper.a(R.id.iv_home_bg, R.mipmap.shangpu_yellow);
                                GlideLoader.loadRoundedCorners(mContext, item.Image, helper.a(R.id.iv_image_2));

                                break;
                            case TYPE_MR:
                                helper.b(R.id.iv_image, true);
                                helper.b(R.id.cl_EntryType, false);
                                GlideLoader.loadRoundedCorners(mContext, item.Image, helper.a(R.id.iv_image));

                                break;
                        }
                    }

                }


                break;
            case 1:
                helper.a(R.id.tv_title, item.Name);

                break;

        }
    }

    /**
     * The position is read at tap time, not at bind time, so it stays correct after rows above
     * this one are inserted or removed.
     */
    private void onAddLessClick(FanPrivilegeEntity item, com.chad.library.a.a.d_2 helper, View v) {
        if (listener == null) {
            return;
        }
        listener.postion(helper.getAdapterPosition());
    }
    /**
     * Implemented by the owner to receive the adapter position of the row whose iv_add_less was
     * tapped.
     */
    public interface PositionListener {
        void postion(int position);
    }
    /**
     * These match values of item.EntryType in bindEntry. Only TYPE_MR takes the branch without a
     * background image.
     */
    private final static int TYPE_BB = 3;
    private final static int TYPE_ZP = 2;
    private final static int TYPE_XP = 1;
    private final static int TYPE_MR = 0;


}
