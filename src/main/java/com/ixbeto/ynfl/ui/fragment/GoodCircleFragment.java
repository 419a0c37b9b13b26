/*
 * Builds the tabbed category screen. initData fetches the category list once. For each entry it
 * adds a GoodCircleChildFragment, keyed by the entry's Key and titled by its Value, to the pager
 * adapter. It then hands the adapter, titles, indicator and view pager to CategoryPopup to wire
 * them together. A false status, an empty list or an error leaves the tabs as they were, and
 * onError does nothing.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.log.util.LogUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentGoodCircleBinding;
import com.ixbeto.ynfl.entity.GoodCricleBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodCircleFragment extends LazyBindingFragment<BaseViewModel, FragmentGoodCircleBinding> {


    public static GoodCircleFragment newInstance() {
        GoodCircleFragment args = new GoodCircleFragment();
        Bundle bundle = new Bundle();
        args.setArguments(bundle);
        return args;
    }

    private TabPagerAdapter pagerAdapter;
    private FanGatewayApi repository;
    /**
     * Tab titles, index-aligned with the fragments added to pagerAdapter and with the response
     * data they came from.
     */
    private List<String> values = new ArrayList<>();

    @Override
    protected void initViews() {
        repository = new FanGatewayApi();

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    }

    @Override
    protected void initData() {
        repository.fetchGoodCircle(new ProgressSubscriber<ResultBean<GoodCricleBean>>(new ApiCallback<ResultBean<GoodCricleBean>>() {
            @Override
            public void onNext(ResultBean<GoodCricleBean> result) {
                if (result.getStatus()) {
                    LogUtils.json(new Gson().toJson(result));

                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        // Titles and fragments are both cleared before anything is added, so the
                        // two lists stay the same length and in the same order if the data is
                        // loaded again.
                        values.clear();
                        pagerAdapter.clearFragments();

                        for (GoodCricleBean goodCricleBean : result.getData()) {
                            values.add(goodCricleBean.Value);
                        }

                        // The loop runs over values but reads each Key from result.getData() at
                        // the same index. Both lists have the same length because values was just
                        // filled from that data.
                        for (int i = 0; i < values.size(); i++) {
                            pagerAdapter.addFragment(GoodCircleChildFragment.newInstance(result.getData().get(i).Key), values.get(i));
                        }

                        // A new CategoryPopup is built and initialised after each successful load,
                        // using the freshly filled adapter and titles.
                        CategoryPopup popup = new CategoryPopup(context, pagerAdapter, values, binding.indicator, binding.viewPager);
                        popup.setAdjustMode(false);
                        popup.init();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getActivity(), false, false));
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_circle;
    }
}
