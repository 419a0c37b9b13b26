/*
 * Shows the user's oil orders as a paged list with pull-to-refresh and load-more, plus per-order
 * dialogs for service questions and invoices. initData requests page 0, and the showOrderList
 * observer replaces the list on page 0 and appends on later pages. Refresh, reload and load-more
 * each adjust the shared page counter before requesting. Child clicks in an order row open one of
 * two dialogs built from the same layout.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SpanUtils;
import com.loadsir.callback.EmptyCallback;
import com.loadsir.callback.NetErrorCallback;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.OilOrderAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentOilOrderListBinding;
import com.ixbeto.ynfl.entity.OilOrderListBeen;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.viewmodel.OilOrderViewModel;

public class OilOrderFragment extends BindingFragment<OilOrderViewModel, FragmentOilOrderListBinding> {

  private OilOrderAdapter orderAdapter;

  /**
   * Zero-based page index; at 0 the response replaces the list, at higher values it is appended.
   */
  private int page = 0;

  @Override
  protected void initView() {
    mViewModel = ViewModelProviders.of(this).get(OilOrderViewModel.class);
    mViewModel.oilOrders.observe(this, this::showOrderList);
  }

  @Override
  protected void onReload(View v) {
    super.onReload(v);

    page = 0;
    mViewModel.loadOilOrders(page);
  }

  /**
   * Non-empty data replaces the list on page 0 and is appended on later pages. Empty data shows
   * the empty state on page 0; on later pages it changes nothing, so page stays advanced. A null
   * result shows a toast, then the network-error state on page 0, or steps page back so the next
   * load-more retries it, e.g. page 2 fails and becomes 1.
   */
  private void showOrderList(ResultBean listResultBean) {
    mBinding.refreshLayout.b();
    mBinding.refreshLayout.c();
    if (listResultBean != null) {
      if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(listResultBean.getData())) {
        if (page == 0) {
          loadService.a();
          orderAdapter.setNewData(listResultBean.getData());
        } else {
          orderAdapter.addData(listResultBean.getData());
        }
      } else {
        if (page == 0) {
          loadService.a(EmptyCallback.class);
        }
      }
    } else {
      com.blankj.utilcode.util.ToastUtils.showShort("网络开小车啦~");
      if (page == 0) {
        loadService.a(NetErrorCallback.class);
      } else {
        page--;
      }
    }
  }

  @Override
  protected void initData() {
    orderAdapter = new OilOrderAdapter(null);
    mBinding.recyclerView.setAdapter(orderAdapter);
    mViewModel.loadOilOrders(page);
  }

  @Override
  protected void initListeners() {
    mBinding.refreshLayout.a((com.scwang.smartrefresh.layout.c.b_2) this::loadMore);
    mBinding.refreshLayout.a((com.scwang.smartrefresh.layout.c.d_2) this::onRefresh);

    // Only child-view clicks are wired; a tap on the row itself triggers nothing here.
    orderAdapter.setOnItemChildClickListener(this::onOrderChildClick);
  }

  private void loadMore(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    page++;
    mViewModel.loadOilOrders(page);
  }

  private void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    page = 0;
    mViewModel.loadOilOrders(page);
  }

  /**
   * tv_yw opens the service dialog; tv_fapiao passes the row's SupplierCode to the invoice dialog;
   * other ids are ignored.
   */
  private void onOrderChildClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.tv_yw:
        showServiceDialog(getContext());
        break;
      case R.id.tv_fapiao:
        OilOrderListBeen value = orderAdapter.getItem(position);
        showInvoiceDialog(getContext(), value.SupplierCode);
        break;
    }
  }

  /**
   * Width is 80% of the screen, e.g. 1080 px gives 864 px. A code equal to the compared value
   * shows a fixed hint to invoice at the station; any other code gets a text whose underlined link
   * dismisses the dialog and opens the dialer.
   */
  private void showInvoiceDialog(Context context,String code){
    final Dialog mDialog = new Dialog(context, R.style.tranDialog);
    Window window = mDialog.getWindow();
    window.setContentView(R.layout.dialog_black_call);
    //设置宽度
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
    window.setAttributes(wl);
    TextView tvHint = (TextView) window.findViewById(R.id.tv_message);
    if(code.equals("")){
      tvHint.setText("您加油完后请在油站内进行开票");
    }else{
      SpanUtils.a(tvHint).a("").a("").a(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorPrimary)).a().a(new ClickableSpan() {
        @Override
        public void onClick(@androidx.annotation.NonNull View widget) {
          // 拨打电话
          Intent intent = new Intent(Intent.ACTION_DIAL);
          Uri data = Uri.parse("");
          intent.setData(data);
          mDialog.dismiss();
          context.startActivity(intent);
        }
        @Override
        public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
          // Keeps the default span state, then forces the primary colour and an underline so the
          // link stands out.
          super.updateDrawState(ds);
          ds.setColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorPrimary));
          ds.setUnderlineText(true);
        }
      }).a("").c();
    }
    TextView tvTrue= (TextView) window.findViewById(R.id.tv_true);
    tvTrue.setOnClickListener(v->{
      mDialog.dismiss();
    });
    mDialog.show();
  }

  /**
   * Reuses the invoice dialog layout with its own title and always shows the dial link; the true
   * button only dismisses it.
   */
  private void showServiceDialog(Context context) {
    final Dialog mDialog = new Dialog(context, R.style.tranDialog);
    Window window = mDialog.getWindow();
    window.setContentView(R.layout.dialog_black_call);
    //设置宽度
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
    window.setAttributes(wl);
    TextView tvHint = (TextView) window.findViewById(R.id.tv_message);
    TextView tvTrue= (TextView) window.findViewById(R.id.tv_true);
    TextView title = (TextView) window.findViewById(R.id.ct);
    title.setText("对此订单有疑问");
    SpanUtils.a(tvHint).a("").a("").a(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorPrimary)).a().a(new ClickableSpan() {
      @Override
      public void onClick(@androidx.annotation.NonNull View widget) {
        // 拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("");
        intent.setData(data);
        mDialog.dismiss();
        context.startActivity(intent);
      }
      @Override
      public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorPrimary));
        ds.setUnderlineText(true);
      }
    }).a("").c();
    tvTrue.setOnClickListener(v->{
      mDialog.dismiss();
    });
    mDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_oil_order_list;
  }

  @Override
  protected boolean isLoadSirEnabled() {
    return true;
  }
}
