/*
 * Builds, previews and publishes a "welfare" post through one form whose visible section and rules
 * depend on the ShopType extra: 1 shows the discount section, 2 the goods-coupon section, 3 the
 * link section. initView reads the launch extras, creates a default SubmitShopDiscountBean, wires
 * listeners and four picture uploaders, then fetches the post by Id; a successful fetch replaces
 * the bean and fillForm copies it into the views. Clicks and picker callbacks write choices into
 * that shared bean and into millisecond fields used only for ordering checks. submitForm validates
 * the active section, copies text and image ids into the bean, then calls the preview or the
 * publish endpoint. Picture results come back through onActivityResult and are routed by request
 * code to the uploader created with that code.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.logging.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.WelfareTypeAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivitySendWelfareBinding;
import com.ixbeto.ynfl.dialog.ChoosePicTypeDialog;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.utils.imageutils.ImageLocalMedia;
import com.ixbeto.ynfl.utils.imageutils.PictureUploadUtils;
import com.ixbeto.ynfl.weight.TextCounterWatcher;
import com.ixbeto.ynfl.weight.DecimalInputWatcher;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布福利，表单内容按 ShopType 区分
 */
public class SendWelfareActivity extends BaseActivityWithHeader<ViewModel, ActivitySendWelfareBinding> implements ChoosePicTypeDialog.PicTypeListener,
        View.OnClickListener {

    /**
     * Id passed in the "Id" extra; it is sent to the fetch and also seeds submitBean.Id before the
     * fetch answers.
     */
    private String welfareId;
    /**
     * Value of the "isEdit" extra, 0 when absent; in fillForm 0 means the loaded receive times are
     * shown, while any other value blanks the receive times and Id in the bean.
     */
    private int editMode;
    /**
     * The single request object for this screen: filled with defaults in initView, replaced by the
     * fetched data on success, mutated by every click and picker handler, and sent by both preview
     * and publish.
     */
    private SubmitShopDiscountBean submitBean;
    private BasePopupView popupView;
    private PictureUploadUtils graphicPicUtils;
    private PictureUploadUtils bannerPicUtils;
    private PictureUploadUtils detailPicUtils;
    private PictureUploadUtils couponBannerUtils;
    /**
     * Both calendars are shared by all five time pickers; each picker click resets them to its own
     * lower and upper bound before building the picker.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Millisecond copies of the chosen times, kept next to the bean's strings so submitForm can
     * compare them numerically; they stay 0 until a time is loaded or picked.
     */
    private long receiveStartMillis;
    private long receiveEndMillis;
    private long useEndMillis;
    /**
     * Only used in fillForm to parse the loaded time strings into the millisecond fields; a string
     * not matching this pattern throws ParseException there.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Prints loaded face values with at most two decimals and no trailing zeros: 8.5 prints "8.5",
     * 10.0 prints "10", 8.456 prints "8.46".
     */
    DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * Selects which form section is shown, loaded and validated; defaults to 1 when the extra is
     * missing.
     */
    private int shopType = 1;
    private FanGatewayApi api;
    /**
     * Stays -1 until a goods-source radio button is checked; submitForm blocks a type 2 post while
     * it is -1.
     */
    private int goodsSource = -1;
    /**
     * Created only in initView's type 3 branch, so it is null for the other types and only the
     * type 3 paths use it.
     */
    private WelfareTypeAdapter linkAdapter;

    /**
     * Opens the form with an Id and ShopType but no "isEdit" extra, so editMode reads as 0.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, SendWelfareActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("ShopType", type);
        context.startActivity(intent);
    }

    /**
     * Same as start but also sends "isEdit"; any non-zero value makes fillForm discard the loaded
     * receive times and Id.
     */
    public static void startForEdit(Context context, String id, int type, int isEdit) {
        Intent intent = new Intent(context, SendWelfareActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("ShopType", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(ActivitySendWelfareBinding binding, ViewModel viewModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_welfare;
    }

    @Override
    protected ViewModel createViewModel() {
        // No ViewModel is used: createViewModel returns null and bindViewModel is empty, so all
        // form state lives in this activity's fields.
        return null;
    }

    @Override
    protected void initView() {
        setTitle("发布福利");
        headerBinding.titleBar.toolbar.setNavigationOnClickListener(SendWelfareActivity.this::onNavigationClick);
        // Extras must be read before the switch below, which picks the section from shopType.
        welfareId = getIntent().getStringExtra("Id");
        shopType = getIntent().getIntExtra("ShopType", 1);
        editMode = getIntent().getIntExtra("isEdit", 0);
        api = new FanGatewayApi();
        submitBean = new SubmitShopDiscountBean();
        // Seeds the Id so the bean carries it even if the fetch below fails or returns a false
        // status.
        submitBean.Id = welfareId;
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // Shows only the section for the current type; the defaults set for type 1 match the
        // checkboxes that fillForm or the click handlers tick for those values.
        switch (shopType) {
            case 1://商家优惠
                binding.includeDiscount.llContent.setVisibility(View.VISIBLE);
                binding.llDiscountDetail.setVisibility(View.VISIBLE);
                submitBean.ReceiveLimit = 1;
                submitBean.ValidType = 1;
                submitBean.DiscountType = 1;
                // "-1" is the value the cb_bx choice stands for; any other string is treated as a
                // custom total by fillForm.
                submitBean.Total = "-1";
                break;
            case 2://商品券
                binding.includeGoods.llContent.setVisibility(View.VISIBLE);
                break;
            case 3:
                linkAdapter = new WelfareTypeAdapter(null);
                binding.includeLink.rvLink.setAdapter(linkAdapter);
                binding.includeLink.llContent.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Listeners and uploaders are created before the fetch, so the uploaders exist when
        // fillForm restores images into them.
        bindListeners();
        loadWelfareDetail();

    }

    private void onNavigationClick(View view) {
        // Asks for confirmation first; only the confirm action closes the activity.
        DialogUtils.getInstance().showCancleDialog(activity, "确认取消发布福利？", () -> SendWelfareActivity.this.cancelPublish());
    }

    private void cancelPublish() {
        finishCurrentActivity();
    }

    /**
     * Fetches the post for welfareId; on a true status the returned bean replaces submitBean and
     * the form is filled from it, otherwise the defaults from initView remain.
     */
    private void loadWelfareDetail() {
        api.fetchShopDiscount(welfareId, new ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean<SubmitShopDiscountBean>) o);
            }

            public void handleResult(ResultObBean<SubmitShopDiscountBean> result) {
                // A false status leaves both the bean and the form untouched.
                if (result.getStatus()) {
                    submitBean = result.getData();
                    fillForm(result.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, activity));
    }

    /**
     * Copies a loaded bean into the section for shopType; every image list it restores is written
     * into the uploader's currSelectList, which submitForm later reads for the image ids.
     */
    private void fillForm(SubmitShopDiscountBean data) {
        switch (shopType) {
            case 1://商家优惠
                binding.includeDiscount.etTitle.setText(data.Title);
                try {
                    // With editMode 0 the loaded receive window is shown and parsed into millis
                    // for later ordering checks; otherwise the bean's receive times and Id are set
                    // to "", so submitForm demands freshly picked times and the request carries no
                    // Id.
                    if (editMode == 0) {
                        binding.includeDiscount.tvStarTime.setText(data.TimeBeginReceive);
                        receiveStartMillis = dateFormat.parse(data.TimeBeginReceive).getTime();
                        receiveEndMillis = dateFormat.parse(data.TimeEndReceive).getTime();
                        binding.includeDiscount.tvEndTime.setText(data.TimeEndReceive);
                    } else {
                        submitBean.TimeBeginReceive = "";
                        submitBean.TimeEndReceive = "";
                        submitBean.Id = "";
                    }
                    // An empty TimeEndUse ticks cbYj; a set value ticks cbTimeZdy, shows the date
                    // row and parses it into useEndMillis for the use-end check.
                    if (TextUtils.isEmpty(data.TimeEndUse)) {
                        binding.includeDiscount.cbYj.setChecked(true);
                        binding.includeDiscount.cbTimeZdy.setChecked(false);
                    } else {
                        binding.includeDiscount.cbYj.setChecked(false);
                        binding.includeDiscount.cbTimeZdy.setChecked(true);
                        useEndMillis = dateFormat.parse(data.TimeEndUse).getTime();
                        binding.includeDiscount.tvJzTime.setText(data.TimeEndUse);
                        binding.includeDiscount.llJzTime.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Any non-zero ReceiveLimit ticks cbOne; only 0 ticks cbNone.
                binding.includeDiscount.cbOne.setChecked(data.ReceiveLimit != 0);
                binding.includeDiscount.cbNone.setChecked(data.ReceiveLimit == 0);
                // ValidType 1 ticks cbSjhx and 2 ticks cbYhdk; any other value ticks neither, so
                // submitForm stops at the verification check until one is clicked.
                binding.includeDiscount.cbSjhx.setChecked(data.ValidType == 1);
                binding.includeDiscount.cbYhdk.setChecked(data.ValidType == 2);
                binding.includeDiscount.cbZkj.setChecked(data.DiscountType == 1);
                // DiscountType 1 shows the 折 labels; any other value shows the 元 labels, though
                // cbYhj is ticked only for exactly 2.
                if (data.DiscountType == 1) {
                    binding.includeDiscount.tvNormalPrefix.setText("无门槛打");
                    binding.includeDiscount.tvNormalUnit.setText("折");
                    binding.includeDiscount.tvSharePrefix.setText("无门槛打");
                    binding.includeDiscount.tvShareUnit.setText("折");
                } else {
                    binding.includeDiscount.tvNormalPrefix.setText("无门槛优惠券");
                    binding.includeDiscount.tvNormalUnit.setText("元");
                    binding.includeDiscount.tvSharePrefix.setText("无门槛优惠券");
                    binding.includeDiscount.tvShareUnit.setText("元");
                }

                binding.includeDiscount.cbYhj.setChecked(data.DiscountType == 2);
                // The "-1" sentinel ticks cbBx; any other total ticks cbZdy and shows it in the
                // custom field.
                if (data.Total.equals("-1")) {
                    binding.includeDiscount.cbBx.setChecked(true);
                    binding.includeDiscount.cbZdy.setChecked(false);
                } else {
                    binding.includeDiscount.cbBx.setChecked(false);
                    binding.includeDiscount.cbZdy.setChecked(true);
                    binding.includeDiscount.llZdy.setVisibility(View.VISIBLE);
                    binding.includeDiscount.etTotal.setText(data.Total);
                }
                // Only positive values are written, so a loaded 0 leaves the field empty and
                // submitForm asks for it.
                if (data.FaceValue > 0) {
                    binding.includeDiscount.etNormalDiscount.setText(priceFormat.format(data.FaceValue));
                }
                if (data.FaceValueShared > 0) {
                    binding.includeDiscount.etShareDiscount.setText(priceFormat.format(data.FaceValueShared));
                }

                binding.etDescription.setText(data.Description);
                if (!TextUtils.isEmpty(data.BannerIds)) {
                    if (couponBannerUtils != null) {
                        // Ids and URLs are paired by index; String.split drops trailing empty
                        // parts, so the "a;b;" that submitForm writes splits back to two entries.
                        String[] ids = data.BannerIds.split(";");
                        String[] urls = data.Banners.split(";");
                        List<ImageLocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < ids.length; i++) {
                            ImageLocalMedia media = new ImageLocalMedia();
                            media.setImageId(ids[i]);
                            media.setImageUrl(urls[i]);
                            list.add(media);
                        }
                        // A trailing empty item is added when fewer than 3 images are loaded: 2
                        // images give 3 entries, 3 images give 3 with no empty item.
                        if (list.size() < 3) {
                            list.add(new ImageLocalMedia("", ""));
                        }
                        // currSelectList is replaced rather than appended to, and the adapter gets
                        // the same list, so the visible images and the ids submitted later match.
                        couponBannerUtils.currSelectList.clear();
                        couponBannerUtils.currSelectList.addAll(list);
                        LogUtils.info("info", "----------------------------" + couponBannerUtils.currSelectList.size());
                        if (couponBannerUtils.imageAdapter != null)
                            couponBannerUtils.imageAdapter.setNewData(list);
                    }
                }
                if (!TextUtils.isEmpty(data.GraphicImageIds)) {
                    if (graphicPicUtils != null) {
                        String[] ids = data.GraphicImageIds.split(";");
                        String[] urls = data.GraphicImages.split(";");
                        List<ImageLocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < ids.length; i++) {
                            ImageLocalMedia media = new ImageLocalMedia();
                            media.setImageId(ids[i]);
                            media.setImageUrl(urls[i]);
                            list.add(media);
                        }
                        if (list.size() < 3) {
                            list.add(new ImageLocalMedia("", ""));
                        }
                        graphicPicUtils.currSelectList.clear();
                        graphicPicUtils.currSelectList.addAll(list);
                        if (graphicPicUtils.imageAdapter != null)
                            graphicPicUtils.imageAdapter.setNewData(list);
                    }
                }
                break;
            // Type 2 restores only the receive window, goods source and link; the time parsing is
            // the reason for the try.
            case 2:
                try {
                    if (editMode == 0) {
                        binding.includeGoods.tvStarTimeWd.setText(data.TimeBeginReceive);
                        receiveStartMillis = dateFormat.parse(data.TimeBeginReceive).getTime();
                        receiveEndMillis = dateFormat.parse(data.TimeEndReceive).getTime();
                        binding.includeGoods.tvEndTimeWd.setText(data.TimeEndReceive);
                    } else {
                        submitBean.TimeBeginReceive = "";
                        submitBean.TimeEndReceive = "";
                        submitBean.Id = "";
                    }
                    // Checking a radio button fires onGoodsSourceChanged, which sets goodsSource
                    // and the bean's GoodsType; a GoodsType other than 0, 1 or 2 checks nothing
                    // and goodsSource stays -1.
                    switch (data.GoodsType) {
                        case 0:
                            binding.includeGoods.rbTb.setChecked(true);
                            break;
                        case 1:
                            binding.includeGoods.rbJd.setChecked(true);
                            break;
                        case 2:
                            binding.includeGoods.rbPdd.setChecked(true);
                            break;
                    }
                    if (!TextUtils.isEmpty(data.GoodsLink)) {
                        binding.includeGoods.etGoodsLink.setText(data.GoodsLink);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Type 3 restores its banner into bannerPicUtils and its detail images into
                // detailPicUtils, using the same pairing and trailing empty item as type 1.
                if (!TextUtils.isEmpty(data.BannerIds)) {
                    if (bannerPicUtils != null) {
                        String[] ids = data.BannerIds.split(";");
                        String[] urls = data.Banners.split(";");
                        List<ImageLocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < ids.length; i++) {
                            ImageLocalMedia media = new ImageLocalMedia();
                            media.setImageId(ids[i]);
                            media.setImageUrl(urls[i]);
                            list.add(media);
                        }
                        if (list.size() < 3) {
                            list.add(new ImageLocalMedia("", ""));
                        }
                        bannerPicUtils.currSelectList.clear();
                        bannerPicUtils.currSelectList.addAll(list);
                        if (bannerPicUtils.imageAdapter != null)
                            bannerPicUtils.imageAdapter.setNewData(list);
                    }
                }
                if (!TextUtils.isEmpty(data.GraphicImageIds)) {
                    if (detailPicUtils != null) {
                        String[] ids = data.GraphicImageIds.split(";");
                        String[] urls = data.GraphicImages.split(";");
                        List<ImageLocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < ids.length; i++) {
                            ImageLocalMedia media = new ImageLocalMedia();
                            media.setImageId(ids[i]);
                            media.setImageUrl(urls[i]);
                            list.add(media);
                        }
                        if (list.size() < 3) {
                            list.add(new ImageLocalMedia("", ""));
                        }
                        detailPicUtils.currSelectList.clear();
                        detailPicUtils.currSelectList.addAll(list);
                        LogUtils.info("info", "---------------------------pictureRecyDetaiUploadUtils-" + detailPicUtils.currSelectList.size());
                        if (detailPicUtils.imageAdapter != null)
                            detailPicUtils.imageAdapter.setNewData(list);
                    }
                }
                binding.includeLink.etTitle.setText(data.Title);
                binding.includeLink.etDescription.setText(data.Description);
                // linkAdapter is non-null here because initView created it for type 3; its items'
                // IsChecked flags are read back in submitForm.
                linkAdapter.setNewData(data.LinkModels);
                break;
            default:
                break;
        }
    }

    /**
     * Attaches counters and input watchers to the text fields, creates the picture popup and the
     * four uploaders, and listens to the goods-source radio group.
     */
    private void bindListeners() {
        // Title fields drive their counter views through a TextCounterWatcher given 50; the
        // description fields below use 500.
        binding.includeDiscount.etTitle.addTextChangedListener(new TextCounterWatcher(binding.includeDiscount.tvTitleCount, 50));
        binding.includeLink.etTitle.addTextChangedListener(new TextCounterWatcher(binding.includeLink.tvTitleCount, 50));
        popupView = new XPopup.Builder(activity).asCustom(new ChoosePicTypeDialog(activity, this));
        binding.etDescription.addTextChangedListener(new TextCounterWatcher(binding.tvDescriptionCount, 500));
        binding.includeLink.etDescription.addTextChangedListener(new TextCounterWatcher(binding.includeLink.tvDescriptionCount, 500));
        // Both discount fields get a DecimalInputWatcher; submitForm parses their text with
        // Double.parseDouble.
        binding.includeDiscount.etNormalDiscount.addTextChangedListener(new DecimalInputWatcher(binding.includeDiscount.etNormalDiscount));
        binding.includeDiscount.etShareDiscount.addTextChangedListener(new DecimalInputWatcher(binding.includeDiscount.etShareDiscount));
        // Each uploader gets its own request code; onActivityResult routes results by these same
        // codes, so a code changed here must be changed there too.
        couponBannerUtils = new PictureUploadUtils(activity, binding.rvBanner, 4, SendWelfareActivity::onCouponBannerRequest);
        couponBannerUtils.setCrop(true);
        couponBannerUtils.setForResult(100);
        graphicPicUtils = new PictureUploadUtils(activity, binding.rvGraphic, 4, SendWelfareActivity::onGraphicPicsRequest);
        graphicPicUtils.setCrop(false);
        graphicPicUtils.setForResult(200);
        bannerPicUtils = new PictureUploadUtils(activity, binding.includeLink.rvBanner, 4, SendWelfareActivity::onBannerPicsRequest);
        bannerPicUtils.setCrop(true);
        bannerPicUtils.setForResult(300);
        detailPicUtils = new PictureUploadUtils(activity, binding.includeLink.rvDetail, 4, SendWelfareActivity::onDetailPicsRequest);
        detailPicUtils.setCrop(false);
        detailPicUtils.setForResult(400);
        binding.includeGoods.rgGoodsSource.setOnCheckedChangeListener(this::onGoodsSourceChanged);
    }

    private static void onCouponBannerRequest() {
    }

    private static void onGraphicPicsRequest() {
    }

    private static void onBannerPicsRequest() {
    }

    private static void onDetailPicsRequest() {
    }

    /**
     * Maps the checked radio id to a source code 0, 1 or 2; an unmatched id keeps the previous
     * goodsSource.
     */
    private void onGoodsSourceChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_tb:
                goodsSource = 0;
                break;
            case R.id.rb_jd:
                goodsSource = 1;
                break;
            case R.id.rb_pdd:
                goodsSource = 2;
                break;
        }
        // Written on every change, so the bean always holds the last mapped source, or -1 if none
        // was mapped.
        submitBean.GoodsType = goodsSource;
    }

    @Override
    public void onPicType(int type) {
    }

    @Override
    public void onClick(View v) {
        // The tip icons only open explanation dialogs; they change no state.
        switch (v.getId()) {
            case R.id.iv_hx_tip_left:
                DialogUtils.getInstance().WelfareDialog(activity, "用户领取福利后，到店需商家扫描用户核销码，可享受福利");
                break;
            case R.id.iv_hx_tip_right:
                DialogUtils.getInstance().WelfareDialog(activity, "用户领取福利后，在【我的】-【参与福利】点击打卡后，可享受福利");
                break;
            case R.id.iv_xl_tip_left:
                DialogUtils.getInstance().WelfareDialog(activity, "每个用户限领1次福利，无论领取普通和分享好友优惠都为1次。");
                break;
            case R.id.iv_xl_tip_right:
                DialogUtils.getInstance().WelfareDialog(activity, "用户核销完可再次领取福利");
                break;
            case R.id.iv_shop_ptyh:
                DialogUtils.getInstance().WelfareDialog(activity, "用户领取后即可享受普通优惠");
                break;
            case R.id.iv_shop_fxyh:
                DialogUtils.getInstance().WelfareDialog(activity, "用户需分享微信,才可享受更低优惠");
                break;
            case R.id.iv_shop_xs_left:
                DialogUtils.getInstance().WelfareDialog(activity, "“分享好友可享”折扣力度需大于“普通优惠”");
                break;
            case R.id.iv_shop_xs_right:
                DialogUtils.getInstance().WelfareDialog(activity, "“分享好友可享”优惠力度需大于“普通优惠”");
                break;
            // Each time picker opens with a range from tomorrow at 00:00 to the far upper bound on
            // endCalendar, and shows year, month, day, hour and minute but no seconds.
            case R.id.tv_star_time:
                ToolUtils.hidePan(binding.includeDiscount.tvStarTime, activity);
                Date date1 = new Date();
                // Date is lenient, so adding one day on the last day of a month rolls over to the
                // 1st of the next month.
                date1.setDate(date1.getDate() + 1);
                date1.setHours(0);
                date1.setSeconds(0);
                date1.setMinutes(0);
                startCalendar.setTime(date1);
                // Calendar.set with year, month and day keeps endCalendar's current time-of-day
                // fields.
                endCalendar.set(2099, Calendar.DECEMBER, 31);
                TimePickerBuilder builder1 = new TimePickerBuilder(activity, SendWelfareActivity.this::onReceiveStartPicked)
                        .a(R.color.colorAccent)
                        .b(R.color.colorAccent)
                        .setRangDate(startCalendar, endCalendar)
                        .setType(new boolean[]{true, true, true, true, true, false});
                builder1.build().show();
                break;
            case R.id.tv_end_time:
                // The end picker opens only once a start time is shown; its lower bound is still
                // tomorrow, not the chosen start, so ordering is checked in submitForm.
                if (TextUtils.isEmpty(binding.includeDiscount.tvStarTime.getText().toString())) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                ToolUtils.hidePan(binding.includeDiscount.tvEndTime, activity);

                Date date2 = new Date();
                date2.setDate(date2.getDate() + 1);
                date2.setHours(0);
                date2.setSeconds(0);
                date2.setMinutes(0);
                startCalendar.setTime(date2);
                endCalendar.set(2099, Calendar.DECEMBER, 31);
                TimePickerBuilder builder2 = new TimePickerBuilder(activity, SendWelfareActivity.this::onReceiveEndPicked)
                        .a(R.color.colorAccent)
                        .b(R.color.colorAccent)
                        .setRangDate(startCalendar, endCalendar)
                        .setType(new boolean[]{true, true, true, true, true, false});
                builder2.build().show();
                break;

            case R.id.tv_star_time_wd:
                ToolUtils.hidePan(binding.includeGoods.tvStarTimeWd, activity);

                Date dated3 = new Date();
                dated3.setDate(dated3.getDate() + 1);
                dated3.setHours(0);
                dated3.setSeconds(0);
                dated3.setMinutes(0);
                startCalendar.setTime(dated3);
                endCalendar.set(2099, Calendar.DECEMBER, 31);
                TimePickerBuilder builder3 = new TimePickerBuilder(activity, SendWelfareActivity.this::onReceiveStartPickedWd)
                        .a(R.color.colorAccent)
                        .b(R.color.colorAccent)
                        .setRangDate(startCalendar, endCalendar)
                        .setType(new boolean[]{true, true, true, true, true, false});
                builder3.build().show();
                break;
            case R.id.tv_end_time_wd:
                // Same guard for the goods section's receive window.
                if (TextUtils.isEmpty(binding.includeGoods.tvStarTimeWd.getText().toString())) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                ToolUtils.hidePan(binding.includeGoods.tvEndTimeWd, activity);

                Date dated4 = new Date();
                dated4.setDate(dated4.getDate() + 1);
                dated4.setHours(0);
                dated4.setSeconds(0);
                dated4.setMinutes(0);
                startCalendar.setTime(dated4);
                endCalendar.set(2099, Calendar.DECEMBER, 31);
                TimePickerBuilder builder4 = new TimePickerBuilder(activity, SendWelfareActivity.this::onReceiveEndPickedWd)
                        .a(R.color.colorAccent)
                        .b(R.color.colorAccent)
                        .setRangDate(startCalendar, endCalendar)
                        .setType(new boolean[]{true, true, true, true, true, false});
                builder4.build().show();
                break;
            // Use-end picker, reachable when the cbTimeZdy row is shown; its choice is checked
            // against the receive end in submitForm.
            case R.id.tv_jz_time:
                ToolUtils.hidePan(binding.includeDiscount.tvJzTime, activity);

                Date date5 = new Date();
                date5.setDate(date5.getDate() + 1);
                date5.setHours(0);
                date5.setSeconds(0);
                date5.setMinutes(0);
                startCalendar.setTime(date5);
                endCalendar.set(2099, Calendar.DECEMBER, 31);
                TimePickerBuilder builder5 = new TimePickerBuilder(activity, SendWelfareActivity.this::onUseEndPicked)
                        .a(R.color.colorAccent)
                        .b(R.color.colorAccent)
                        .setRangDate(startCalendar, endCalendar)
                        .setType(new boolean[]{true, true, true, true, true, false});
                builder5.build().show();
                break;
            // The checkbox pairs are kept exclusive by setting both boxes on every click; choosing
            // cbYj also clears any picked use-end time in the bean.
            case R.id.cb_yj:
                submitBean.TimeEndUse = null;
                binding.includeDiscount.cbYj.setChecked(true);
                binding.includeDiscount.cbTimeZdy.setChecked(false);
                binding.includeDiscount.llJzTime.setVisibility(View.GONE);
                break;
            // Only reveals the date row; TimeEndUse is set later by onUseEndPicked.
            case R.id.cb_time_zdy:
                binding.includeDiscount.cbYj.setChecked(false);
                binding.includeDiscount.cbTimeZdy.setChecked(true);
                binding.includeDiscount.llJzTime.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_none:
                submitBean.ReceiveLimit = 0;
                binding.includeDiscount.cbOne.setChecked(false);
                binding.includeDiscount.cbNone.setChecked(true);
                break;
            case R.id.cb_one:
                submitBean.ReceiveLimit = 1;
                binding.includeDiscount.cbNone.setChecked(false);
                binding.includeDiscount.cbOne.setChecked(true);
                break;
            case R.id.cb_sjhx:
                submitBean.ValidType = 1;
                binding.includeDiscount.cbYhdk.setChecked(false);
                binding.includeDiscount.cbSjhx.setChecked(true);
                break;
            case R.id.cb_yhdk:
                submitBean.ValidType = 2;
                binding.includeDiscount.cbYhdk.setChecked(true);
                binding.includeDiscount.cbSjhx.setChecked(false);
                break;
            // Switching the discount kind also switches the labels of both amount fields between 元
            // and 折, matching what fillForm shows for the same DiscountType.
            case R.id.cb_yhj:
                submitBean.DiscountType = 2;
                binding.includeDiscount.cbYhj.setChecked(true);
                binding.includeDiscount.cbZkj.setChecked(false);
                binding.includeDiscount.tvNormalPrefix.setText("无门槛优惠券");
                binding.includeDiscount.tvNormalUnit.setText("元");
                binding.includeDiscount.tvSharePrefix.setText("无门槛优惠券");
                binding.includeDiscount.tvShareUnit.setText("元");
                break;
            case R.id.cb_zkj:
                submitBean.DiscountType = 1;
                binding.includeDiscount.cbYhj.setChecked(false);
                binding.includeDiscount.cbZkj.setChecked(true);
                binding.includeDiscount.tvNormalPrefix.setText("无门槛打");
                binding.includeDiscount.tvNormalUnit.setText("折");
                binding.includeDiscount.tvSharePrefix.setText("无门槛打");
                binding.includeDiscount.tvShareUnit.setText("折");
                break;
            // cbBx restores the "-1" total; cb_zdy below leaves Total as is, since submitForm
            // copies etTotal into it only when cbZdy is ticked.
            case R.id.cb_bx:
                submitBean.Total = "-1";
                binding.includeDiscount.cbZdy.setChecked(false);
                binding.includeDiscount.cbBx.setChecked(true);
                binding.includeDiscount.llZdy.setVisibility(View.GONE);
                break;
            case R.id.cb_zdy:
                binding.includeDiscount.cbZdy.setChecked(true);
                binding.includeDiscount.cbBx.setChecked(false);
                binding.includeDiscount.llZdy.setVisibility(View.VISIBLE);
                break;
            // Both buttons run the same validation; only the flag decides preview or publish.
            case R.id.tv_look_view:
                submitForm(false);
                break;
            case R.id.tv_submit:
                submitForm(true);
                break;
        }
    }

    /**
     * Each picker callback stores the time twice: millis for ordering checks in submitForm and a
     * formatted string for the request.
     */
    private void onReceiveStartPicked(Date date, View view) {
        receiveStartMillis = date.getTime();
        binding.includeDiscount.tvStarTime.setText(TimeUtil.formatMontySecond.format(date));
        submitBean.TimeBeginReceive = TimeUtil.formatMontySecond.format(date);
    }

    private void onReceiveEndPicked(Date date, View view) {
        receiveEndMillis = date.getTime();
        binding.includeDiscount.tvEndTime.setText(TimeUtil.formatMontySecond.format(date));
        submitBean.TimeEndReceive = TimeUtil.formatMontySecond.format(date);
    }

    private void onReceiveStartPickedWd(Date date, View view) {
        receiveStartMillis = date.getTime();
        binding.includeGoods.tvStarTimeWd.setText(TimeUtil.formatMontySecond.format(date));
        submitBean.TimeBeginReceive = TimeUtil.formatMontySecond.format(date);
    }

    private void onReceiveEndPickedWd(Date date, View view) {
        receiveEndMillis = date.getTime();
        binding.includeGoods.tvEndTimeWd.setText(TimeUtil.formatMontySecond.format(date));
        submitBean.TimeEndReceive = TimeUtil.formatMontySecond.format(date);
    }

    private void onUseEndPicked(Date date, View view) {
        useEndMillis = date.getTime();
        binding.includeDiscount.tvJzTime.setText(TimeUtil.formatMontySecond.format(date));
        submitBean.TimeEndUse = TimeUtil.formatMontySecond.format(date);
    }

    /**
     * Validates the active section in order and stops at the first failure with a toast and no
     * request; only when every check passes are the fields copied into the bean and preview or
     * publish called.
     */
    private void submitForm(boolean toSubmit) {
        switch (shopType) {
            case 1://商家优惠
                if (ToolUtils.isEmpty(binding.includeDiscount.etTitle)) {
                    ToastUtils.showShort("请输入福利标题");
                    return;
                }

                if (TextUtils.isEmpty(submitBean.TimeBeginReceive)) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(submitBean.TimeEndReceive)) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                // Type 1 rejects equal start and end times as well as reversed ones.
                if (receiveStartMillis >= receiveEndMillis) {
                    ToastUtils.showShort("请选择正确的开始时间和结束时间");
                    return;
                }
                if (!binding.includeDiscount.cbYj.isChecked() && !binding.includeDiscount.cbTimeZdy.isChecked()) {
                    ToastUtils.showShort("请选择使用截止方式");
                    return;
                }
                if (binding.includeDiscount.cbTimeZdy.isChecked() && ToolUtils.isEmpty(binding.includeDiscount.tvJzTime)) {
                    ToastUtils.showShort("请选择使用截止时间");
                    return;
                }
                // The use end must be strictly after the receive end: a receive end and use end at
                // the same minute are rejected.
                if (binding.includeDiscount.cbTimeZdy.isChecked() && useEndMillis <= receiveEndMillis) {
                    ToastUtils.showShort("截止时间必须大于结束时间");
                    return;
                }
                if (!binding.includeDiscount.cbOne.isChecked() && !binding.includeDiscount.cbNone.isChecked()) {
                    ToastUtils.showShort("请选择限领次数");
                    return;
                }
                if (!binding.includeDiscount.cbSjhx.isChecked() && !binding.includeDiscount.cbYhdk.isChecked()) {
                    ToastUtils.showShort("请选择验证方式");
                    return;
                }
                if (!binding.includeDiscount.cbZkj.isChecked() && !binding.includeDiscount.cbYhj.isChecked()) {
                    ToastUtils.showShort("请选择福利形式");
                    return;
                }
                if (!binding.includeDiscount.cbZdy.isChecked() && !binding.includeDiscount.cbBx.isChecked()) {
                    ToastUtils.showShort("请选择福利数量");
                    return;
                }
                if (binding.includeDiscount.cbZdy.isChecked() && ToolUtils.isEmpty(binding.includeDiscount.etTotal)) {
                    ToastUtils.showShort("请输入自定义福利数量");
                    return;
                }
                // Zero is checked after emptiness, so "0" and "0.00" are also refused.
                if (binding.includeDiscount.cbZdy.isChecked() && Double.parseDouble(binding.includeDiscount.etTotal.getText().toString()) == 0) {
                    ToastUtils.showShort("请输入自定义福利数量");
                    return;
                }
                if (ToolUtils.isEmpty(binding.includeDiscount.etNormalDiscount)) {
                    ToastUtils.showShort("请输入普通优惠");
                    return;
                }
                if (Double.parseDouble(binding.includeDiscount.etNormalDiscount.getText().toString()) == 0) {
                    ToastUtils.showShort("请输入普通优惠");
                    return;
                }
                if (ToolUtils.isEmpty(binding.includeDiscount.etShareDiscount)) {
                    ToastUtils.showShort("请输入分享好友优惠");
                    return;
                }
                if (Double.parseDouble(binding.includeDiscount.etShareDiscount.getText().toString()) == 0) {
                    ToastUtils.showShort("请输入分享好友优惠");
                    return;
                }

                // 只剩占位的添加项时视为未选择图片
                if (couponBannerUtils.currSelectList.size() == 1) {
                    ToastUtils.showShort("请选择banner图片");
                    return;
                }

                submitBean.Title = binding.includeDiscount.etTitle.getText().toString().trim();
                // Total is overwritten only for a custom amount; otherwise it keeps "-1" from
                // initView or cb_bx, or the loaded value.
                if (binding.includeDiscount.cbZdy.isChecked())
                    submitBean.Total = binding.includeDiscount.etTotal.getText().toString().trim();
                submitBean.FaceValue = Double.parseDouble(binding.includeDiscount.etNormalDiscount.getText().toString().trim());
                submitBean.FaceValueShared = Double.parseDouble(binding.includeDiscount.etShareDiscount.getText().toString().trim());
                submitBean.Description = binding.etDescription.getText().toString().trim();

                // Ids are joined with a trailing ";" and empty ids are skipped, so entries "a",
                // "b" and the empty add item give "a;b;".
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(couponBannerUtils.currSelectList)) {
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < couponBannerUtils.currSelectList.size(); i++) {
                        if (!TextUtils.isEmpty(couponBannerUtils.currSelectList.get(i).getImageId())) {
                            ids.append(couponBannerUtils.currSelectList.get(i).getImageId());
                            ids.append(";");
                        }
                    }
                    submitBean.BannerIds = ids.toString();
                }
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(graphicPicUtils.currSelectList)) {
                    StringBuffer ids1 = new StringBuffer();
                    for (int i = 0; i < graphicPicUtils.currSelectList.size(); i++) {
                        if (!TextUtils.isEmpty(graphicPicUtils.currSelectList.get(i).getImageId())) {
                            ids1.append(graphicPicUtils.currSelectList.get(i).getImageId());
                            ids1.append(";");
                        }
                    }
                    submitBean.GraphicImageIds = ids1.toString();
                }
                break;
            case 2://商品券
                // Type 2 checks only the receive window, source and link; since it rejects only
                // start after end, equal times pass.
                if (TextUtils.isEmpty(submitBean.TimeBeginReceive)) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(submitBean.TimeEndReceive)) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                if (receiveStartMillis > receiveEndMillis) {
                    ToastUtils.showShort("请选择正确的开始时间和结束时间");
                    return;
                }
                if (goodsSource == -1) {
                    ToastUtils.showShort("请选择商品链接来源");
                    return;
                }
                if (ToolUtils.isEmpty(binding.includeGoods.etGoodsLink)) {
                    ToastUtils.showShort("请上传商品链接");
                    return;
                }
                submitBean.GoodsLink = binding.includeGoods.etGoodsLink.getText().toString().trim();
                break;
            case 3:
                // The banner is checked before the title here, so a missing banner is reported
                // first.
                if (bannerPicUtils.currSelectList.size()==1) {
                    ToastUtils.showShort("请选择banner图片");
                    return;
                }
                if (ToolUtils.isEmpty(binding.includeLink.etTitle)) {
                    ToastUtils.showShort("请输入福利标题");
                    return;
                }
                if (ToolUtils.isEmpty(binding.includeLink.etDescription)) {
                    ToastUtils.showShort("请输入福利详情");
                    return;
                }
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bannerPicUtils.currSelectList)) {
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < bannerPicUtils.currSelectList.size(); i++) {
                        if (!TextUtils.isEmpty(bannerPicUtils.currSelectList.get(i).getImageId())) {
                            ids.append(bannerPicUtils.currSelectList.get(i).getImageId());
                            ids.append(";");
                        }
                    }
                    submitBean.BannerIds = ids.toString();
                }
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(detailPicUtils.currSelectList)) {
                    StringBuffer ids1 = new StringBuffer();
                    for (int i = 0; i < detailPicUtils.currSelectList.size(); i++) {
                        if (!TextUtils.isEmpty(detailPicUtils.currSelectList.get(i).getImageId())) {
                            ids1.append(detailPicUtils.currSelectList.get(i).getImageId());
                            ids1.append(";");
                        }
                    }
                    submitBean.GraphicImageIds = ids1.toString();
                }

                // Link posts send no receive window, so both times are blanked before the request.
                submitBean.TimeBeginReceive = "";
                submitBean.TimeEndReceive = "";
                submitBean.Title = binding.includeLink.etTitle.getText().toString().trim();
                submitBean.Description = binding.includeLink.etDescription.getText().toString().trim();
                // The platform check runs only when the bean has LinkModels; keys are read from
                // the adapter, which fillForm filled from the loaded LinkModels. LinkKeys is
                // assigned before the check, so a failed check leaves it set to "".
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(submitBean.LinkModels)) {
                    StringBuffer ss = new StringBuffer();
                    for (int i = 0; i < linkAdapter.getData().size(); i++) {
                        if (linkAdapter.getData().get(i).IsChecked == 1) {
                            ss.append(linkAdapter.getData().get(i).Key);
                            ss.append(";");
                        }
                    }
                    LogUtils.debug("info", "----------------------" + ss.toString());
                    submitBean.LinkKeys = ss.toString();
                    boolean isChecked = false;
                    for (int i = 0; i < linkAdapter.getData().size(); i++) {
                        if (linkAdapter.getData().get(i).IsChecked == 1) {
                            isChecked = true;
                        }
                    }
                    if (!isChecked) {
                        ToastUtils.showShort("请选择直播平台");
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Reached only when the active section's checks all passed, or for an unknown shopType
        // with no checks at all.
        if (toSubmit) {
            publishWelfare();
        } else {
            previewWelfare();
        }
    }

    /**
     * Sends the current bean to the update endpoint and opens a preview from the answer;
     * submitBean itself is not changed by the response.
     */
    private void previewWelfare() {
        api.updateShopDiscount(submitBean, new ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>>(new ApiCallback() {

            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean<SubmitShopDiscountBean>) o);
            }

            public void handleResult(ResultObBean<SubmitShopDiscountBean> result) {
                if (result.getStatus()) {
                    // Discount and link posts open the details screen with the returned bean;
                    // goods coupons read the item from the returned result value instead.
                    if (shopType == 1 || shopType == 3) {
                        WelfareDetailsActivity.startForLookView(activity, 1, result.getData());
                    } else if (shopType == 2) {
                        // The result value is parsed as a URI and its ItemId and ItemFrom query
                        // parameters are passed on; a missing parameter yields null.
                        Uri uri = Uri.parse(result.getResultValue());
                        String itemId = uri.getQueryParameter("ItemId");
                        String itemFrom = uri.getQueryParameter("ItemFrom");

                        Intent intent = new Intent(activity, CommodityDetailsAc.class);
                        intent.putExtra("ItemId", itemId);
                        intent.putExtra("ItemFrom", itemFrom);
                        startActivity(intent);
                    }

                } else {
                    // A false status shows the server's message and opens nothing.
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }


    /**
     * Sends the bean to the submit endpoint; on success it notifies listeners and then closes the
     * screen once the tip dialog calls back.
     */
    private void publishWelfare() {
        api.submitShopDiscount(submitBean, new ProgressSubscriber<ResultObBean>(new ApiCallback() {

            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            public void handleResult(ResultObBean result) {
                if (result.getStatus()) {
                    // The event is posted before the dialog is shown, so subscribers react even if
                    // the dialog is never answered.
                    EventBus.getDefault().post(new WelfareEvent(0));
                    DialogUtils.getInstance().WelfaretipDialog(activity, () -> finishPage());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            private void finishPage() {
                finishCurrentActivity();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the uploaders' lists as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request codes here must match the setForResult values given in bindListeners for
                // each uploader.
                case 100://优惠券banner
                    couponBannerUtils.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                case 200://商家优惠-福利详情
                    graphicPicUtils.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                case 300://banner
                    bannerPicUtils.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                case 400://详情图
                    detailPicUtils.upLoadUtils(PictureSelector.obtainMultipleResult(data));
                    break;
                default:
                    break;
            }
        }
    }
}
