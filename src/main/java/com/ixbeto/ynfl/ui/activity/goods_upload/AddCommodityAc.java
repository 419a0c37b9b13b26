/*
 * Drives a form that either adds a write-off commodity or edits one. The launching intent's "type"
 * extra picks add mode (1) or edit mode (2); edit mode first loads the commodity named by the "id"
 * extra and fills the form. Category, code validity, sale time, stores and packages come from
 * popups, from child activities (request codes 1000 and 1002) and from the period and category
 * requests, and are kept in fields that the submit methods read. Picked images are compressed and
 * uploaded one at a time by a callback chain that shares pickedMedia, currentUploadIndex and
 * imagePickTarget; each returned id joins the main or detail grid. Submitting validates the form,
 * joins the image ids with semicolons, serializes the request with Gson and, on success, posts
 * CommodityChangedEvent, sets RESULT_OK and finishes.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AddCommodityBinding;
import com.ixbeto.ynfl.dialog.ChoosePicDialog;
import com.ixbeto.ynfl.dialog.ChoosePicTypeDialog;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.write.AddWriteOffCommodityRequestEntity;
import com.ixbeto.ynfl.entity.write.CommodityConfigEntity;
import com.ixbeto.ynfl.entity.write.CommodityImageEntity;
import com.ixbeto.ynfl.entity.write.CommodityMerchantEntity;
import com.ixbeto.ynfl.entity.write.CommodityPackageEntity;
import com.ixbeto.ynfl.entity.write.CommodityTypeEntity;
import com.ixbeto.ynfl.entity.write.SelectComboEntity;
import com.ixbeto.ynfl.entity.write.WriteOffCommodityDetailEntity;
import com.ixbeto.ynfl.event.CommodityChangedEvent;
import com.ixbeto.ynfl.listener.ImageGetListener;
import com.ixbeto.ynfl.listener.ImageLoadCallback;
import com.ixbeto.ynfl.listener.ImageLoadListener;
import com.ixbeto.ynfl.mvvm.home.ImageUploader;
import com.ixbeto.ynfl.ui.activity.goods_upload.adapter.GoodsImageAdapter;
import com.ixbeto.ynfl.ui.view.model.CommodityImageItem;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideEngine;
import com.ixbeto.ynfl.utils.imageutils.ImageLocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商品上新
 */

public class AddCommodityAc extends BaseActivityWithHeader<ViewModel, AddCommodityBinding> implements View.OnClickListener, ImageLoadCallback, ImageLoadListener, ImageGetListener {
    /**
     * Request helper created in bindViewModel; the detail, period, category and submit requests
     * all go through it, while image uploads use the ImageUploader fields instead.
     */
    private MerchantApi commodityModel;
    /**
     * Files from the latest picker result, in picker order; cleared on each result, walked by
     * currentUploadIndex during the upload chain, and each entry is tagged with its server image
     * id when its upload succeeds.
     */
    private List<ImageLocalMedia> pickedMedia = new ArrayList<>();
    /**
     * Main-image ids joined by ';' with the trailing separator cut off; rebuilt by each submit and
     * sent as productImage.
     */
    private String mainImageUrls = "";
    private StringBuffer mainImageUrlBuffer = new StringBuffer();//主图url拼接成 ; 隔开的一个string
    /**
     * Scratch list of the non-empty main-image URLs, refilled before every preview so its indices
     * match the grid positions.
     */
    private List<String> mainImagePaths = new ArrayList<>();
    /**
     * Detail counterpart of mainImagePaths, refilled before every detail preview.
     */
    private List<String> detailImagePaths = new ArrayList<>();
    //设置套餐
    private List<CommodityPackageEntity> packageList = new ArrayList<>();
    //详情图的图片
    private StringBuffer detailImageUrlBuffer = new StringBuffer();//详情图url拼接成 ; 隔开的一个string
    //商品分类
    private List<CommodityTypeEntity> typeList = new ArrayList<>();
    //选择的商品分类id
    private String productTypeId;

    //有效期
    private List<SelectComboEntity> validPeriodList = new ArrayList<>();
    //售卖时间
    private String saleStartTime;
    /**
     * Set together with saleStartTime by setSaleTime or from the loaded detail; both are sent
     * unchanged and shown joined with '~' in tvSellTime.
     */
    private String saleEndTime;
    //码有效期
    private int codeExpireDays;
    //适用商家
    private List<String> storeIdList = new ArrayList<>();
    /**
     * Store ids joined by ';', e.g. ids [s1, s2] give "s1;s2"; filled from the loaded detail or
     * from the merchant picker result, and an empty value blocks submit.
     */
    private String storeIdsText;
    //选择的商家列表
    private List<CommodityMerchantEntity> merchantList = new ArrayList<>();
    //1添加 2编辑
    private int pageType;
    /**
     * Id of the commodity being edited, read from the "id" extra in edit mode and sent by
     * submitEdit.
     */
    private String commodityId;
    /**
     * Each adapter wraps mainImages or detailImages directly, so changes to those lists appear
     * only after notifyDataSetChanged.
     */
    private GoodsImageAdapter mainImageAdapter, detailImageAdapter;
    /**
     * While there is room, the last entry of each grid list is an empty-URL placeholder of type 0.
     * New images go in at index 0. The placeholder is dropped once the main list holds 5 images or
     * the detail list holds 10, and it is put back after a delete.
     */
    private List<CommodityImageItem> mainImages, detailImages;
    /**
     * Read again when compression and upload finish, so it must keep its value until the whole
     * chain for one pick has ended.
     */
    private int imagePickTarget; // 1 = 主图, 2 = 详情图
    /**
     * Index into pickedMedia of the file being uploaded; the success and error callbacks use it to
     * tag the result and to step to the next file.
     */
    private int currentUploadIndex;
    /**
     * Both uploaders are built the same way and call back into this activity; compressAndUpload
     * picks one of them by imagePickTarget.
     */
    private ImageUploader mainImageUploader, detailImageUploader;

