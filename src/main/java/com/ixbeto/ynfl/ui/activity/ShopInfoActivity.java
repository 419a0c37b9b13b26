/*
 * Lets a merchant view, edit and submit their shop's details for review. start() passes a shop
 * type and an audit flag; initView reads them, builds the dialogs, link list and image pickers,
 * then loads the saved shop and copies it into the views. Every dialog, picker and uploader
 * callback writes into the one shared shopInfo bean. submit() copies the text fields into that
 * bean, checks them by shop type, and after confirmation sends the bean. Image picks return
 * through onActivityResult to the uploader whose request code matches, and uploadTarget tells
 * onPicType which uploader to drive.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShopLinkAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityShopInfoBinding;
import com.ixbeto.ynfl.dialog.ChoosePicTypeDialog;
import com.ixbeto.ynfl.dialog.OpenDayDialog;
import com.ixbeto.ynfl.dialog.ShopTypeDialog;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.utils.AddressUtils;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.utils.imageutils.PictureUploadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for view clicks, the picture-source choice, the business-hours picker
 * and the shop-type picker, so all user choices arrive back in this one class.
 */
public class ShopInfoActivity extends BaseActivityWithHeader<ViewModel, ActivityShopInfoBinding> implements View.OnClickListener, ChoosePicTypeDialog.PicTypeListener, OpenDayDialog.TimeChooseCallback, ShopTypeDialog.ShopTypeListener{

    /**
     * Replaced by onTypeSelected whenever the shop type changes, so the link click handlers always
     * read from the adapter currently shown.
     */
    private ShopLinkAdapter linkAdapter;
    /**
     * districtId is set only by setAddress. shopId is fixed to "0" in initView before the load,
     * and both ids are passed to getShopInfo as they are.
     */
    private String districtId, shopId, queryId;
    /**
     * uploadTarget selects the uploader in onPicType: -1 for the logo, 1 for the business licence,
     * 2 for the store photo and 3 for the hygiene permit. hasAuditData and shopType come from the
     * launching intent.
     */
    private int uploadTarget = -1, hasAuditData, shopType;
    /**
     * Set to 0 when the tap came from ll_image and to 1 when it came from tv_select_image. Only
     * the logo branch of onPicType reads it.
     */
    public int picMode;
    private FanGatewayApi shopRepository;
    private AddressUtils addressPicker;
    private BasePopupView shopTypePopup, openDayPopup, picTypePopup;
    /**
     * The logo uploader is made once with request code 100. The other three are rebuilt on each
     * tap with codes 400, 500 and 600, and onActivityResult routes results by those codes.
     */
    private PictureUploadUtils logoUploader, businessLicenseUploader, storePhotoUploader, hygienePermitUploader;
    /**
     * The single bean that loading, every editor callback and submit all read and write. It is the
     * object sent for review.
     */
    private ShopInfoBean shopInfo;

