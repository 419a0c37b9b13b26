/*
 * Binds privilege tiles with name, discount text and an image. A Code of "more" marks a
 * placeholder tile with a fixed icon chosen by Name. Other tiles branch on EntryType 0 to 3, which
 * picks the image view, the subscript badge drawable and, for 1 to 3, a coloured frame image.
 * After that branch, layoutMode applies to every tile.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class PrivilegeDetailAdapter extends BaseQuickAdapter<FanPrivilegeEntity, BaseViewHolder> {
    /**
     * Defaults to 0, and only 1 changes binding. setLayoutMode does not rebind, so the value
     * reaches only rows bound afterwards.
     */
    private int layoutMode;

    @Override
    protected void convert(BaseViewHolder viewHolder, FanPrivilegeEntity privilegeEntity) {
        bindPrivilege(viewHolder, privilegeEntity);
    }

    public PrivilegeDetailAdapter(List<FanPrivilegeEntity> data) {
        super(R.layout.item_fanprivilege_right, data);
    }

    protected void bindPrivilege(BaseViewHolder viewHolder, FanPrivilegeEntity privilegeEntity) {
        viewHolder.a(R.id.tv_name, privilegeEntity.Name).
                a(R.id.tv_zk, privilegeEntity.DiscountDescription);
        // Code is the receiver of equals, so a null Code throws a NullPointerException here.
        if (privilegeEntity.Code.equals("more")) {
            viewHolder.a(R.id.iv_image, true);
            viewHolder.a(R.id.cl_type, false);
            viewHolder.a(R.id.cl_EntryType, false);
            // Name picks between two fixed icons, and the same DiscountDescription is passed for
            // tv_zk again.
            if (privilegeEntity.Name.equals("添加")) {
                viewHolder.a(R.id.iv_image, R.mipmap.gengduo).a(R.id.tv_zk, privilegeEntity.DiscountDescription);
            } else {
                viewHolder.a(R.id.iv_image, R.mipmap.gengduo_02).a(R.id.tv_zk, privilegeEntity.DiscountDescription);
            }
        } else {
            // Any nonzero ShowRedDot passes true for iv_tip.
            if (privilegeEntity.ShowRedDot == 0) {
                viewHolder.a(R.id.iv_tip, false);
            } else {
                viewHolder.a(R.id.iv_tip, true);
            }
            // EntryType 0 loads into iv_image. Types 1 to 3 load into iv_image_2 inside
            // cl_EntryType, with yellow, blue or red frame images. Any other value sets none of
            // these views.
            switch (privilegeEntity.EntryType) {
                case 0:
                    viewHolder.a(R.id.iv_image, true);
                    viewHolder.a(R.id.cl_EntryType, false);
                    GlideLoader.loadRoundedCorners(mContext, privilegeEntity.Image, (ImageView) viewHolder.getView(R.id.iv_image));
                    // An empty or null SubscriptText passes false for tv_type_name. Otherwise the
                    // text is set over the red badge drawable.
                    if (TextUtils.isEmpty(privilegeEntity.SubscriptText)) {
                        viewHolder.a(R.id.tv_type_name, false);
                    } else {
                        viewHolder.a(R.id.tv_type_name, true).a(R.id.tv_type_name, privilegeEntity.SubscriptText);
                        viewHolder.c(R.id.tv_type_name, R.mipmap.home_type_red);
                    }
                    break;
                case 1:
                    viewHolder.a(R.id.iv_image, false);
                    viewHolder.a(R.id.cl_EntryType, true);
                    // Type 1 uses the red badge drawable and types 2 and 3 the plain one, set
                    // before the SubscriptText check.
                    viewHolder.c(R.id.tv_type_name, R.mipmap.home_type_red);
                    viewHolder.a(R.id.iv_home_bg, R.mipmap.shangpu_yellow);
                    GlideLoader.loadRoundedCorners(mContext, privilegeEntity.Image, (ImageView) viewHolder.getView(R.id.iv_image_2));
                    if (TextUtils.isEmpty(privilegeEntity.SubscriptText)) {
                        viewHolder.a(R.id.tv_type_name, false);
                    } else {
                        viewHolder.a(R.id.tv_type_name, true).a(R.id.tv_type_name, privilegeEntity.SubscriptText);
                    }
                    break;
                case 2:
                    viewHolder.a(R.id.iv_image, false);
                    viewHolder.a(R.id.cl_EntryType, true);
                    viewHolder.c(R.id.tv_type_name, R.mipmap.home_type);
                    viewHolder.a(R.id.iv_home_bg, R.mipmap.shangpu_blue);
                    GlideLoader.loadRoundedCorners(mContext, privilegeEntity.Image, (ImageView) viewHolder.getView(R.id.iv_image_2));
                    if (TextUtils.isEmpty(privilegeEntity.SubscriptText)) {
                        viewHolder.a(R.id.tv_type_name, false);
                    } else {
                        viewHolder.a(R.id.tv_type_name, true).a(R.id.tv_type_name, privilegeEntity.SubscriptText);
                    }
                    break;

                case 3:
                    viewHolder.a(R.id.iv_image, false);
                    viewHolder.a(R.id.cl_EntryType, true);
                    viewHolder.c(R.id.tv_type_name, R.mipmap.home_type);
                    viewHolder.a(R.id.iv_home_bg, R.mipmap.shangpu_red);
                    GlideLoader.loadRoundedCorners(mContext, privilegeEntity.Image, (ImageView) viewHolder.getView(R.id.iv_image_2));
                    if (TextUtils.isEmpty(privilegeEntity.SubscriptText)) {
                        viewHolder.a(R.id.tv_type_name, false);
                    } else {
                        viewHolder.a(R.id.tv_type_name, true).a(R.id.tv_type_name, privilegeEntity.SubscriptText);
                    }

                    break;
            }
        }
        // Also runs for the "more" tile. Mode 1 writes a 65dp square into iv_image's layout
        // params, and other modes leave those params as they are.
        if (layoutMode == 1) {
            viewHolder.a(R.id.tv_zk, false);
            viewHolder.getView(R.id.iv_image).getLayoutParams().width = DensityUtil.dp2px(65.0F);
            viewHolder.getView(R.id.iv_image).getLayoutParams().height = DensityUtil.dp2px(65.0F);
        } else {
            viewHolder.a(R.id.tv_zk, true);
        }
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }
}
