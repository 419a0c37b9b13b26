/*
 * Previews a made ID photo on a chosen background and leads the user from order submission to
 * payment. Backgrounds are kept in two lists, one for photos without a clothes code and one with
 * it: noClothesCode picks the list shown, and requestedNoClothesCode picks the list the next
 * uploadPhoto reply fills. ZJZPayDialog's callbacks switch lists, submit the order with
 * selectedBg's FileName, or jump to editing. A successful submit opens the pay-type dialog, and
 * payOrder's reply feeds PayVM. Any PayVM result, like choosing pay type 2, sets refresh flag 2
 * and finishes into ZJPhotoActivit at position 1.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.a_2.a_3;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.databinding.ActivityZjzPreviewBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.dialog.ZJZPayDialog;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.MakePhoto;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityOrderViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.PayVM;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.Collections;
import java.util.List;

public class ZJZPreviewActivity extends BaseVMActivity {

    private ZJZPreviewActivity self;

    private PayVM payViewModel;
    private BasePopupView popupView;
    private ZJZPayDialog payDialog;
    /**
     * Starts as the "identityBg" extra. Each refreshBgList replaces it with the entry of the
     * active list that has the same Color, so FileName and URLs come from that list whenever one
     * matches.
     */
    private IdentityBg selectedBg;
    private List<IdentityBg> bgList;
    private List<IdentityBg> clothesBgList;
    public String photoName;

    private MakePhoto makePhoto;
    private String orderId;
    /**
     * Both start equal to whether makePhoto.ClothesCode is empty. They differ only after a source
     * switch that reuses a cached list, because that sends no request and leaves
     * requestedNoClothesCode as it was.
     */
    private boolean noClothesCode;
    private boolean requestedNoClothesCode;
    private int payType;
    private boolean isOrderSubmitted;
    private int printFlag;
    /**
     * Original clothes code, kept so it can be put back into makePhoto after a switch to the
     * no-clothes source has blanked it.
     */
    private String clothesCode;

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        observeLiveData((ActivityZjzPreviewBinding)dataBinding);
    }

    @Override
    protected ViewModel createViewModel() {
        return initViewModel();
    }

    @Override
    protected int getLayoutId() {
        self=this;
        return R.layout.activity_zjz_preview;
    }

    protected IdentityOrderViewModel initViewModel() {
        payViewModel = ViewModelProviders.of(this).get(PayVM.class);
        getLifecycle().addObserver(payViewModel);
        return ViewModelProviders.of(this).get(IdentityOrderViewModel.class);

    }

    protected void observeLiveData(ActivityZjzPreviewBinding binding) {
        ((IdentityOrderViewModel)viewModel).backgrounds.a(this, resultBean -> {
            // The result is stored into the list of the source that was last requested by
            // uploadPhoto, whatever noClothesCode says when it arrives.
            if(resultBean.getStatus()) {
                if(requestedNoClothesCode)
                    bgList = (List<IdentityBg>) resultBean.getData();
                else
                    clothesBgList = (List<IdentityBg>) resultBean.getData();
                refreshBgList();
            }else
                ToastUtils.showShort(resultBean.getStatusMessage());
        });

        ((IdentityOrderViewModel)viewModel).submitResult.a(this, resultObBean -> {
            // Submission success marks the order as submitted and opens the pay-type dialog for
            // the orderId taken from the extras.
            if (resultObBean.getStatus()) {
                isOrderSubmitted = true;
                showPayTypeDialog(orderId);
            }else {
                ToastUtils.showShort(resultObBean.getStatusMessage());
            }
        });

        ((IdentityOrderViewModel)viewModel).payResult.a(this, payBean -> {
            if(payBean.getStatus()){
                // payType was stored by requestPay before payOrder, so type 0 passes the result
                // string on. Other types build a WeChat PayReq from the ReChargeSignBean.
                if(payType==0)
                    payViewModel.pay(self, payType,payBean.getResultValue(),null);
                else{
                    ReChargeSignBean signBean = (ReChargeSignBean) payBean.getData();
                    PayReq req = new PayReq();
                    req.appId = signBean.getAppid();
                    req.partnerId = signBean.getMch_id();
                    req.prepayId = signBean.getPrepay_id();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = signBean.getNonce_str();
                    req.timeStamp = signBean.getTimestamp();
                    req.sign = signBean.getSign();
                    payViewModel.pay(self, payType,null, req);
                }
            }else
                ToastUtils.showShort(payBean.getStatusMessage());
        });

        // Every code ends the same way, including codes other than 1, 2 and 4, which get no toast:
        // refresh flag 2 and a finishing jump to ZJPhotoActivit at position 1.
        payViewModel.payResult.a(this, integer -> {
            switch (integer){
                case 1:
                    ToastUtils.showShort("支付成功");
                    break;
                case 2:
                    ToastUtils.showShort("支付取消");
                    break;
                case 4:
                    ToastUtils.showShort("支付失败");
                    break;
            }
            AppActivityManager.getInstance().setRefreshFlag(2);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            openActivityAndFinish(ZJPhotoActivit.class, bundle);
        });
    }

    @Override
    protected void initData() {
        ((ActivityZjzPreviewBinding)binding).titleBar.titleText.setText("预览");
        Bundle bundle = getIntent().getExtras();
        // The intent extras must hold "orderId", "name", "IsPrint", "bg" as a JSON array of
        // IdentityBg, and serializable "makePhoto" and "identityBg".
        orderId=bundle.getString("orderId");
        photoName=bundle.getString("name");
        printFlag=bundle.getInt("IsPrint");
        if(printFlag==1){
            ((ActivityZjzPreviewBinding)binding).printImage.setVisibility(View.VISIBLE);
        }else{
            ((ActivityZjzPreviewBinding)binding).printImage.setVisibility(View.GONE);
        }

        String bgJson=bundle.getString("bg");
        makePhoto = (MakePhoto) bundle.getSerializable("makePhoto");
        clothesCode = makePhoto.ClothesCode;
        // A null or empty ClothesCode makes noClothesCode true and sends the "bg" JSON into
        // bgList; any other code fills clothesBgList instead.
        noClothesCode = TextUtils.isEmpty(clothesCode);
        requestedNoClothesCode = noClothesCode;
        boolean isShowNet=false;
        if(noClothesCode){
            bgList = new Gson().fromJson(bgJson, new com.google.gson.reflect.TypeToken<List<IdentityBg>>() {
            }.getType());
            // isShowNet is true only when the starting list has at least two entries.
            if(CollectionUtils.isNotEmpty(bgList)&&bgList.size()>1)
                isShowNet=true;
        }else {
            clothesBgList =  new Gson().fromJson(bgJson, new com.google.gson.reflect.TypeToken<List<IdentityBg>>() {
            }.getType());
            if(CollectionUtils.isNotEmpty(clothesBgList)&&clothesBgList.size()>1)
                isShowNet=true;
        }
        selectedBg= (IdentityBg) bundle.getSerializable("identityBg");
        payDialog = new ZJZPayDialog(this, new ZJZPayDialog.PayListener() {
            @Override
            public void onSubmit(int sizeType, int bgType) {
                ((IdentityOrderViewModel)viewModel).submitOrder(self,orderId,sizeType,bgType, selectedBg.FileName);
            }

            @Override
            public void onEditBg() {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 2);
                // Going to edit the background finishes this screen.
                openActivityAndFinish(ZJZEditPhotoActivity.class, bundle);
            }

            @Override
            public void onBgSourceChanged(boolean type) {
                if (type){
                    // The requested source is recorded before uploadPhoto because the backgrounds
                    // observer stores the reply by it. A cached list is reused without a
                    // new upload.
                    noClothesCode =false ;
                    if (CollectionUtils.isNotEmpty(clothesBgList)){
                        refreshBgList();
                    }else {
                        // The list for this source has never loaded, so the photo is uploaded
                        // again with the saved clothes code to fetch it.
                        makePhoto.ClothesCode=clothesCode;
                        requestedNoClothesCode =false ;
                        ((IdentityOrderViewModel)viewModel).uploadPhoto(self,makePhoto);
                    }
                }else {
                    noClothesCode =true ;
                    if (CollectionUtils.isNotEmpty(bgList)){
                        refreshBgList();
                    }else {
                        makePhoto.ClothesCode="";
                        requestedNoClothesCode =true ;
                        ((IdentityOrderViewModel)viewModel).uploadPhoto(self,makePhoto);
                    }
                }
            }

        },printFlag);
        // The dialog gets the starting source and whether several backgrounds exist before it is
        // wrapped into popupView.
        payDialog.init(noClothesCode,isShowNet);
        popupView = new a_3(this)
                .a(payDialog);

        // Must run after popupView is created, because refreshBgList reads popupView.
        refreshBgList();
    }

    //支付方式弹窗
    private void showPayTypeDialog(String orderId) {
        new a_3(this).a(new PayTypeDialog(this, object -> {
            requestPay(orderId,((Integer)object).intValue());
        })).h();
    }

    private void requestPay(String orderId, int payType) {
        // Type 2 skips payment and leaves the same way a payment result does.
        if (payType!=2){
            this.payType=payType;
            ((IdentityOrderViewModel)viewModel).payOrder(self,orderId,payType);
        }else {
            AppActivityManager.getInstance().setRefreshFlag(2);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            openActivityAndFinish(ZJPhotoActivit.class, bundle);
        }
    }

    //刷新背景对象
    private void refreshBgList() {
        List<IdentityBg> bgs;
        if(noClothesCode)
            bgs=bgList;
        else
            bgs=clothesBgList;

        if(CollectionUtils.isNotEmpty(bgs)){
            for (IdentityBg bg: bgs) {
                // Example: the active list has colours A, B and C, and selectedBg.Color is B. B
                // gets index 1, becomes selectedBg and loads its decoded ImageUrl and its
                // PrintUrl; A and C get 0. With no match, selectedBg and the images stay as they
                // were. The list is then sorted by IdentityBg's own ordering.
                if(bg.Color.equals(selectedBg.Color)){
                    selectedBg=bg;
                    bg.index=1;
                    GlideLoader.loadZJZ(this, StringUtil.decode(selectedBg.ImageUrl),((ActivityZjzPreviewBinding)binding).photoImage);
                    GlideLoader.loadZJZ(this, selectedBg.PrintUrl,((ActivityZjzPreviewBinding)binding).printImage);
                }else {
                    bg.index=0;
                }
            }

            Collections.sort(bgs);
            // The dialog's net photo view is refreshed only when popupView.s() returns true.
            // Otherwise the list reaches the dialog through setBgList on the next pay-button tap.
            if (popupView.s()){
                payDialog.setNetPhotoView(bgs);
            }
        }
    }

    @Override
    protected void initListeners() {
        ((ActivityZjzPreviewBinding)binding).titleBar.toolbar.setNavigationOnClickListener(v -> exitActivity());
        ((ActivityZjzPreviewBinding)binding).payButton.setOnClickListener(v -> {
            // After popupView.h(), the dialog receives the active list and photoName. That list is
            // null if its source has not loaded yet.
            popupView.h();
            if(noClothesCode)
                payDialog.setBgList(bgList,photoName);
            else
                payDialog.setBgList(clothesBgList,photoName);
        });
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }
}