    @Override
    protected void bindViewModel(AddCommodityBinding binding, ViewModel viewModel) {
        // commodityModel is assigned here, and the requests started from initView dereference it,
        // so this must run before them.
        commodityModel = new MerchantApi();
    }

    /**
     * Registers the row clicks and builds both image grids before reading the mode; the grids must
     * exist first because the detail callback adds entries to mainImages and detailImages.
     */
    private void initPage() {
        mBinding.rlCommodityType.setOnClickListener(this);
        mBinding.rlCommodityCombo.setOnClickListener(this);
        mBinding.rlCommodityMerchant.setOnClickListener(this);
        mBinding.rlCommoditySellTime.setOnClickListener(this);
        mBinding.rlValidPeriod.setOnClickListener(this);
        initMainImageList();
        initDetailImageList();
        if (getIntent() != null) {
            // Defaults to add mode (1) when the extra is absent; any value other than 1 or 2 sets
            // no title, and onSubmitClick then sends nothing.
            pageType = getIntent().getIntExtra("type", 1);
            if (pageType == 1) {
                setTitle("添加商品");
            } else if (pageType == 2) {
                setTitle("编辑商品");
                DialogUtils.getInstance().FokaStatisticsDialog(activity, "提示", "商品库存、限购数量、售卖价格、结算价格、市场价格可以进行修改,其他信息修改后需进行重新审核");
                // Only edit mode reads the id and requests the detail; add mode starts from an
                // empty form.
                commodityId = getIntent().getStringExtra("id");
                //获取商品详情
                loadCommodityDetail(commodityId);
            }
        }
        // Navigation taps go through showExitConfirm instead of closing right away.
        headerBinding.titleBar.toolbar.setNavigationOnClickListener(v -> showExitConfirm(v));
    }

    /**
     * Only the confirm callback acts, by calling finishCurrentActivity; the cancel slot is given
     * null.
     */
    private void showExitConfirm(View v) {
        new com.lxj.xpopup.a_2.a_3(this).b(false).a("", "确定退出此次编辑？", "取消",
                Html.fromHtml("<font color=\"#FF5548\">确定</font>"), new com.lxj.xpopup.c.c_2() {
                    @Override
                    public void onConfirm() {
                        finishCurrentActivity();
                    }
                }, null, false).h();
    }

