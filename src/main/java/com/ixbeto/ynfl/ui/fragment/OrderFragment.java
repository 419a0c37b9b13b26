/*
 * Lists the user's ID photo orders in pages and lets each order be opened, paid, cancelled or have
 * its photos saved to the gallery. Three view models feed it through LiveData observed in
 * initView: IdentityOrderViewModel supplies order pages and status codes, IdentityPhotoViewModel2
 * answers pay and cancel requests, and PayVM reports the final payment outcome. The page counter
 * and selectedPosition are shared between the click handlers that start a request and the
 * observers that apply its result. Pay, cancel and save results all come back asynchronously, and
 * a successful payment reloads the list from page 0.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import b.a.Observable;
import b.a.ObservableEmitter;
import b.a.ObservableOnSubscribe;
import b.a.Observer;
import b.a.a.b.AndroidSchedulers;
import b.a.b.Disposable;
import b.a.i.Schedulers;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.a.a.BaseQuickAdapter;
import com.logger.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.a.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.loadsir.callback.EmptyCallback;
import com.loadsir.callback.ErrorCallback;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.OrderAdapter;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentZjzOrderBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityOrderViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityPhotoViewModel2;
import com.ixbeto.ynfl.mvvm.viewmodel.PayVM;
import com.ixbeto.ynfl.ui.activity.ZJZOrderDetailActivity;
import com.ixbeto.ynfl.utils.TimeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 证件照下单订单列表
 */
public class OrderFragment extends BindingFragment<IdentityOrderViewModel, FragmentZjzOrderBinding> {

    private OrderAdapter adapter;
    private PayVM payViewModel;

    /**
     * Adapter index of the order tapped last, set by both click handlers. handleOrderStatus and
     * handleCancelResult remove the row at this index when their result arrives, whatever row sits
     * there by then.
     */
    private int selectedPosition;
    /**
     * Pay type chosen in the last requestPay call. handlePayOrder reads it to decide how to start
     * payment, so it must be set before payOrder's result comes back.
     */
    private int payType;
    private IdentityPhotoViewModel2 photoViewModel;
    /**
     * Zero-based page of the last request. Load more increments it before asking, refresh and
     * reloads reset it to 0, and showOrders rolls it back when a later page fails.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_z_j_z_oder;
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        payViewModel = ViewModelProviders.of(this).get(PayVM.class);
        getLifecycle().addObserver(payViewModel);

        photoViewModel = ViewModelProviders.of(this).get(IdentityPhotoViewModel2.class);

        viewModel = ViewModelProviders.of(this).get(IdentityOrderViewModel.class);
        viewModel.identityOrder.observe(this, this::showOrders);

        photoViewModel.payResult.observe(this, this::handlePayOrder);

        payViewModel.payResult.observe(this, this::handlePayStatus);

        // pageIndex carries integer status codes, not page numbers; handleOrderStatus maps them to
        // a reload or a removal.
        viewModel.pageIndex.observe(this, this::handleOrderStatus);

        photoViewModel.rechargeResult.observe(this, this::handleCancelResult);

    }

    private void showOrders(ResultBean<IdentityOrder> data) {
        // Both animations are stopped because either a pull-to-refresh or a load-more may have
        // started this request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A null result means the request failed. On the first page the error view is shown.
        // Otherwise the counter steps back so the next load-more asks for the same page again,
        // e.g. a failed page 3 returns it to 2.
        if (data == null) {
            if (page == 0) {
                loadService.showCallback(ErrorCallback.class);
            } else {
                page--;
            }
        } else if (data.getStatus()) {
            // Page 0 replaces the rows and later pages are appended. An empty later page leaves
            // the list untouched, while an empty first page shows the empty view.
            if (CollectionUtils.isNotEmpty(data.getData())) {
                loadService.showSuccess();
                if (page == 0) {
                    adapter.setNewData(data.getData());
                } else {
                    adapter.addData(data.getData());
                }
            } else if (page == 0) {
                loadService.showCallback(EmptyCallback.class);
            }
        } else {
            ToastUtils.showShort(data.getStatusMessage());
            if (page == 0) {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    /**
     * For payType 0 the server's resultValue string goes straight to PayVM. Any other type expects
     * getData to hold a ReChargeSignBean and builds a WeChat PayReq from its fields.
     */
    private void handlePayOrder(ResultObBean resultObBean) {
        if (resultObBean.getStatus()) {

            if (payType == 0) {
                payViewModel.pay(getActivity(), payType, resultObBean.getResultValue(), null);
            } else {
                ReChargeSignBean sign = (ReChargeSignBean) resultObBean.getData();
                PayReq req = new PayReq();
                req.appId = sign.getAppid();
                req.partnerId = sign.getMch_id();
                req.prepayId = sign.getPrepay_id();
                // Constant package value; every other field of the request comes from the server's
                // signature.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = sign.getNonce_str();
                req.timeStamp = sign.getTimestamp();
                req.sign = sign.getSign();
                payViewModel.pay(getActivity(), payType, null, req);
            }
        } else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }

    /**
     * PayVM codes: 1 is success and fetches the list again from page 0, 2 is cancel and 4 is
     * failure. Any other code, such as 3, is ignored.
     */
    private void handlePayStatus(Integer integer) {
        switch (integer) {
            case 1://成功
                ToastUtils.showShort("支付成功");
                page = 0;
                viewModel.loadOrders(getContext(), page);
                break;
            case 2://取消
                ToastUtils.showShort("支付取消");
                break;
            case 4://失败
                ToastUtils.showShort("支付失败");
                break;
        }
    }