    /**
     * The extra keys "ShopType" and "HasAuditData" must match the keys that initView reads back.
     */
    public static void start(Context context, int hasAuditData, int shopType){
        Intent intent = new Intent(context, ShopInfoActivity.class);
        intent.putExtra("ShopType", shopType);
        intent.putExtra("HasAuditData", hasAuditData);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(ActivityShopInfoBinding binding, ViewModel viewModel) {
        setTitle("商家信息");
    }

    @Override
    protected void initView() {
        // The back arrow asks for confirmation instead of leaving at once.
        headerBinding.titleBar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // A missing extra reads as 0, which leaves the shop type editable and is treated like an
        // offline shop when pickers are built.
        hasAuditData = getIntent().getIntExtra("HasAuditData", 0);
        shopType = getIntent().getIntExtra("ShopType", 0);
        if (hasAuditData == 1){//有审核记录则不能修改
            binding.shopTypeText.setClickable(false);
            binding.shopTypeText.setFocusable(false);
            binding.shopTypeText.setEnabled(false);
        }
        // Starts as an empty bean so edits made before the load returns have somewhere to go. A
        // successful load that returns data replaces it.
        shopInfo = new ShopInfoBean();
        shopRepository = new FanGatewayApi();

        // Each popup is built once and reused. Each dialog gets this activity as its listener, so
        // choices come back to onTypeSelected, onTimeChosen and onPicType.
        shopTypePopup = new XPopup.Builder(activity).asCustom(new ShopTypeDialog(activity, this));
        openDayPopup = new XPopup.Builder(activity).asCustom(new OpenDayDialog(activity, this));
        picTypePopup = new XPopup.Builder(activity).asCustom(new ChoosePicTypeDialog(activity, this));
        // Starts with no data. fillShopInfo later supplies the list through setNewData.
        linkAdapter = new ShopLinkAdapter(null);

        binding.linkRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.linkRecycler.setAdapter(linkAdapter);

        // Set before the load because loadShopInfo sends it. Pickers are created before the load
        // so that they exist whatever the load returns.
        shopId = "0";
        initPickers();
        loadShopInfo();
    }

    private void onNavigationClick(View view) {
        // finishEdit is handed to the dialog as its callback.
        DialogUtils.getInstance().showCancleDialog(activity, "确认取消商家信息编辑？", this::finishEdit);
    }

    private void finishEdit() {
        finishCurrentActivity();
    }

    private void initPickers(){
        // The address picker is built only for type 1 or an unspecified type. For other types it
        // stays null, and tapping the address field does nothing.
        if (shopType == 1 || shopType == 0){    //商家类型为线下实体店或未指定时
            addressPicker = new AddressUtils(activity, (address, districtId) -> setAddress(address, districtId));
        }
        // Shows uploaded images in logoImage and calls updateLogo afterwards. Code 100 is one of
        // the logo cases in onActivityResult.
        logoUploader = new PictureUploadUtils(activity, binding.logoImage, this::updateLogo);
        logoUploader.setForResult(100);
    }

    /**
     * The address must have at least three space-separated parts, as in "A B C", which gives
     * Province A, City B and District C. With fewer parts the indexing throws.
     */
    private void setAddress(String address, String districtId){
        binding.offlineShopInfo.addressText.setText(address);
        this.districtId = districtId;
        // submit checks the bean's DistrictId, not the field, so it must be written here.
        shopInfo.DistrictId = districtId;
        shopInfo.Province = address.split(" ")[0];
        shopInfo.City = address.split(" ")[1];
        shopInfo.District = address.split(" ")[2];
    }

    private void updateLogo(){
        // Only the first uploaded image's id becomes LogoId. An empty selection shows the hint
        // again and leaves LogoId unchanged.
        if (CollectionUtils.isNotEmpty(logoUploader.currSelectList)){
            shopInfo.LogoId = logoUploader.currSelectList.get(0).getImageId();
            binding.logoHintText.setText("选择图片");
            binding.logoHintText.setVisibility(View.GONE);
            binding.logoImage.setVisibility(View.VISIBLE);
        }else {
            binding.logoHintText.setVisibility(View.VISIBLE);
            binding.logoHintText.setText("");
        }
    }

    private void loadShopInfo(){
        // The ProgressSubscriber is tied to the activity. Errors show the server message, and a
        // response whose status is false is ignored without notice.
        shopRepository.getShopInfo(queryId, shopId, new ProgressSubscriber<ResultObBean<ShopInfoBean>>(new ApiCallback() {
            @Override public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
            @Override public void onNext(Object data) {
                onResult((ResultObBean<ShopInfoBean>) data);
            }

            public void onResult(ResultObBean<ShopInfoBean> bean) {
                if (bean.getStatus()) {
                    // A null getData() keeps the empty bean made in initView.
                    if (bean.getData() == null) return;
                    // Replaces the bean made in initView, so any edits made before this point are
                    // dropped.
                    shopInfo = bean.getData();
                    fillShopInfo(shopInfo);
                }
            }
        }, activity));
    }

    /**
     * The parameter shadows the field. After a load both refer to the same object, which is why
     * the body can mix shopInfo and this.shopInfo.
     */
    private void fillShopInfo(ShopInfoBean shopInfo){
        binding.shopFullNameEdit.setText(shopInfo.ShopFullName);
        binding.shopNameEdit.setText(shopInfo.ShopName);
        binding.shopDescriptionEdit.setText(shopInfo.ShopDescription);
        // Whether the logo shows is decided by LogoId, but the image is loaded from the Logo
        // field.
        if (TextUtils.isEmpty(shopInfo.LogoId)){
            binding.logoHintText.setVisibility(View.VISIBLE);
            binding.logoImage.setVisibility(View.GONE);
            binding.logoHintText.setText("点击上传");
        }else {
            binding.logoHintText.setVisibility(View.GONE);
            binding.logoImage.setVisibility(View.VISIBLE);
            GlideLoader.loadc(activity, shopInfo.Logo, binding.logoImage);
        }
        // Only type 1 shows the offline section. The address is joined with single spaces, the
        // same format that setAddress splits.
        if (shopInfo.ShopType == 1){
            binding.shopTypeText.setText("线下实体店");
            binding.offlineShopInfo.offlineInfoLayout.setVisibility(View.VISIBLE);
            binding.offlineShopInfo.contactEdit.setText(shopInfo.Contact);
            binding.offlineShopInfo.businessHoursText.setText(shopInfo.BusinessHours);
            binding.offlineShopInfo.addressText.setText(shopInfo.Province + " " + shopInfo.City + " " + shopInfo.District);
            binding.offlineShopInfo.addressDetailEdit.setText(shopInfo.Address);
            // Each document image loads, and its delete button appears, only when its id is
            // non-empty. Otherwise the view keeps its current image.
            if (!TextUtils.isEmpty(shopInfo.ImageBusinessLicenseId)){
                GlideLoader.loadNullImage(activity, shopInfo.ImageBusinessLicense, binding.offlineShopInfo.businessLicenseImage);
                binding.offlineShopInfo.businessLicenseDelete.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(shopInfo.ImageStorePhotoId)){
                GlideLoader.loadNullImage(activity, shopInfo.ImageStorePhoto, binding.offlineShopInfo.storePhotoImage);
                binding.offlineShopInfo.storePhotoDelete.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(shopInfo.ImageHygienePermitId)){
                GlideLoader.loadNullImage(activity, shopInfo.ImageHygienePermit, binding.offlineShopInfo.hygienePermitImage);
                binding.offlineShopInfo.hygienePermitDelete.setVisibility(View.VISIBLE);
            }
        }else if (this.shopInfo.ShopType == 2){
            binding.shopTypeText.setText("网店");
            binding.linkListLayout.setVisibility(View.VISIBLE);
            binding.otherLinkLayout.setVisibility(View.VISIBLE);
            binding.otherLinkEdit.setVisibility(View.VISIBLE);
        }else if (this.shopInfo.ShopType == 3){
            binding.shopTypeText.setText("明星/网红/主播");
            binding.linkListLayout.setVisibility(View.VISIBLE);
            binding.otherLinkLayout.setVisibility(View.VISIBLE);
            binding.otherLinkEdit.setVisibility(View.VISIBLE);
        }

        // The other-link fields are filled whatever the shop type is.
        binding.otherLinkNameEdit.setText(this.shopInfo.OtherLinkName);
        binding.otherLinkEdit.setText(this.shopInfo.OtherLink);

        if (CollectionUtils.isNotEmpty(this.shopInfo.LinkGroups)){
            for (int i = 0; i < this.shopInfo.LinkGroups.size(); i++){
                // A group matches when its string ShopType equals the int type as text, so type 2
                // matches "2". Only the first match is used.
                if (this.shopInfo.LinkGroups.get(i).ShopType.equals(this.shopInfo.ShopType + "")){
                    if (linkAdapter == null) return;
                    // The click listener is attached here, so the list does nothing when tapped
                    // until a matching group has loaded.
                    linkAdapter.setOnItemChildClickListener((adapter, view, position) -> onLinkItemClick(adapter, view, position));
                    linkAdapter.setNewData(this.shopInfo.LinkGroups.get(i).List);
                    break;
                }
            }
        }
    }

    private void onLinkItemClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position){
        // Items with an empty Link are ignored. Otherwise the link opens in SystemWebActivity.
        if (TextUtils.isEmpty(linkAdapter.getItem(position).Link)) return;
        SystemWebActivity.startWebPage(activity, linkAdapter.getItem(position).Link);
    }

