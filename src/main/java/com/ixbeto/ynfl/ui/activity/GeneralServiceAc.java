/*
 * Shows two RechargeFragment tabs whose titles and arguments come from the FanPrivilegeEntity
 * passed as extra "been". initData parses the entity's Description and fills titles and
 * pagerAdapter in step. It then hands both, with the indicator and pager, to CategoryPopup.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityGeneralServiceBinding;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.RechargeFragment;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

public class GeneralServiceAc extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityGeneralServiceBinding> {

    private TabPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private FanPrivilegeEntity privilegeEntity;

    @Override
    protected void bindViewModel(ActivityGeneralServiceBinding binding, BaseViewModel viewModel) {
        h.a(this).a(R.color.white).b(true).c(true).a();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_service;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finishCurrentActivity());
        Bundle bundle = getIntent().getExtras();
        // Without extras or the entity, titles and pagerAdapter stay empty, and the popup below is
        // still built with them.
        if (bundle != null) {
            privilegeEntity = (FanPrivilegeEntity) bundle.getSerializable("been");
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        try {
            // Description 格式: 参数1_参数1&标题1_标题2&参数2_参数2
            if (privilegeEntity != null){
                // For example, "a_b&T1_T2&c_d" gives tab T1 with RechargeFragment.newInstance("a",
                // "c") and tab T2 with ("b", "d"). A null or short Description throws inside the
                // try and keeps whatever was added before the throw, e.g. one title and no
                // fragments when the second part has no "_".
                String[] name = privilegeEntity.Description.split("&");
                titles.add(name[1].split("_")[0]);
                titles.add(name[1].split("_")[1]);
                pagerAdapter.addFragment(RechargeFragment.newInstance(name[0].split("_")[0], name[2].split("_")[0]), titles.get(0));
                pagerAdapter.addFragment(RechargeFragment.newInstance(name[0].split("_")[1], name[2].split("_")[1]), titles.get(1));
            }
        } catch (Exception ignored) {
        }
        new CategoryPopup(activity, pagerAdapter, titles,  binding.magicIndicator, binding.viewPager, 50).init();
        binding.viewPager.setCurrentItem(0);
    }

}
