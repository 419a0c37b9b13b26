/*
 * Binds one local product card: a rounded image, the name, the description, the selling price, and
 * a struck-through market price, then styles the card by ProductStatus. The constructor takes only
 * a layout id and no list.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TheLocalLiveBean;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.RoundImgView;

public class LocalLiveAdapter extends c_2<TheLocalLiveBean, d_2> {
    public LocalLiveAdapter(int list_item) {
        super(list_item);

    }


    @Override
    protected void convert(d_2 helper, TheLocalLiveBean item) {
        bindItem(helper, (TheLocalLiveBean) item);
    }

    protected void bindItem(d_2 helper, TheLocalLiveBean item) {

        RoundImgView ImageView = (RoundImgView) helper.a(R.id.iv_img);
        ImageView.setRoundMode(3);
        GlideLoader.loadImage(mContext, item.ProductImage, ImageView);
        helper.a(R.id.tv_title, item.ProductName);
        helper.a(R.id.tv_ProductDescription, item.ProductDescription);
        // tv_title refers to the price view (R.id.tv_money), and its text colour is set in the
        // status switch below.
        TextView tv_title = (TextView) helper.a(R.id.tv_money);
        helper.a(R.id.tv_money, "¥" + MyBigDecimal.BigDecimal(item.SellingPrice));
        TextView past_money = (TextView) helper.a(R.id.past_money);
        past_money.setText("市场价¥ " + MyBigDecimal.BigDecimal(item.MarkingPrice));
        // The strike-through flag is OR-ed into the existing paint flags so that the flags already
        // set stay on.
        past_money.getPaint().setFlags(past_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // SpecialFlag 1 passes false for the sales view. Any other value passes true and shows the
        // sales count after a 销量 (sales) prefix.
        if (item.getSpecialFlag() == 1) {
            helper.a(R.id.tv_sales, false);
        }else {
            helper.b(R.id.tv_sales, true);
            helper.a(R.id.tv_sales, "销量"+item.Sales);
        }
        ImageView iv_status = (ImageView) helper.a(R.id.iv_status);
        // Status 0 (listed) hides the status icon and paints the price red. Status 1 (sold out)
        // and 2 (off the shelf) show their own icon and paint the price gray. Other values leave
        // both the icon and the colour unchanged.
        switch (item.ProductStatus) {
            case 0://上架
                iv_status.setVisibility(View.GONE);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.text_red));
                break;
            case 1://售罄
                iv_status.setVisibility(View.VISIBLE);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.iv_sold_out));

                break;
            case 2://下架
                iv_status.setVisibility(View.VISIBLE);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                iv_status.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.iv_off_the_shelf));
                break;

        }
    }

}