    @Override
    public void onClick(View v) {
        // Dispatches each tap by view id. Image taps record a target and then open the
        // picture-source popup, whose answer arrives in onPicType.
        switch (v.getId()){
            case R.id.et_dpdz:
                if (addressPicker != null) addressPicker.showPickerView();
                break;
            case R.id.et_shop_type:
                shopTypePopup.h();
                break;
            case R.id.et_yysj:
                openDayPopup.h();
                break;
            case R.id.ll_image:
            case R.id.tv_select_image:
                // uploadTarget -1 sends onPicType to its default branch, which drives the logo
                // uploader.
                picMode = v.getId() == R.id.ll_image ? 0 : 1;
                uploadTarget = -1;
                picTypePopup.h();
                break;
            case R.id.iv_shop1:
                // A fresh uploader is made on every tap, so any earlier selection for this slot is
                // discarded. Code 400 must match the case in onActivityResult.
                businessLicenseUploader = new PictureUploadUtils(activity, binding.offlineShopInfo.businessLicenseImage, this::updateBusinessLicense);
                businessLicenseUploader.setForResult(400);
                uploadTarget = 1;
                picTypePopup.h();
                break;
            case R.id.iv_shop2:
                storePhotoUploader = new PictureUploadUtils(activity, binding.offlineShopInfo.storePhotoImage, this::updateStorePhoto);
                storePhotoUploader.setForResult(500);
                uploadTarget = 2;
                picTypePopup.h();
                break;
            case R.id.iv_shop3:
                hygienePermitUploader = new PictureUploadUtils(activity, binding.offlineShopInfo.hygienePermitImage, this::updateHygienePermit);
                hygienePermitUploader.setForResult(600);
                uploadTarget = 3;
                picTypePopup.h();
                break;
            case R.id.iv_shop1_delete:
                // Clears any selection, blanks the id so submit's licence check fails again, hides
                // the delete button and shows the placeholder image.
                if (businessLicenseUploader != null && CollectionUtils.isNotEmpty(businessLicenseUploader.currSelectList))
                    businessLicenseUploader.currSelectList.clear();
                shopInfo.ImageBusinessLicenseId = "";
                binding.offlineShopInfo.businessLicenseDelete.setVisibility(View.GONE);
                binding.offlineShopInfo.businessLicenseImage.setImageResource(R.mipmap.no_image);
                break;
            case R.id.iv_shop2_delete2:
                if (storePhotoUploader != null && CollectionUtils.isNotEmpty(storePhotoUploader.currSelectList))
                    storePhotoUploader.currSelectList.clear();
                // Blanking this id makes submit require a new store photo for offline shops.
                shopInfo.ImageStorePhotoId = "";
                binding.offlineShopInfo.storePhotoDelete.setVisibility(View.GONE);
                binding.offlineShopInfo.storePhotoImage.setImageResource(R.mipmap.no_image);
                break;
            case R.id.iv_shop3_delete3:
                if (hygienePermitUploader != null && CollectionUtils.isNotEmpty(hygienePermitUploader.currSelectList))
                    hygienePermitUploader.currSelectList.clear();
                // The hygiene permit id is cleared here, but submit never checks it.
                shopInfo.ImageHygienePermitId = "";
                binding.offlineShopInfo.hygienePermitDelete.setVisibility(View.GONE);
                binding.offlineShopInfo.hygienePermitImage.setImageResource(R.mipmap.no_image);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_xiaojian:
                // The link typed in otherLinkEdit is opened only when ToolUtils.isEmpty reports
                // the field as non-empty.
                if (!ToolUtils.isEmpty(binding.otherLinkEdit)) {
                    SystemWebActivity.startWebPage(activity, binding.otherLinkEdit.getText().toString().trim());
                }

                break;
        }
    }

