/*
 * Form state lives in the activity's fields rather than in a view model. The day and area dialogs
 * fill days, rangeType and ranges, the picture helper keeps its own list fed through
 * onActivityResult, and onSubmitClick reads all of them back together with the text fields.
 * initView wires the adapters and dialogs; when an id was passed, loadInfo fetches the saved
 * packet and showInfo fills the same fields the dialogs would. A successful save goes to onSaved,
 * which either just closes the screen or hands the id to the pay sheet, whose outcome picks the
 * result screen.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.XPopup;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.EditCityAdapter;
import com.ixbeto.ynfl.adapter.TagTypeAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityInfoEditBinding;
import com.ixbeto.ynfl.dialog.CityPicker;
import com.ixbeto.ynfl.dialog.OpenInfoDayialog;
import com.ixbeto.ynfl.dialog.OpenPCDDialog;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.ui.inforedpacket.pay.PayManager;
import com.ixbeto.ynfl.utils.imageutils.ImageLocalMedia;
import com.ixbeto.ynfl.utils.imageutils.PictureUploadImageVideoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Compose (or edit) an info red packet: title, text, pictures, total money and count, how many days
 * it runs and where it can be grabbed (all China, or chosen provinces / cities / districts). Submit
 * saves it, then the pay sheet opens and InfoSuccessActivity shows the result. start(ctx, id, type)
 * edits packet id: type 1 not yet paid (pays after saving), type 2 already paid (only saves).
 */
public class InfoEditActivity extends BaseActivityWithHeader<ViewModel, ActivityInfoEditBinding> {
    /**
     * Handed to the picture helper in initView, so the selector's result comes back to
     * onActivityResult under this code.
     */
    private static final int REQUEST_PICTURES = 188;
    /**
     * Order matters: the days dialog reports a position into this list, and the callback parses
     * the entry at that position.
     */
    private static final List<String> DAYS = Arrays.asList("1", "3", "7", "15", "30");
    /**
     * Quick amounts; a tap copies the chosen one into the money field.
     */
    private static final List<String> MONEY_TAGS = Arrays.asList("10", "20", "50", "100");

    private FanGatewayApi api;
    private String infoId;
    /**
     * 1 or 2 from the caller, or 0 when the extra is missing; only 2 skips paying after the save.
     */
    private int type;
    /**
     * Stays 0 until a duration is chosen or loaded, and onSubmitClick rejects 0.
     */
    private int days;
    /**
     * Position picked in the area dialog: 0 means the whole country with no area list, and above 0
     * means areas of one level must be added.
     */
    private int rangeType;
    /**
     * Areas chosen for the current rangeType; the list is shared with rangeAdapter, so every
     * change is followed by a notify call.
     */
    private final List<InfoBean.RangeBean> ranges = new ArrayList<>();
    private EditCityAdapter rangeAdapter;
    private TagTypeAdapter moneyAdapter;
    private PictureUploadImageVideoUtils pictures;
    /**
     * Created lazily, once, by ensureCityPicker.
     */
    private CityPicker cityPicker;

    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, InfoEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityInfoEditBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        api = new FanGatewayApi();
        infoId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // No id means a new packet and any id means editing one; the button text follows type, not
        // the id.
        setTitle(TextUtils.isEmpty(infoId) ? "发红包" : "编辑红包");
        binding.tvSubmit.setText(type == 2 ? "提交" : "提交并支付");

        pictures = new PictureUploadImageVideoUtils(this, binding.rvImages, 10, () -> {
        });
        pictures.setForResult(REQUEST_PICTURES);

