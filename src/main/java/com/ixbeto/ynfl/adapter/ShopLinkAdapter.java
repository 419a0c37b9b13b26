/*
 * Binds a shop link row: the name, a thumbnail loaded through GlideLoader and an editable URL
 * field. One TextWatcher per bind writes typed text back into the row's ListBean. The watcher is
 * kept in the EditText's tag so a recycled view can drop the watcher of the item it showed before.
 */
package com.ixbeto.ynfl.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class ShopLinkAdapter extends c_2<ShopInfoBean.LinksBean.ListBean, d_2> {
    public ShopLinkAdapter( List<ShopInfoBean.LinksBean.ListBean> data) {
        super(R.layout.item_wangdian, data);
    }

    @Override
    protected void convert(d_2 helper, ShopInfoBean.LinksBean.ListBean item) {
        helper.a(R.id.tv_name,item.Name);
        GlideLoader.loadDetailImage(mContext, item.ImageSm, (ImageView) helper.a(R.id.iv_head));

        helper.a(new int[]{R.id.tv_xiaojian});
        EditText editText = (EditText) helper.a(R.id.et_url);
        // 移除复用时残留的监听
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // Link is passed for et_url only after the old watcher is gone. Any text change this
        // causes therefore cannot reach a watcher holding a previously shown item.
        helper.a(R.id.et_url,item.Link);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is never stored. Deleting "a" down to "" leaves Link as "a", so
                // clearing the field keeps the last non-empty link.
                if(!TextUtils.isEmpty(s.toString())){
                    item.Link = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag is what lets the next bind of this view find and remove
        // it.
        editText.setTag(textWatcher);
    }
}
