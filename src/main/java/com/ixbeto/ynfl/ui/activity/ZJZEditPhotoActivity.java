/*
 * Edits an ID photo for an order. The bottom tabs switch among three lazily created fragments
 * (background, beauty adjustment and clothing) inside contentPanel, and the preview button passes
 * the gathered state on to ZJZPreviewActivity. The order id, background JSON and
 * IdentitySizeDetail come from the launching intent, and the size fields are shown as pixel and
 * print dimensions. The backgrounds data in IdentityPhotoViewModel2 refreshes bgList and bgColor.
 * Both that observer and selectBg load the image of the background whose Color matches. makePhoto
 * is public; submitOrder uploads it and the preview bundle carries it to the next screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityZjzEditPhotoBinding;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.entity.MakePhoto;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityPhotoViewModel2;
import com.ixbeto.ynfl.ui.fragment.BeautyAdjustFragment;
import com.ixbeto.ynfl.ui.fragment.ClothesFragment;
import com.ixbeto.ynfl.ui.fragment.IdentityBgFragment;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能证件照-编辑照片
 */
public class ZJZEditPhotoActivity extends BaseVMActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjz_edit_photo;
    }

    /**
     * 当前tab
     */
    private int currentTab = -1;
    /**
     * 智能证件照片类
     */
    public MakePhoto makePhoto = new MakePhoto();

    /**
     * 自定义背景，第一个fragment
     */
    private IdentityBgFragment firstFragment;

    /**
     * 美颜调整，第二个fragment
     */
    private BeautyAdjustFragment secondFragment;

    /**
     * 着装，第三个fragment
     */
    private ClothesFragment thirdFragment;

    /**
     * Assigned in initData before the first selectTab call; selectTab and hideTabFragment both
     * need it set.
     */
    private FragmentManager fragmentManager;
    /**
     * bgColor starts as the intent's "bg" string and is replaced by the JSON of bgList whenever
     * the view model delivers a non-empty list. Its current value goes to a newly created
     * IdentityBgFragment and to the preview.
     */
    private String orderId, bgColor;
    /**
     * Empty until the view model delivers backgrounds; while it is empty, selectBg uses the passed
     * background directly.
     */
    private List<IdentityBg> bgList = new ArrayList<>();
    /**
     * Starts as a fresh IdentityBg. The observer swaps it for the list entry with the same Color,
     * so Color is the key that survives a list refresh.
     */
    private IdentityBg selectedBg = new IdentityBg();
    private IdentitySizeDetail sizeDetail;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        observeData((ActivityZjzEditPhotoBinding) binding);
    }

    @Override
    protected ViewModel createViewModel() {
        return obtainViewModel();
    }

    protected IdentityPhotoViewModel2 obtainViewModel() {
        return ViewModelProviders.of(this).get(IdentityPhotoViewModel2.class);
    }

    protected void observeData(ActivityZjzEditPhotoBinding binding) {
        //背景
        ((IdentityPhotoViewModel2) viewModel).backgrounds.a(this, bean -> {
            if (bean.getStatus()) {
                bgList = bean.getData();
                if (CollectionUtils.isNotEmpty(bgList)) {
                    // The whole list is serialised again, so the preview and any
                    // IdentityBgFragment created later receive the server's backgrounds instead of
                    // the intent's string.
                    bgColor = new Gson().toJson(bgList);
                    for (IdentityBg identityBg : bgList) {
                        // If several entries share the Color, each match reloads the image and the
                        // last one becomes selectedBg.
                        if (identityBg.Color.equals(selectedBg.Color)) {
                            selectedBg = identityBg;
                            GlideLoader.loadZJZ(ZJZEditPhotoActivity.this, StringUtil.decode(selectedBg.ImageUrl), binding.photoImage);
                        }
                    }
                }
            } else {
                ToastUtils.showShort(bean.getStatusMessage());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new intent. Only the "position" extra is
        // used, defaulting to 0 when absent, and it switches tabs without rereading the order
        // data.
        setIntent(intent);
        Bundle intentData = intent.getExtras();
        if (null != intentData) {
            int type = intentData.getInt("position");
            selectTab(type);
        }
    }

    @Override
    protected void initData() {

        ((ActivityZjzEditPhotoBinding) binding).titleBar.titleText.setText("编辑");
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        // Copying the order id into makePhoto means both the upload and the preview carry it.
        makePhoto.OrderId = orderId;
        bgColor = bundle.getString("bg");
        // sizeDetail is read again in onLoadRetry for its Name and IsPrint.
        sizeDetail = (IdentitySizeDetail) bundle.getSerializable("identitySizeDetail");
        ((ActivityZjzEditPhotoBinding) binding).pixelWidthText.setText(sizeDetail.SizePixelWidth + "px");
        ((ActivityZjzEditPhotoBinding) binding).printWidthText.setText(sizeDetail.SizePrintWidth + "mm");
        ((ActivityZjzEditPhotoBinding) binding).pixelHeightText.setText(sizeDetail.SizePixelHeight + "px");
        ((ActivityZjzEditPhotoBinding) binding).printHeightText.setText(sizeDetail.SizePrintHeight + "mm");
        //获取Fragment管理
        fragmentManager = getSupportFragmentManager();
        //选中第一个
        selectTab(0);
    }

    /**
     * 提交照片
     */
    public void submitOrder() {
        ((IdentityPhotoViewModel2) viewModel).uploadPhoto(ZJZEditPhotoActivity.this, makePhoto);
    }

    /**
     * 选中背景
     */
    public void selectBg(IdentityBg identityBg) {
        // When CollectionUtils.isEmpty(bgList) holds, the passed background is used as it is. Otherwise the bgList
        // entry with the same Color is chosen instead.
        if (CollectionUtils.isEmpty(bgList)) {
            selectedBg = identityBg;
            GlideLoader.loadZJZ(this, StringUtil.decode(identityBg.ImageUrl), ((ActivityZjzEditPhotoBinding) binding).photoImage);
        } else {
            // Same matching rule as the observer: when several entries share the Color, the last
            // match wins.
            for (IdentityBg e : bgList) {
                if (e.Color.equals(identityBg.Color)) {
                    selectedBg = e;
                    GlideLoader.loadZJZ(this, StringUtil.decode(selectedBg.ImageUrl), ((ActivityZjzEditPhotoBinding) binding).photoImage);
                }
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void initListeners() {
        //关闭
        ((ActivityZjzEditPhotoBinding) binding).titleBar.toolbar.setNavigationOnClickListener(this::onCloseClick);
        //自定义背景
        ((ActivityZjzEditPhotoBinding) binding).bgTab.setOnClickListener(this::onFirstTabClick);
        //美颜调整
        ((ActivityZjzEditPhotoBinding) binding).beautyTab.setOnClickListener(this::onSecondTabClick);
        //着装
        ((ActivityZjzEditPhotoBinding) binding).clothesTab.setOnClickListener(this::onThirdTabClick);
        //预览
        ((ActivityZjzEditPhotoBinding) binding).previewButton.setOnClickListener(this::onLoadRetry);
    }

    private void onFirstTabClick(View view) {
        selectTab(0);
    }

    private void onSecondTabClick(View view) {
        selectTab(1);
    }

    private void onThirdTabClick(View view) {
        selectTab(2);
    }

    /**
     * Hands the preview the order id, the background JSON, the size name and print flag, and the
     * MakePhoto and selected IdentityBg as serializable extras.
     */
    private void onLoadRetry(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("bg", bgColor);
        bundle.putString("name", sizeDetail.Name);
        bundle.putInt("IsPrint", sizeDetail.IsPrint);
        bundle.putSerializable("makePhoto", makePhoto);
        bundle.putSerializable("identityBg", selectedBg);
        openActivity(ZJZPreviewActivity.class, bundle);
    }

    private void selectTab(int position) {
        //开启一个 Fragment 的事务
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Choosing the current tab again does nothing, so its fragment is neither recreated nor
        // shown again. The hide step uses the old currentTab before it is overwritten at the end.
        // On the first call that value is -1, which matches no case, so nothing is hidden.
        if (position != currentTab) {
            //1.更新标签状态
            updateTabState(position);
            //2.隐藏其他页面
            hideTabFragment(currentTab /*要隐藏的索引*/);
            //3.显示选中的页面
            switch (position) {
                case 0:
                    if (firstFragment == null) {
                        // The fragment gets bgColor as it stands at first creation; later changes
                        // to bgColor are not passed to the existing instance.
                        firstFragment = IdentityBgFragment.newInstance(bgColor);
                        ft.add(R.id.contentPanel, firstFragment).commit();

                    } else {
                        // Reusing the instance keeps its state; show only reveals it again instead
                        // of adding it to contentPanel a second time.
                        ft.show(firstFragment).commit();
                    }
                    break;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = new BeautyAdjustFragment();
                        ft.add(R.id.contentPanel, secondFragment).commit();
                    } else {
                        ft.show(secondFragment).commit();
                    }
                    break;
                case 2:
                    if (thirdFragment == null) {
                        thirdFragment = new ClothesFragment();
                        ft.add(R.id.contentPanel, thirdFragment).commit();
                    } else {
                        ft.show(thirdFragment).commit();
                    }
                    break;
            }
            // Updated after the switch, so the next call hides this tab. Example: going from 0 to
            // 2 hides firstFragment, adds thirdFragment and sets currentTab to 2.
            currentTab = position;
        }
    }

    /**
     * For 0, 1 or 2 exactly one of the three tabs ends up selected; any other value clears all
     * three.
     */
    private void updateTabState(int position) {
        if (position == 0) {
            ((ActivityZjzEditPhotoBinding) binding).bgTab.setSelected(true);
        } else {
            ((ActivityZjzEditPhotoBinding) binding).bgTab.setSelected(false);
        }
        if (position == 1) {
            ((ActivityZjzEditPhotoBinding) binding).beautyTab.setSelected(true);
        } else {
            ((ActivityZjzEditPhotoBinding) binding).beautyTab.setSelected(false);
        }
        if (position == 2) {
            ((ActivityZjzEditPhotoBinding) binding).clothesTab.setSelected(true);
        } else {
            ((ActivityZjzEditPhotoBinding) binding).clothesTab.setSelected(false);
        }
    }

    /**
     * 隐藏其他的fragment
     *
     * @param currentTab 要隐藏的索引
     */
    private void hideTabFragment(int currentTab) {
        // Any value outside 0–2, including the initial -1, skips hiding. Each hide runs in its own
        // transaction, separate from the show transaction in selectTab.
        switch (currentTab) {
            case 0:
                if (firstFragment != null) {
                    fragmentManager.beginTransaction().hide(firstFragment).commit();
                }
                break;
            case 1:
                if (secondFragment != null) {
                    fragmentManager.beginTransaction().hide(secondFragment).commit();
                }
                break;
            case 2:
                if (thirdFragment != null) {
                    fragmentManager.beginTransaction().hide(thirdFragment).commit();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }
}