    /**
     * Runs after an upload for this slot. Only the first image's id is kept. An empty selection
     * hides the delete button but leaves the id unchanged.
     */
    private void updateBusinessLicense(){
        if (CollectionUtils.isNotEmpty(businessLicenseUploader.currSelectList)){
            shopInfo.ImageBusinessLicenseId = businessLicenseUploader.currSelectList.get(0).getImageId();
            binding.offlineShopInfo.businessLicenseDelete.setVisibility(View.VISIBLE);
        }else{
            binding.offlineShopInfo.businessLicenseDelete.setVisibility(View.GONE);
        }
    }

    private void updateStorePhoto(){
        if (CollectionUtils.isNotEmpty(storePhotoUploader.currSelectList)){
            shopInfo.ImageStorePhotoId = storePhotoUploader.currSelectList.get(0).getImageId();
            binding.offlineShopInfo.storePhotoDelete.setVisibility(View.VISIBLE);
        }else{
            binding.offlineShopInfo.storePhotoDelete.setVisibility(View.GONE);
        }
    }

    private void updateHygienePermit(){
        if (CollectionUtils.isNotEmpty(hygienePermitUploader.currSelectList)){
            shopInfo.ImageHygienePermitId = hygienePermitUploader.currSelectList.get(0).getImageId();
            binding.offlineShopInfo.hygienePermitDelete.setVisibility(View.VISIBLE);
        }else{
            binding.offlineShopInfo.hygienePermitDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The text fields are copied first so that the checks see what is currently typed. Checks run
     * in order, and the first failure shows a toast and stops.
     */
    private void submit(){
        shopInfo.ShopName = binding.shopNameEdit.getText().toString().trim();
        shopInfo.Address = binding.offlineShopInfo.addressDetailEdit.getText().toString().trim();
        shopInfo.Contact = binding.offlineShopInfo.contactEdit.getText().toString().trim();
        shopInfo.ShopFullName = binding.shopFullNameEdit.getText().toString().trim();
        shopInfo.ShopDescription = binding.shopDescriptionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(shopInfo.LogoId)){
            ToastUtils.showShort("请上传店铺商标");
            return;
        }
        if (TextUtils.isEmpty(shopInfo.ShopFullName)){
            ToastUtils.showShort("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shopInfo.ShopName)){
            ToastUtils.showShort("请输入店铺简称");
            return;
        }
        // A ShopType of 0 is taken to mean no type has been chosen.
        if (shopInfo.ShopType == 0){
            ToastUtils.showShort("请选择店铺类型");
            return;
        }
        switch (shopInfo.ShopType){
            // Offline shops must have a district, a detailed address, contact, hours, a licence
            // and a store photo. The hygiene permit is optional.
            case 1:
                if (TextUtils.isEmpty(shopInfo.DistrictId)){
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.Address)){
                    ToastUtils.showShort("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.Contact)){
                    ToastUtils.showShort("请输入正确联系方式");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.BusinessHours)){
                    ToastUtils.showShort("请选择营业时间");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.ImageBusinessLicenseId)){
                    ToastUtils.showShort("营业执照图片");
                    return;
                }
                if (TextUtils.isEmpty(shopInfo.ImageStorePhotoId)){
                    ToastUtils.showShort("门头照图片");
                    return;
                }
                break;
            // Online and influencer types have no required fields here. They only copy the
            // other-link fields and build Links.
            case 2:
            case 3:
                shopInfo.OtherLinkName = binding.otherLinkNameEdit.getText().toString().trim();
                shopInfo.OtherLink = binding.otherLinkEdit.getText().toString().trim();
                // Copies the five fields of each item in the matching group into new LinksBean
                // objects. If no group matches, Links keeps its previous value.
                if (CollectionUtils.isNotEmpty(shopInfo.LinkGroups)){
                    for (int i = 0; i < shopInfo.LinkGroups.size(); i++){
                        if (shopInfo.LinkGroups.get(i).ShopType.equals(shopInfo.ShopType + "")){
                            com.e.a.a_2.b("info", "-------------------------" + new Gson().toJson(shopInfo.LinkGroups.get(i).List));
                            List<ShopInfoBean.LinksBean.ListBean> _list = shopInfo.LinkGroups.get(i).List;
                            List<ShopInfoBean.LinksBean> links = new ArrayList<>();
                            for (int j = 0; j < _list.size(); j++){
                                ShopInfoBean.LinksBean linksBean = new ShopInfoBean.LinksBean();
                                linksBean.Image = _list.get(j).Image;
                                linksBean.Key = _list.get(j).Key;
                                linksBean.ShopType = _list.get(j).ShopType;
                                linksBean.Link = _list.get(j).Link;
                                linksBean.Name = _list.get(j).Name;
                                links.add(linksBean);
                            }
                            shopInfo.Links = links;
                            break;
                        }
                    }
                }
                com.e.a.a_2.b("info", "--------------------------" + new Gson().toJson(shopInfo));
                break;
        }
        // Shows a warning that the type cannot change after submission. submitForReview is passed
        // to the dialog as its callback.
        DialogUtils.getInstance().showCancleDialog(activity, "确定要提交审核吗？\n提交之后店铺类型无法修改。", this::submitForReview);
    }