    /**
     * 获取商品的详细信息做修改
     */
    private void loadCommodityDetail(String id) {
        commodityModel.getWriteOffDetail(id, new ProgressSubscriber<ResultObBean<WriteOffCommodityDetailEntity
                >>(new ApiCallback() {

            @Override
            public void onNext(Object resultObBean) {
                ResultObBean<WriteOffCommodityDetailEntity> resultObBeanGoodsList = (ResultObBean<WriteOffCommodityDetailEntity>) resultObBean;

                // A false status shows the server message and leaves the form unchanged.
                if (resultObBeanGoodsList.getStatus()) {
                    WriteOffCommodityDetailEntity data = resultObBeanGoodsList.getData();

                    mBinding.etCommodityName.setText(data.getProductName());
                    mBinding.etCommodityDescription.setText(data.getProductDescription());
                    productTypeId = data.getProductTypeId();
                    // The category name is looked up in typeList, which loadCommodityTypes fills.
                    // If typeList is still empty, this branch calls loadValidPeriods and leaves
                    // tvCommodityType blank; the types callback later matches the productTypeId
                    // set just above and fills in the name.
                    if (typeList == null || typeList.isEmpty()) {
                        loadValidPeriods();
                    } else {
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeList.get(i).getTypeId().equals(data.getProductTypeId())) {
                                mBinding.tvCommodityType.setText(typeList.get(i).getTypeName());
                            }
                        }
                    }
                    //设置套餐
                    packageList.clear();
                    // The loaded packages replace packageList, and the combo label below switches
                    // on whether they are empty or null.
                    packageList = data.getStandardResponses();
                    //售卖时间
                    mBinding.tvSellTime.setText(data.getSaleStartTime() + "~" + data.getSaleEndTime());
                    //码有效期
                    mBinding.tvValidPeriod.setText("购买" + data.getCodeExpireDays() + "天后有效");
                    //限购数量
                    mBinding.etPurchaseLimit.setText(data.getPurchaseLimit() + "");
                    StringBuffer stringBuffer = new StringBuffer();
                    // More than one store shows the detail's store name plus a count, e.g. 3 ids
                    // give storeName + "等3家店铺"; otherwise only the name is shown.
                    if (data.getStoreIds() != null && data.getStoreIds().size() > 1) {
                        mBinding.tvCommodityMerchant.setText(data.getStoreName() + "等" + data.getStoreIds().size() + "家店铺");
                    } else {
                        mBinding.tvCommodityMerchant.setText(data.getStoreName());
                    }
                    // storeIdList takes the same list, which the merchant picker later receives
                    // under "storeIds".
                    storeIdList = data.getStoreIds();
                    // Joins the ids with ';' and no trailing separator: [a, b, c] gives "a;b;c".
                    for (int i = 0; i < data.getStoreIds().size(); i++) {
                        if (i < data.getStoreIds().size() - 1) {
                            stringBuffer.append(data.getStoreIds().get(i) + ";");
                        } else {
                            stringBuffer.append(data.getStoreIds().get(i));
                        }
                    }
                    if (packageList == null || packageList.isEmpty()) {
                        mBinding.tvCommodityCombo.setText("请设置套餐");
                    } else {
                        mBinding.tvCommodityCombo.setText("查看套餐");
                    }
                    // These fields, not the labels, are what submitEdit sends.
                    saleStartTime = data.getSaleStartTime();
                    saleEndTime = data.getSaleEndTime();
                    codeExpireDays = data.getCodeExpireDays();
                    storeIdsText = stringBuffer.toString();
                    //获取主图和详细图
                    for (int i = 0; i < data.getProductImages().size(); i++) {
                        // Each image is inserted at index 0, so server order is reversed in the
                        // grid: [A, B, C] becomes [C, B, A, placeholder].
                        mainImages.add(0, new CommodityImageItem(data.getProductImages().get(i).getUrl(), 1, data.getProductImages().get(i).getId()));
                    }
                    // Five loaded images plus the placeholder make 6 entries; removing index 5
                    // drops the placeholder, leaving a full grid.
                    if (mainImages.size() == 6) {
                        mainImages.remove(5);
                    }
                    mainImageAdapter.notifyDataSetChanged();
                    for (int i = 0; i < data.getDetailImages().size(); i++) {
                        detailImages.add(0, new CommodityImageItem(data.getDetailImages().get(i).getUrl(), 1, data.getDetailImages().get(i).getId()));
                    }
                    // Ten detail images plus the placeholder make 11 entries; index 10 is the
                    // placeholder.
                    if (detailImages.size() == 11) {
                        detailImages.remove(10);
                    }
                    detailImageAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(resultObBeanGoodsList.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }

    private void initMainImageList() {
        mainImages = new ArrayList<>();
        // The list starts with one empty-URL placeholder of type 0, which the item click treats as
        // the add slot; the grid has five columns.
        mainImages.add(new CommodityImageItem("", 0));
        // This activity is passed for every callback role, so main and detail results reach the
        // same methods and are told apart only by imagePickTarget.
        mainImageUploader = new ImageUploader(this, activity, this, this);
        mainImageAdapter = new GoodsImageAdapter(mainImages, activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        mBinding.rvMainImage.setLayoutManager(layoutManager);
        mBinding.rvMainImage.setAdapter(mainImageAdapter);
    }

    private void initDetailImageList() {
        detailImages = new ArrayList<>();
        // Same placeholder start as the main grid; the detail list caps at 10 images instead of 5.
        detailImages.add(new CommodityImageItem("", 0));
        detailImageUploader = new ImageUploader(this, activity, this, this);
        detailImageAdapter = new GoodsImageAdapter(detailImages, activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        mBinding.rvDetailImage.setLayoutManager(layoutManager);
        mBinding.rvDetailImage.setAdapter(detailImageAdapter);
    }

    @Override
    protected void initView() {
        // initPage runs first, so in edit mode the detail request goes out before the period and
        // category requests; either the detail or the category callback may finish last, and both
        // paths can fill in the category name.
        initPage();
        mBinding.ivAddMainImage.setOnClickListener(v -> onMainImageAddClick(v));
        mBinding.ivAddDetailImage.setOnClickListener(v -> onDetailImageAddClick(v));
        mBinding.tvSubmit.setOnClickListener(v -> onSubmitClick(v));
        mBinding.rvMainImage.setOnClickListener(v -> pickMainImages(v));
        mBinding.rvDetailImage.setOnClickListener(v -> pickDetailImages(v));
        bindAdapterListeners();
        loadValidPeriods();
        loadCommodityTypes();
    }

    private void onMainImageAddClick(View v) {
        new com.lxj.xpopup.a_2.a_3(this).a(new ChoosePicTypeDialog(this, 1, type -> handleMainPickType(type))).h();
    }

    private void onDetailImageAddClick(View v) {
        new com.lxj.xpopup.a_2.a_3(this).a(new ChoosePicTypeDialog(this, 1, type -> handleDetailPickType(type))).h();
    }

    private void onSubmitClick(View v) {
        // Mode 1 sends a new commodity through submitAdd and mode 2 sends the edits through
        // submitEdit; any other mode does nothing.
        if (pageType == 1) {
            submitAdd(true);
        } else if (pageType == 2) {
            submitEdit(true);
        }
    }

    private void pickMainImages(View v) {
        // The target is set before openImagePicker because the picker choice and every later
        // compression and upload callback read it.
        imagePickTarget = 1;
        openImagePicker();
    }

    private void pickDetailImages(View v) {
        imagePickTarget = 2;
        openImagePicker();
    }

    private void bindAdapterListeners() {
        // Item taps either open the picker or preview images; child taps handle deletion.
        mainImageAdapter.setOnItemClickListener((adapter, view, position) -> onMainImageItemClick(adapter, view, position));
        mainImageAdapter.setOnItemChildClickListener((adapter, view, position) -> onMainImageChildClick(adapter, view, position));
        detailImageAdapter.setOnItemClickListener((adapter, view, position) -> onDetailImageItemClick(adapter, view, position));
        detailImageAdapter.setOnItemChildClickListener((adapter, view, position) -> onDetailImageChildClick(adapter, view, position));
    }

    private void onMainImageItemClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // Five entries with a non-empty last URL mean the list is full and has no placeholder, so
        // every position is an image and is previewed directly.
        if (mainImages.size() == 5 && !mainImages.get(mainImages.size() - 1).getUrl().equals("")) {
            mainImagePaths.clear();
            for (CommodityImageItem item : mainImages) {
                if (!StringUtils.isEmpty((CharSequence) item.getUrl())) {
                    mainImagePaths.add(item.getUrl());
                }
            }
            cc.shinichi.library.a_2.a().a(this).a(position).a(mainImagePaths).a(false).A();
        } else {
            // Otherwise the last entry is the placeholder: tapping it opens the picker for main
            // images, and tapping any other position previews.
            if (position == mainImages.size() - 1) {
                if (mainImages.get(position).getUrl().equals("")) {
                    imagePickTarget = 1;
                    openImagePicker();
                }
            } else {
                mainImagePaths.clear();
                // Skips the empty placeholder URL; since the placeholder is last, the tapped
                // position still points to the same image in mainImagePaths.
                for (CommodityImageItem item : mainImages) {
                    if (!StringUtils.isEmpty((CharSequence) item.getUrl())) {
                        mainImagePaths.add(item.getUrl());
                    }
                }
                cc.shinichi.library.a_2.a().a(this).a(position).a(mainImagePaths).a(false).A();
            }
        }
    }

    private void onMainImageChildClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // Deleting from a full list leaves 4 images and no placeholder, so one is appended; if a
        // placeholder is already last, nothing is added.
        if (view.getId() == R.id.iv_delete) {
            mainImages.remove(position);
            if (!mainImages.get(mainImages.size() - 1).getUrl().equals("")) {
                mainImages.add(new CommodityImageItem("", 0));
            }
            mainImageAdapter.notifyDataSetChanged();
        }
    }

    private void onDetailImageItemClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // The detail list is full at 10 entries with a non-empty last URL, and then every position
        // is previewed.
        if (detailImages.size() == 10 && !detailImages.get(detailImages.size() - 1).getUrl().equals("")) {
            detailImagePaths.clear();
            for (CommodityImageItem item : detailImages) {
                if (!StringUtils.isEmpty((CharSequence) item.getUrl())) {
                    detailImagePaths.add(item.getUrl());
                }
            }
            cc.shinichi.library.a_2.a().a(this).a(position).a(detailImagePaths).a(false).A();
        } else {
            // The last detail entry is the placeholder here; tapping it opens the picker for
            // detail images.
            if (position == detailImages.size() - 1) {
                if (detailImages.get(position).getUrl().equals("")) {
                    imagePickTarget = 2;
                    openImagePicker();
                }
            } else {
                detailImagePaths.clear();
                for (CommodityImageItem item : detailImages) {
                    if (!StringUtils.isEmpty((CharSequence) item.getUrl())) {
                        detailImagePaths.add(item.getUrl());
                    }
                }
                cc.shinichi.library.a_2.a().a(this).a(position).a(detailImagePaths).a(false).A();
            }
        }
    }

    private void onDetailImageChildClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // Deleting from a full detail list leaves 9 images, so a placeholder is appended again;
        // otherwise the existing placeholder stays last.
        if (view.getId() == R.id.iv_delete) {
            detailImages.remove(position);
            if (!detailImages.get(detailImages.size() - 1).getUrl().equals("")) {
                detailImages.add(new CommodityImageItem("", 0));
            }
            detailImageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 商品添加的网络请求
     */
    private void submitAdd(boolean isShowProcess) {
        mainImageUrlBuffer = new StringBuffer();//重新生成对象   清空主图数据
        mainImageUrlBuffer.substring(0, mainImageUrlBuffer.length());
        // Each entry with a non-empty image id is appended with ';', then the last character is
        // cut: ids a and b give "a;b;" and then "a;b".
        for (int i = 0; i < mainImages.size(); i++) {
            if (!StringUtils.isEmpty((CharSequence) mainImages.get(i).getImageId())) {
                mainImageUrlBuffer.append(mainImages.get(i).getImageId()).append(";");
            }
        }
        mainImageUrls = mainImageUrlBuffer.toString();
        if (!StringUtils.isEmpty((CharSequence) mainImageUrls)) {
            mainImageUrls = mainImageUrls.substring(0, mainImageUrls.length() - 1);
        }
        detailImageUrlBuffer = new StringBuffer();//重新生成对象   清空详情图数据
        detailImageUrlBuffer.substring(0, detailImageUrlBuffer.length());
        // For detail ids, a ';' follows each non-empty id except at the final index, where a
        // present id is appended bare.
        for (int i = 0; i < detailImages.size(); i++) {
            if (i < detailImages.size() - 1) {
                if (!TextUtils.isEmpty(detailImages.get(i).getImageId())) {
                    detailImageUrlBuffer.append(detailImages.get(i).getImageId() + ";");
                }

            } else {
                if (!TextUtils.isEmpty(detailImages.get(i).getImageId())) {
                    detailImageUrlBuffer.append(detailImages.get(i).getImageId());
                }
            }
        }

        // Checks run in order and only the first failure is shown as a toast. The image check
        // passes only if some main entry has an id. Category and sale time are judged by their
        // labels, and stores by storeIdsText.
        if (TextUtils.isEmpty(mBinding.etCommodityName.getText().toString())) {
            ToastUtils.showShort("请填写商品名称");
        } else if (TextUtils.isEmpty(mainImageUrlBuffer)) {
            ToastUtils.showShort("请上传商品图片");
            //商品分类
        } else if (TextUtils.isEmpty(mBinding.tvCommodityType.getText().toString())) {
            ToastUtils.showShort("请选择商品分类");
        } else if (TextUtils.isEmpty(mBinding.tvSellTime.getText().toString())) {
            ToastUtils.showShort("请选择售卖时间");
            //商家
        } else if (TextUtils.isEmpty(storeIdsText)) {
            ToastUtils.showShort("请选择商家");
            //套餐
        } else if (packageList == null || packageList.isEmpty()) {
            ToastUtils.showShort("请选择套餐");
        } else {
            AddWriteOffCommodityRequestEntity addWriteOffCommodityRequestEntity = new AddWriteOffCommodityRequestEntity();
            addWriteOffCommodityRequestEntity.setStoreIds(storeIdsText);//适用商家
            addWriteOffCommodityRequestEntity.setProductDescription(mBinding.etCommodityDescription.getText().toString());//商品描述
            addWriteOffCommodityRequestEntity.setProductName(mBinding.etCommodityName.getText().toString());//商品名称
            addWriteOffCommodityRequestEntity.setCodeExpireDays(codeExpireDays); //码有效期
            addWriteOffCommodityRequestEntity.setProductTypeId(productTypeId);// 选中的商品分类
            addWriteOffCommodityRequestEntity.setSaleStartTime(saleStartTime); //售卖开始时间
            addWriteOffCommodityRequestEntity.setSaleEndTime(saleEndTime); //售卖结束时间
            addWriteOffCommodityRequestEntity.setProductImage(mainImageUrls); //主图片url，最多5张
            addWriteOffCommodityRequestEntity.setDetailImage(detailImageUrlBuffer.toString());//详情图，最多10张
            // An empty limit field sends 10; otherwise Integer.valueOf parses the text and throws
            // NumberFormatException if it is not a valid int.
            if (TextUtils.isEmpty(mBinding.etPurchaseLimit.getText().toString())) {
                addWriteOffCommodityRequestEntity.setPurchaseLimit(10);
            } else {
                addWriteOffCommodityRequestEntity.setPurchaseLimit(Integer.valueOf(mBinding.etPurchaseLimit.getText().toString()));//限购数量
            }
            addWriteOffCommodityRequestEntity.setProductStandards(packageList);//商品规格，套餐
            //绑定数据
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(addWriteOffCommodityRequestEntity));
            // The entity is serialized with Gson into an application/json body and handed to
            // submitRequestBody.
            commodityModel.submitRequestBody(new ProgressSubscriber<ResultNewObBean>(new ApiCallback() {
                @Override
                public void onNext(Object resultObBean) {
                    ResultNewObBean resultNewObBean = (ResultNewObBean) resultObBean;
                    // Success posts CommodityChangedEvent on the default EventBus, sets RESULT_OK
                    // for the launching activity and finishes. A false status only shows the
                    // server message and keeps the form.
                    if (resultNewObBean.getStatus()) {
                        ToastUtils.showShort("添加成功");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CommodityChangedEvent());
                        setResult(RESULT_OK);
                        finishCurrentActivity();
                    } else {
                        ToastUtils.showShort(resultNewObBean.getStatusMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showShort(msg);
                }
            }, this, isShowProcess, isShowProcess), body);
        }
    }

    /**
     * 商品编辑的网络请求
     */
    private void submitEdit(boolean isShowProcess) {
        mainImageUrlBuffer = new StringBuffer();//重新生成对象   清空主图数据
        mainImageUrlBuffer.substring(0, mainImageUrlBuffer.length());
        for (int i = 0; i < mainImages.size(); i++) {
            if (!StringUtils.isEmpty((CharSequence) mainImages.get(i).getImageId())) {
                mainImageUrlBuffer.append(mainImages.get(i).getImageId()).append(";");
            }
        }
        mainImageUrls = mainImageUrlBuffer.toString();
        if (!StringUtils.isEmpty((CharSequence) mainImageUrls)) {
            mainImageUrls = mainImageUrls.substring(0, mainImageUrls.length() - 1);
        }
        detailImageUrlBuffer = new StringBuffer();//重新生成对象   清空详情图数据
        detailImageUrlBuffer.substring(0, detailImageUrlBuffer.length());
        // Unlike submitAdd, every non-empty detail id here is followed by ';', so ids x and y give
        // "x;y;".
        for (int i = 0; i < detailImages.size(); i++) {
            if (!StringUtils.isEmpty((CharSequence) detailImages.get(i).getImageId())) {
                detailImageUrlBuffer.append(detailImages.get(i).getImageId()).append(";");
            }
        }


        // Checks run in this order: name, images, category, packages, sale time, stores; the first
        // failure shows a toast and nothing is sent.
        if (TextUtils.isEmpty(mBinding.etCommodityName.getText().toString())) {
            ToastUtils.showShort("请填写商品名称");
        } else if (TextUtils.isEmpty(mainImageUrlBuffer)) {
            ToastUtils.showShort("请上传商品图片");
            //商品分类
        } else if (TextUtils.isEmpty(mBinding.tvCommodityType.getText().toString())) {
            ToastUtils.showShort("请选择商品分类");
            //套餐
        } else if (packageList == null || packageList.isEmpty()) {
            ToastUtils.showShort("请选择套餐");
        } else if (TextUtils.isEmpty(mBinding.tvSellTime.getText().toString())) {
            ToastUtils.showShort("请选择售卖时间");
            //商家
        } else if (TextUtils.isEmpty(storeIdsText)) {
            ToastUtils.showShort("请选择商家");
        } else if (packageList == null || packageList.isEmpty()) {
            ToastUtils.showShort("请选择套餐");

        } else {
            AddWriteOffCommodityRequestEntity addWriteOffCommodityRequestEntity = new AddWriteOffCommodityRequestEntity();
            addWriteOffCommodityRequestEntity.setStoreIds(storeIdsText);//当前店铺
            // Only the edit request carries the commodity id. storeIdsText holds the stores loaded
            // with the detail unless the merchant picker replaced them.
            addWriteOffCommodityRequestEntity.setId(commodityId);//商品Id
            addWriteOffCommodityRequestEntity.setProductName(mBinding.etCommodityName.getText().toString());//商品名称
            addWriteOffCommodityRequestEntity.setProductDescription(mBinding.etCommodityDescription.getText().toString());//商品描述
            addWriteOffCommodityRequestEntity.setCodeExpireDays(codeExpireDays); //码有效期
            addWriteOffCommodityRequestEntity.setProductTypeId(productTypeId);// 选中的商品分类
            addWriteOffCommodityRequestEntity.setSaleStartTime(saleStartTime); //售卖开始时间
            addWriteOffCommodityRequestEntity.setSaleEndTime(saleEndTime); //售卖结束时间
            addWriteOffCommodityRequestEntity.setProductImage(mainImageUrls); //主图片url，最多5张
            addWriteOffCommodityRequestEntity.setDetailImage(detailImageUrlBuffer.toString());//详情图，最多10张
            if (TextUtils.isEmpty(mBinding.etPurchaseLimit.getText().toString())) {
                addWriteOffCommodityRequestEntity.setPurchaseLimit(10);
            } else {
                addWriteOffCommodityRequestEntity.setPurchaseLimit(Integer.valueOf(mBinding.etPurchaseLimit.getText().toString()));//限购数量
            }
            addWriteOffCommodityRequestEntity.setProductStandards(packageList);//商品规格，套餐
            //绑定数据
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(addWriteOffCommodityRequestEntity));
            // The same JSON body is built as in submitAdd, but it goes through putRequestBody.
            commodityModel.putRequestBody(new ProgressSubscriber<ResultNewObBean>(new ApiCallback() {
                @Override
                public void onNext(Object resultObBean) {
                    ResultNewObBean resultNewObBean = (ResultNewObBean) resultObBean;
                    // Success is handled as in submitAdd, with the edit message.
                    if (resultNewObBean.getStatus()) {
                        ToastUtils.showShort("编辑成功");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CommodityChangedEvent());
                        setResult(RESULT_OK);
                        finishCurrentActivity();
                    } else {
                        ToastUtils.showShort(resultNewObBean.getStatusMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showShort(msg);
                }
            }, this, isShowProcess, isShowProcess), body);
        }
    }


    private void openImagePicker() {
        // Two permissions are requested first. The first callback opens ChoosePicDialog, and the
        // second passes a permission list to handlePermissionResult.
        com.yanzhenjie.permission.b_2.a(activity).a()
                .a(com.yanzhenjie.permission.d_2.a_2.i, com.yanzhenjie.permission.d_2.a_2.b)
                .a(new com.yanzhenjie.permission.a_2() {
            @Override
            public void onAction(Object data) {
                new com.lxj.xpopup.a_2.a_3(AddCommodityAc.this.activity).a(new ChoosePicDialog(AddCommodityAc.this, 1, type -> onPickDialogChoice(type))).h();
            }

            private void onPickDialogChoice(int type) {
                // Choice 0 or 1 from the dialog selects one of two picker chains, each split again
                // by imagePickTarget; all four chains end with request code 45482, which
                // onActivityResult matches.
                switch (type) {
                    case 0:
                        switch (imagePickTarget) {
                            case 1:
                                com.luck.picture.lib.d_2.a(activity).b(com.luck.picture.lib.config.a_2.b()).a(R.style.picture_default_style).b(GlideEngine.createGlideEngine()).e(false).f(true).b(true).a(true).a(2, 1).d(true).j(45482);
                                break;
                            case 2:
                                com.luck.picture.lib.d_2.a(activity).b(com.luck.picture.lib.config.a_2.b()).a(R.style.picture_default_style).b(GlideEngine.createGlideEngine()).e(false).d(true).j(45482);
                                break;
                        }
                        break;
                    case 1:
                        switch (imagePickTarget) {
                            case 1:
                                // While the placeholder is present, the count argument equals the
                                // free main slots: 3 entries (2 images plus placeholder) give 6 -
                                // 3 = 3, which is 5 - 2.
                                com.luck.picture.lib.d_2.a(activity).a(com.luck.picture.lib.config.a_2.b()).b(GlideEngine.createGlideEngine()).a(R.style.picture_default_style).d(true).c(6 - mainImageAdapter.getData().size()).a(true).d(false).a(2, 1).d(1).i(4).b(2).j(45482);
                                break;
                            case 2:
                                // The same count for detail images uses 11: 4 entries (3 images
                                // plus placeholder) give 11 - 4 = 7, which is 10 - 3.
                                com.luck.picture.lib.d_2.a(activity).a(com.luck.picture.lib.config.a_2.b()).b(GlideEngine.createGlideEngine()).a(R.style.picture_default_style).d(true).c(11 - detailImageAdapter.getData().size()).d(false).d(1).i(4).b(2).j(45482);
                                break;
                        }
                        break;
                }
            }
        }).b(data -> handlePermissionResult(data)).s_();
    }

    private void handlePermissionResult(List data) {
        // Acts only when the library check on the activity and the list returns true. Storage is
        // tested before camera, so if both are listed only the storage help is shown.
        if (com.yanzhenjie.permission.b_2.a(activity, data)) {
            if (data.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionHelp();

            } else if (data.contains(Manifest.permission.CAMERA)) {
                showCameraPermissionHelp();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_commodity_type:   //选择商品分类
                // The chosen category sets productTypeId for the request and the label that submit
                // validates.
                new com.lxj.xpopup.a_2.a_3(this).a(new SelectCommodityPopup(this, typeList, new SelectCommodityPopup.OnTypeSelectListener() {
                    @Override
                    public void onTypeSelected(CommodityTypeEntity bean) {
                        productTypeId = bean.getTypeId();
                        mBinding.tvCommodityType.setText(bean.getTypeName());
                    }
                })).h();
                break;
            case R.id.rl_valid_period: //有效期
                // The chosen period text is passed to setValidDays.
                new com.lxj.xpopup.a_2.a_3(this).a(new SelectCommodityConfigPopup(this, validPeriodList, (day -> setValidDays(day)))).h();
                break;
            case R.id.rl_commodity_sell_time: //售卖时间
                new com.lxj.xpopup.a_2.a_3(this).a(new SelectTimePopup(this, ((start, end) -> setSaleTime(start, end)))).h();
                break;
            case R.id.rl_commodity_merchant: { //设置商家
                Intent intent = new Intent();
                intent.setClass(this, SelectMerchantAc.class);
                // The current store ids and merchant list go to the picker, and its result returns
                // under request code 1002.
                intent.putExtra("storeIds", (Serializable) storeIdList);
                intent.putExtra("merchantEntities", (Serializable) merchantList);
                startActivityForResult(intent, 1002);
                break;
            }

            case R.id.rl_commodity_combo: { //设置套餐
                Intent intent = new Intent();
                intent.setClass(this, SetStorePackagesAc.class);
                // The current packages go out under "list", and the edited list comes back under
                // the same key with request code 1000.
                intent.putExtra("list", (Serializable) packageList);
                startActivityForResult(intent, 1000);
                break;
            }
        }

    }

    /**
     * @Description: 设置售卖时间
     */
    private void setSaleTime(String start, String end) {
        // The label and the fields are set together: submit checks the label but sends the fields.
        mBinding.tvSellTime.setText(start + "~" + end);
        saleStartTime = start;
        saleEndTime = end;
    }

    /**
     * @Description: 设置有效期
     */
    private void setValidDays(String day) {
        mBinding.tvValidPeriod.setText("购买" + day + "天后有效");
        // Integer.valueOf turns the chosen text into the day count, e.g. "30" gives 30 and the
        // label 购买30天后有效; text that is not a number throws NumberFormatException.
        codeExpireDays = Integer.valueOf(day);
    }

    /**
     * @Description: 获取有效期
     */
    private void loadValidPeriods() {
        commodityModel.getCommodityConfig(new ProgressSubscriber<ResultObBean<CommodityConfigEntity
                >>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                ResultObBean<CommodityConfigEntity> resultObBeanGoodsList = (ResultObBean<CommodityConfigEntity>) resultObBean;

                if (resultObBeanGoodsList.getStatus()) {
                    // The list is cleared and then rebuilt on every success, so a repeat call does
                    // not duplicate entries; each period is wrapped together with false.
                    validPeriodList.clear();
                    for (int i = 0; i < resultObBeanGoodsList.getData().getCodeValidPeriodList().size(); i++) {
                        validPeriodList.add(new SelectComboEntity(resultObBeanGoodsList.getData().getCodeValidPeriodList().get(i), false));
                    }
                } else {
                    ToastUtils.showShort(resultObBeanGoodsList.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }

    /**
     * 获取商品分类
     */
    private void loadCommodityTypes() {
        commodityModel.getCommodityTypes(new ProgressSubscriber<ResultBean<CommodityTypeEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                ResultBean<CommodityTypeEntity> resultObBeanGoodsList = (ResultBean<CommodityTypeEntity>) resultObBean;

                if (resultObBeanGoodsList.getStatus()) {
                    // typeList is replaced. In edit mode, if the detail has already set
                    // productTypeId, the matching name is shown; if the detail arrives later, its
                    // own callback does the match.
                    typeList = resultObBeanGoodsList.getData();
                    if (!TextUtils.isEmpty(productTypeId) && pageType == 2) {
                        if (typeList != null && !typeList.isEmpty()) {
                            for (int i = 0; i < typeList.size(); i++) {
                                if (typeList.get(i).getTypeId().equals(productTypeId)) {
                                    mBinding.tvCommodityType.setText(typeList.get(i).getTypeName());
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(resultObBeanGoodsList.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }

    // 上传图片
    private void uploadImageAt(int index) {
        // The index is recorded before compressing so the callbacks know which pickedMedia entry
        // to tag. Any exception, such as an index past the end, is only printed, and since no
        // callback follows, the chain stops there.
        currentUploadIndex = index;
        try {
            compressAndUpload(new File(pickedMedia.get(currentUploadIndex).getImageUrl()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void compressAndUpload(File file) {
        // Compression is handed to the luban library. Only onSuccess continues by uploading the
        // compressed file; onError only shows a toast, so no later picked file is started.
        top.zibin.luban.e_2.a(activity).a(10).a(file).a(new top.zibin.luban.f() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                switch (imagePickTarget) {
                    case 1:
                        mainImageUploader.uploadImage(file);
                        break;
                    case 2:
                        detailImageUploader.uploadImage(file);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                ToastUtils.showShort("上传失败" + e.getMessage());
            }
        }).a();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 45482:  //发布图片
                    // Each new pick replaces pickedMedia. The real path is used when it is
                    // non-empty, otherwise the plain path, for both path and imageUrl.
                    pickedMedia.clear();
                    List<LocalMedia> pickedImages = com.luck.picture.lib.d_2.a(data);
                    if (CollectionUtils.isNotEmpty(pickedImages)) {
                        for (LocalMedia media : pickedImages) {
                            ImageLocalMedia create = new ImageLocalMedia();
                            if (StringUtils.isEmpty((CharSequence) media.getRealPath())) {
                                create.setPath(media.getPath());
                                create.setImageUrl(media.getPath());
                            } else {
                                create.setPath(media.getRealPath());
                                create.setImageUrl(media.getRealPath());
                            }

                            pickedMedia.add(create);
                        }
                        // Starts the chain at index 0; each later file is started from the upload
                        // callbacks.
                        if (CollectionUtils.isNotEmpty(pickedMedia)) uploadImageAt(0);
                    }
                    break;
                //设置套餐
                case 1000:
                    // The old list is cleared before the returned list replaces it, and the label
                    // switches to 查看套餐.
                    if (packageList != null) {
                        packageList.clear();
                    }
                    packageList = (List<CommodityPackageEntity>) data.getSerializableExtra("list");
                    mBinding.tvCommodityCombo.setText("查看套餐");
                    break;
                case 1002: //适用商家
                    // Store ids come back as one string under SelectMerchant. The label is updated
                    // only when the returned merchant list is non-empty; more than one merchant
                    // shows the first name plus a count.
                    storeIdsText = data.getStringExtra("SelectMerchant");
                    merchantList = (List<CommodityMerchantEntity>) data.getSerializableExtra("SelectMerchantName");
                    if (merchantList != null && !merchantList.isEmpty()) {
                        if (merchantList.size() > 1) {
                            mBinding.tvCommodityMerchant.setText(merchantList.get(0).getStoreName() + "等" + merchantList.size() + "家店铺");
                        } else {
                            mBinding.tvCommodityMerchant.setText(merchantList.get(0).getStoreName());
                        }
                    }
                    break;
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void showCameraPermissionHelp() {
        // The popup's action calls openAppSettings so that camera access can be granted there.
        new com.lxj.xpopup.a_2.a_3(this)
                .a("帮助", getString(R.string.string_help_camera_text),
                        () -> openAppSettings()).b("设置").a("退出").h();
    }

    @SuppressLint("MissingPermission")
    public void showStoragePermissionHelp() {
        // Same help flow as for the camera, using the storage help text.
        new com.lxj.xpopup.a_2.a_3(this)
                .a("帮助", getString(R.string.string_help_storage_text),
                        () -> {
                            openAppSettings();
                        }).b("设置").a("退出").h();
    }

    public void openAppSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's system details
        // screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    public void onGetImageError(String error) {

    }

    @Override
    public void onUploadImageError(String error) {
        ToastUtils.showShort(error);
        if (pickedMedia.size() > currentUploadIndex + 1) {
            currentUploadIndex = currentUploadIndex + 1;
            uploadImageAt(currentUploadIndex);
        }
    }

    @Override
    public void onGetImageSuccess(ResultObBean resultObBean) {

    }

    @Override
    public void onUploadImageSuccess(ResultObBean<File> resultObBean) {
        // A true status stores the returned id on the current file and inserts a new item at index
        // 0 of the target list, so files picked as [P, Q] end up shown as [Q, P, ...].
        if (resultObBean.getStatus()) {
            String imageId = resultObBean.getResultValue();
            pickedMedia.get(currentUploadIndex).setImageId(imageId);
            switch (imagePickTarget) {
                case 1:
                    mainImages.add(0, new CommodityImageItem(pickedMedia.get(currentUploadIndex).getImageUrl(), 1, pickedMedia.get(currentUploadIndex).getImageId()));
                    break;
                case 2:
                    detailImages.add(0, new CommodityImageItem(pickedMedia.get(currentUploadIndex).getImageUrl(), 1, pickedMedia.get(currentUploadIndex).getImageId()));
                    break;
            }
        } else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }

        // The next upload starts only from the upload callbacks, so uploads run strictly one after
        // another until the last index.
        if (pickedMedia.size() != currentUploadIndex + 1) {
            currentUploadIndex = currentUploadIndex + 1;
            uploadImageAt(currentUploadIndex);
        }

        // The trim and refresh run after every file: 4 main images plus the placeholder become 6
        // entries after one more upload, and removing index 5 drops the placeholder.
        switch (imagePickTarget) {
            case 1:
                if (mainImages.size() == 6) {
                    mainImages.remove(5);
                }
                mainImageAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (detailImages.size() == 11) {
                    detailImages.remove(10);
                }
                detailImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    private static void handleDetailPickType(int type) {
    }

    private static void handleMainPickType(int type) {
    }

    @Override
    public void onImageUrlLoaded(String url) {

    }

    @Override
    public void onImageInfoLoaded(ResultObBean resultObBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_commodity;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