    /**
     * Codes 0 and 2 both reload from page 0. Code 1 removes the row at selectedPosition locally
     * without a request and shows the empty view once no rows remain.
     */
    private void handleOrderStatus(Integer integer) {
        LogUtils.debug(integer);
        if (integer == 0) {
            page = 0;
            viewModel.loadOrders(getContext(), page);
        } else if (integer == 1) {
            adapter.remove(selectedPosition);
            if (CollectionUtils.isEmpty(adapter.getData())) {
                loadService.showCallback(EmptyCallback.class);
            }
        } else if (integer == 2) {
            page = 0;
            viewModel.loadOrders(getContext(), page);
        }
    }

    /**
     * Result of the cancel confirmation sent by showCancelDialog. Success drops the cancelled
     * order's row locally; failure only toasts the message and keeps the row.
     */
    private void handleCancelResult(ResultObBean resultObBean) {
        if (resultObBean.getStatus()) {
            adapter.remove(selectedPosition);
            if (CollectionUtils.isEmpty(adapter.getData())) {
                loadService.showCallback(EmptyCallback.class);
            }
        } else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so AppActivityManager holds this view
        // model for the fragment's lifetime.
        AppActivityManager.getInstance().register(viewModel);
        adapter = new OrderAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        viewModel.loadOrders(getContext(), page);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        adapter.setOnItemClickListener(this::onOrderItemClick);
        adapter.setOnItemChildClickListener(this::onOrderChildClick);

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        viewModel.loadOrders(getContext(), page);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        viewModel.loadOrders(getContext(), page);
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kept so a status code 1 from pageIndex can remove this row later; the detail screen
        // receives only the order id under the key Id.
        selectedPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("Id", ((IdentityOrder) this.adapter.getItem(position)).Id);
        openActivity(ZJZOrderDetailActivity.class, bundle);
    }

    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        IdentityOrder order = (IdentityOrder) this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_cancel:
                showCancelDialog(getContext(), order.Id);
                break;
            case R.id.tv_pay:
                showPayTypeDialog(order.Id);
                break;
            case R.id.tv_save:
                // Each photo in the order is saved separately, each with its own permission
                // request; a null or empty OrderList saves nothing.
                if (CollectionUtils.isNotEmpty(order.OrderList)) {
                    for (IdentityOrder.OrderList orderList : order.OrderList) {
                        saveImage(orderList);
                        LogUtils.debug(order.OrderList.get(0).FileName);
                    }

                }
                break;
        }
    }

    /**
     * Reload hook from the base fragment; restarts paging from page 0.
     */
    @Override
    public void onReload(View v) {
        super.onReload(v);
        page = 0;
        viewModel.loadOrders(getContext(), page);
    }

    /**
     * The dialog reports the chosen type through a callback, which passes it together with this
     * order id to requestPay.
     */
    private void showPayTypeDialog(String orderId) {
        new XPopup.Builder(getContext())
                .asCustom(new PayTypeDialog(getContext(), payType -> {
                    requestPay(orderId, payType);
                }))
                .show();
    }

    private void requestPay(String orderId, int payType) {
        // Type 2 starts no payment and leaves the stored payType unchanged. Type 0 and every other
        // type are stored and sent to payOrder, whose result reaches handlePayOrder.
        if (payType != 2) {
            this.payType = payType;
            photoViewModel.payOrder(getContext(), orderId, payType);
        }

    }

    /**
     * Asks for storage permission before writing; if it is denied, nothing is saved and no message
     * is shown.
     */
    private void saveImage(IdentityOrder.OrderList pic) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                   saveBitmap(pic);
                })
                .onDenied(permissions -> {
                })
                .start();
    }

    private void saveBitmap(IdentityOrder.OrderList orderItem) {
        // The name is built once, outside the observable, so the file on disk and the gallery
        // title share it. It combines the photo's colour with TimeUtil.fileName().
        String fileName = "证件照_" + orderItem.Color + "_" + TimeUtil.fileName() + ".jpg";
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // submit().get() blocks until Glide has the full-size bitmap, which is why the
                // whole block runs on the io scheduler.
                Bitmap bitmap = Glide.with(getContext()).asBitmap()
                        .load(orderItem.Image)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                String dirPicture = PathUtils.getExternalPicturesPath();
                File file = new File(dirPicture, fileName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                emitter.onNext(file);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        // Runs on the main thread, which the toast and broadcasts below need. A
                        // failed download or write ends in onError, which logs it and shows a toast.
                        saveToGallery(file, fileName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void saveToGallery(File file, String fileName) {
        ToastUtils.showShort("已保存至本地图库！");
        // insertImage adds an entry to MediaStore for the written file. The two broadcasts then
        // ask the media scanner to scan it, once with a plain path and once with a file URI.
        try {
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), fileName, null);
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().unregister(viewModel);
    }

    /**
     * Plain Dialog with two buttons. cancel only closes it, while ture closes it and sends the
     * order id to queryRecharge, whose result arrives in handleCancelResult.
     */
    private void showCancelDialog(Context context,String id) {
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_zjz, null,
                false);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView ture = view.findViewById(R.id.ture);
        cancel.setOnClickListener(Zview -> {
            dialog.dismiss();
        });
        ture.setOnClickListener(Zview -> {
            dialog.dismiss();
            photoViewModel.queryRecharge(getContext(), id);
        });
        dialog.setContentView(view);
        dialog.show();

    }

}