    /**
     * On success it opens SubmitForReviewActivity and finishes this screen. The status message is
     * shown whether or not the submission succeeded.
     */
    private void submitForReview(){
        shopRepository.submitShopInfo(shopInfo, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
            @Override public void onNext(Object data) {
                onResult((ResultObBean) data);
            }

            public void onResult(ResultObBean bean) {
                if (bean.getStatus()) {
                    // Passes shopType from the intent, not the type chosen on this screen.
                    SubmitForReviewActivity.start(activity, 0, shopType, -2);
                    finishCurrentActivity();
                }
                ToastUtils.showShort(bean.getStatusMessage());
            }
        }, activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Each case hands the media returned by PictureSelector to
        // the uploader that asked for it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                // Both 100 and 188 go to the logo uploader.
                case 188:
                    logoUploader.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                case 400:
                    // Codes 400, 500 and 600 come only after the matching tap has built the
                    // uploader.
                    businessLicenseUploader.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                case 500:
                    storePhotoUploader.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                case 600:
                    hygienePermitUploader.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    @Override
    public void onTypeSelected(int shopType, String shopTypeStr) {
        switch (shopType){
            case 1:  //线下实体店
                binding.offlineShopInfo.offlineInfoLayout.setVisibility(View.VISIBLE);
                binding.linkListLayout.setVisibility(View.GONE);
                binding.otherLinkLayout.setVisibility(View.GONE);
                binding.otherLinkEdit.setVisibility(View.GONE);
                break;
            case 2:  //网店
            case 3:  //明星/网红/主播
                binding.otherLinkLayout.setVisibility(View.VISIBLE);
                binding.otherLinkEdit.setVisibility(View.VISIBLE);
                binding.offlineShopInfo.offlineInfoLayout.setVisibility(View.GONE);
                binding.linkListLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Stored after the layout switch so the group match below uses the new type.
        this.shopInfo.ShopType = shopType;
        binding.shopTypeText.setText(shopTypeStr);
        if (CollectionUtils.isNotEmpty(this.shopInfo.LinkGroups)){
            for (int i = 0; i < this.shopInfo.LinkGroups.size(); i++){
                if (this.shopInfo.LinkGroups.get(i).ShopType.equals(this.shopInfo.ShopType + "")){
                    // A new adapter is set on the recycler, which is why the link click handlers
                    // read the linkAdapter field rather than a captured one.
                    linkAdapter = new ShopLinkAdapter(this.shopInfo.LinkGroups.get(i).List);
                    linkAdapter.setOnItemChildClickListener((adapter, view, position) -> onTypeLinkItemClick(adapter, view, position));
                    binding.linkRecycler.setAdapter(linkAdapter);
                    break;
                }
            }
        }
    }

    /**
     * Items with an empty Link are ignored. Otherwise the link opens in SystemWebActivity.
     */
    private void onTypeLinkItemClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position){
        if (TextUtils.isEmpty(linkAdapter.getItem(position).Link)) return;
        SystemWebActivity.startWebPage(activity, linkAdapter.getItem(position).Link);
    }

    @Override
    public void onTimeChosen(String startTime, String endTime) {
        binding.offlineShopInfo.businessHoursText.setText(startTime + " 至 " + endTime);
        this.shopInfo.BusinessHours = startTime + "-" + endTime;
    }

    @Override
    public void onPicType(int picType) {
        switch (uploadTarget){
            case 1:
                if (picType == 0){       //拍照
                    businessLicenseUploader.TakePhoto(false);
                }else{
                    businessLicenseUploader.PickPhoto(2 - businessLicenseUploader.currSelectList.size(), false);
                }
                break;
            case 2:
                if (picType == 0){       //拍照
                    storePhotoUploader.TakePhoto(false);
                }else{
                    storePhotoUploader.PickPhoto(2 - storePhotoUploader.currSelectList.size(), false);
                }
                break;
            case 3:
                if (picType == 0){       //拍照
                    hygienePermitUploader.TakePhoto(false);
                }else{
                    hygienePermitUploader.PickPhoto(2 - hygienePermitUploader.currSelectList.size(), false);
                }
                break;
            default:
                if (picType == 0){      //拍照
                    logoUploader.TakePhoto(false);
                }else{
                    // When the tap came from ll_image, the logo pick is limited to exactly one
                    // image.
                    if (picMode == 0){
                        logoUploader.PickPhoto(1, false);
                    }else {
                        logoUploader.PickPhoto(2 - logoUploader.currSelectList.size(), false);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