        moneyAdapter = new TagTypeAdapter(MONEY_TAGS);
        // One grid column per tag, so all quick amounts share a single row.
        binding.rvMoneyTags.setLayoutManager(new GridLayoutManager(this, MONEY_TAGS.size()));
        binding.rvMoneyTags.setAdapter(moneyAdapter);
        // Selecting a tag only marks it and overwrites the money field; typing in the field
        // afterwards leaves the mark where it was.
        moneyAdapter.setOnItemClickListener(new c_2.c_3() {
            @Override
            public void onItemClick(c_2 adapter, View view, int position) {
                moneyAdapter.setSelectedPosition(position);
                binding.etMoney.setText(MONEY_TAGS.get(position));
            }
        });

        rangeAdapter = new EditCityAdapter(ranges);
        binding.rvRanges.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRanges.setNestedScrollingEnabled(false);
        binding.rvRanges.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemChildClickListener(new c_2.a_2() {
            @Override
            public void onItemChildClick(c_2 adapter, View view, int position) {
                // Only the delete icon reacts; taps on other child views of a row are ignored.
                if (view.getId() == R.id.iv_delete) {
                    ranges.remove(position);
                    rangeAdapter.notifyDataSetChanged();
                }
            }
        });

        // The dialog's position is mapped through DAYS, e.g. position 2 parses "7" and sets 7
        // days.
        binding.tvDays.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new OpenInfoDayialog(this, DAYS, (day, position) -> setDays(Integer.parseInt(DAYS.get(position)))))
                .show());
        binding.tvRange.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new OpenPCDDialog(this, (name, position) -> setRangeType(position, name)))
                .show());
        binding.tvAddRange.setOnClickListener(this::onAddRangeClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);

        // Only an existing packet has data to load; a new one starts empty.
        if (!TextUtils.isEmpty(infoId)) {
            loadInfo();
        }
    }

    private void setDays(int value) {
        days = value;
        binding.tvDays.setText("红包限期：" + value + "天");
    }

    /**
     * Switching the range level drops every area picked so far, since those belong to the old
     * level. showInfo relies on this order and adds the saved areas only after calling it.
     */
    private void setRangeType(int position, String name) {
        rangeType = position;
        binding.tvRange.setText(name);
        ranges.clear();
        rangeAdapter.notifyDataSetChanged();
        binding.tvAddRange.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position > 0) {
            // made ahead of the first tap, as it loads the area list first
            ensureCityPicker();
        }
    }

    /** rangeType 1 / 2 / 3 picks a province / city / district (CityPicker.ID_CITY / ID_DISTRICT / ID_STREET) */
    private void onAddRangeClick(View view) {
        ensureCityPicker();
        cityPicker.showPicker(rangeType);
    }

    /**
     * The callback skips an area whose id is already listed, so picking the same area twice keeps
     * one entry; a new area is appended to ranges.
     */
    private void ensureCityPicker() {
        if (cityPicker == null) {
            cityPicker = new CityPicker(this, (name, id) -> {
                for (InfoBean.RangeBean range : ranges) {
                    if (id.equals(range.AreaId)) {
                        return;
                    }
                }
                InfoBean.RangeBean range = new InfoBean.RangeBean();
                range.AreaName = name;
                range.AreaId = id;
                ranges.add(range);
                rangeAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * The packet is shown only when the status is true and data is present; otherwise the server's
     * message is toasted and the form stays as it is.
     */
    private void loadInfo() {
        // getWithdrawDetails reads redPackage/editData.
        api.getWithdrawDetails(infoId, new ProgressSubscriber<ResultObBean<InfoBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean<InfoBean> result = (ResultObBean<InfoBean>) o;
                if (result.getStatus() && result.getData() != null) {
                    showInfo(result.getData());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }

    /**
     * Fills the form the way user input would: setDays and setRangeType update both the fields and
     * the labels, and a Days of 0 leaves the duration unset.
     */
    private void showInfo(InfoBean info) {
        binding.etTitle.setText(info.Title);
        binding.etDesc.setText(info.Desc);
        binding.etMoney.setText(info.Money);
        binding.etCount.setText(info.Count);
        if (info.Days > 0) {
            setDays(info.Days);
        }
        // Type 0 shows the fixed whole-country label; any other type shows the saved names.
        setRangeType(info.RangeType, info.RangeType == 0 ? "全国" : info.RangeNames);
        if (info.Ranges != null) {
            ranges.addAll(info.Ranges);
            rangeAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(info.Images)) {
            List<ImageLocalMedia> list = pictures.currSelectList;
            // Each saved picture string is used as both url and id, so onSubmitClick sends it back
            // unchanged; e.g. "a,b" adds two pictures ahead of the add slot.
            for (String image : info.Images.split(",")) {
                // the last entry is the "add picture" slot
                list.add(list.size() - 1, new ImageLocalMedia(image, image));
            }
            pictures.imageAdapter.setNewData(list);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: title, money, count,
     * days, then areas when a level above 0 is chosen.
     */
    private void onSubmitClick(View view) {
        String title = binding.etTitle.getText().toString().trim();
        String money = binding.etMoney.getText().toString().trim();
        String count = binding.etCount.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (!isPositive(money)) {
            ToastUtils.showShort("请输入红包金额");
            return;
        }
        if (!isPositive(count)) {
            ToastUtils.showShort("请输入红包个数");
            return;
        }
        if (days <= 0) {
            ToastUtils.showShort("请选择红包限期");
            return;
        }
        if (rangeType > 0 && ranges.isEmpty()) {
            ToastUtils.showShort("请添加地区");
            return;
        }
        InfoBean info = new InfoBean();
        info.Id = infoId;
        info.Title = title;
        info.Desc = binding.etDesc.getText().toString().trim();
        info.Money = money;
        info.Count = count;
        info.Days = days;
        info.RangeType = rangeType;
        // A copy, so later edits of ranges do not change the bean being sent.
        info.Ranges = new ArrayList<>(ranges);
        List<String> images = new ArrayList<>();
        // Only entries with both a url and an id count, and their ids are joined with commas. For
        // example, ids x and y give "x,y", and no pictures give an empty string.
        for (ImageLocalMedia media : pictures.currSelectList) {
            if (!TextUtils.isEmpty(media.getImageUrl()) && !TextUtils.isEmpty(media.getImageId())) {
                images.add(media.getImageId());
            }
        }
        info.Images = TextUtils.join(",", images);
        // updateInfoRead posts to redPackage/submit.
        api.updateInfoRead(info, new ProgressSubscriber<ResultObBean<InfoBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean<InfoBean> result = (ResultObBean<InfoBean>) o;
                if (result.getStatus()) {
                    // The id from the answer wins; without one, the id this screen was started
                    // with is used.
                    onSaved(result.getData() != null && !TextUtils.isEmpty(result.getData().Id) ? result.getData().Id : infoId);
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }

    /**
     * True only for a number above zero: "0", "-5", "" and "abc" all give false, and so does
     * "NaN", since NaN compares false.
     */
    private static boolean isPositive(String number) {
        try {
            return Double.parseDouble(number) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Type 2 only confirms and closes. Any other type opens the pay sheet for the saved id, and
     * each outcome opens InfoSuccessActivity and closes this screen: 0 after payment, 1 after
     * cancel or failure.
     */
    private void onSaved(String id) {
        if (type == 2) {
            ToastUtils.showShort("提交成功");
            finish();
            return;
        }
        PayManager.getInstance().show(this, id, new PayManager.PayCallback() {
            @Override
            public void onSuccess(String payMoney) {
                InfoSuccessActivity.startWithOrder(InfoEditActivity.this, 0, id);
                finish();
            }

            @Override
            public void onCancel() {
                // Cancelling is treated like a failed payment.
                onFailure();
            }

            public void onFailure() {
                InfoSuccessActivity.startWithOrder(InfoEditActivity.this, 1, id);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection from the picture request is uploaded; a cancelled selector
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICTURES) {
            pictures.upLoadUtils(PictureSelector.obtainMultipleResult(data));
        }
    }
}
