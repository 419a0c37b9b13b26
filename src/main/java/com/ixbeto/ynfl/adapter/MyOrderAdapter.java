/*
 * Binds order list records and routes taps on their buttons back to the host screen. convert calls
 * bindOrder, which fills in the price, status, count, chosen spec, name and paid amount. It then
 * attaches click handlers to the pay, cancel, delete and contact-service buttons and to the whole
 * row. The handlers read the two listener fields at click time, so the setters work whether they
 * are called before or after binding. Each button's visibility follows a Show flag on the record.
 */
package com.ixbeto.ynfl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.MyOrderListBean;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;

/**
 * 订单
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {

    /**
     * Receives button taps as a position plus a Chinese action label; while it is null, those taps
     * are ignored.
     */
    private OnOrderActionListener orderActionListener;
    /**
     * Receives taps on the rl_layout row container; while it is null, those taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, MyOrderListBean item) {
        ImageView shopImage = helper.getView(R.id.iv_shop);
        GlideLoader.loadRoundShopAll(mContext, item.ProductImage, shopImage);
        helper.a(R.id.tv_money
                , "¥" + MyBigDecimal.BigDecimal(item.ProductPrice));
        helper.a(R.id.tv_state, item.StatusDesc);
        helper.a(R.id.tv_shop_count, "共" + item.ProductCount + "件");
        helper.a(R.id.tv_ProductCount, "实付款");
        // ProductStandard must not be null, since replace is called on it. Each underscore becomes
        // a slash, so red_XL shows as red/XL.
        helper.a(R.id.tv_combo, "已选择: " + item.ProductStandard.replace("_", "/"));
        helper.a(R.id.tv_shop_name, item.orderName);
        helper.a(R.id.tv_actually_money, "¥" + MyBigDecimal.BigDecimal(item.payMoney));

        TextView payView = helper.getView(R.id.tv_pay);
        TextView cancelView = helper.getView(R.id.tv_cancel);
        TextView deleteView = helper.getView(R.id.tv_delete);
        TextView serviceView = helper.getView(R.id.tv_service);

        // New listeners replace the old ones on every bind. The position comes from
        // getAdapterPosition at click time rather than being captured at bind time, so it reflects
        // where the row sits when tapped.
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderActionListener != null) {
                    // The action strings are the contract with the listener: 立即支付 for pay, 取消订单
                    // for cancel, 删除订单 for delete and 联系客服 for contact. Any listener comparing
                    // labels must match them exactly.
                    orderActionListener.onOrderAction(helper.getAdapterPosition(), "立即支付");
                }
            }
        });
        helper.getView(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(helper.getAdapterPosition());
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderActionListener != null) {
                    orderActionListener.onOrderAction(helper.getAdapterPosition(), "取消订单");
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderActionListener != null) {
                    orderActionListener.onOrderAction(helper.getAdapterPosition(), "删除订单");
                }
            }
        });
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderActionListener != null) {
                    orderActionListener.onOrderAction(helper.getAdapterPosition(), "联系客服");
                }
            }
        });


        // A flag of 0 hides the button with GONE so it takes no space, and any other value shows
        // it. Both branches set visibility, so recycled rows are reset.
        if (item.ShowContact == 0) {
            serviceView.setVisibility(View.GONE);
        } else {
            serviceView.setVisibility(View.VISIBLE);
        }

        if (item.ShowPay == 0) {
            payView.setVisibility(View.GONE);
        } else {
            payView.setVisibility(View.VISIBLE);
        }

        if (item.ShowCancel == 0) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }

        if (item.ShowDelete == 0) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Implemented by the host to handle the four order buttons. The position may be
     * RecyclerView.NO_POSITION if the row was removed before the tap is handled.
     */
    public interface OnOrderActionListener {
        void onOrderAction(int position, String action);
    }

    public void setOrderActionListener(OnOrderActionListener listener) {
        this.orderActionListener = listener;
    }

    /**
     * Called with the adapter position of the tapped row container.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
