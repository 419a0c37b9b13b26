/*
 * Bottom sheet that shares a link, title, description and bitmap through WxShareUtils.shareBitmap
 * and then calls q(). Its two buttons differ only in the SHARE_TYPE scene they pass. The values
 * come from the five-argument constructor; the one-argument form leaves the strings empty and the
 * bitmap null.
 */
package com.ixbeto.ynfl.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.utils.WxShareUtils;

public class ShareCommodityDialog extends BottomPopupView {
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * These default to empty strings, so a share started after the short constructor passes empty
     * text rather than null.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl = "";
    private Bitmap shareImage;
    public ShareCommodityDialog(Context context) {
        super(context);
        this.context=context;
    }

    public ShareCommodityDialog(Context context, String title, String desc, String url, Bitmap view) {
        super(context);
        shareTitle = title;
        shareDesc = desc;
        shareUrl = url;
        this.context=context;
        shareImage=view;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_commodity;
    }

    @Override
    protected void m() {
        super.m();

        progressDialog = new ProgressDialog(context);
        findViewById(R.id.ll_wx).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the view's getContext() rather than the stored context field. The title,
                // description, url and image are the same for both buttons.
                WxShareUtils.shareBitmap(getContext(), shareUrl, shareTitle, shareDesc, WxShareUtils.SHARE_TYPE.Type_WXSceneTimeline, shareImage);
                q();
            }
        });
        findViewById(R.id.ll_pyq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareBitmap(getContext(), shareUrl, shareTitle, shareDesc, WxShareUtils.SHARE_TYPE.Type_WXSceneSession, shareImage);
                q();
            }
        });
    }
}
