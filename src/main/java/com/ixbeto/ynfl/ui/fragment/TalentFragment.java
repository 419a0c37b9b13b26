/*
 * Shows the talent entries of one category in a list and opens a web article when an entry is
 * tapped. initData reads the category id from the arguments, creates the repository and adapter,
 * and then starts the request. The request callback fills the adapter, and the click handler reads
 * items from that same adapter to build the page address.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.BaseQuickAdapter;
import com.google.gson.Gson;
import com.logger.util.LogUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MasterListAdapter;
import com.ixbeto.ynfl.base.fragment.lazy.LazyVMFragment;
import com.ixbeto.ynfl.data.repository.WelfareRepository;
import com.ixbeto.ynfl.databinding.FragmentMasterBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.TalentBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;

public class TalentFragment extends LazyVMFragment<BaseViewModel, FragmentMasterBinding> {
    /**
     * Shared key under which newInstance stores the category id and initData reads it back.
     */
    private static String argumentKey;

    private WelfareRepository talentRepository;
    private MasterListAdapter adapter;

    private int categoryId;

    public static TalentFragment newInstance(int categoryId) {
        TalentFragment fragment = new TalentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TalentFragment.argumentKey, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // The adapter is assigned only in initData, so this listener setup depends on initData
        // having run first.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        talentRepository = new WelfareRepository();
        // Falls back to category 0 when the argument is absent.
        categoryId = getArguments().getInt(TalentFragment.argumentKey, 0);

        // Starts without data; rows appear only after loadTalents succeeds.
        adapter = new MasterListAdapter(null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        loadTalents();
    }

    private void loadTalents() {
        // The result arrives through a ProgressSubscriber that is also given the activity; onNext
        // receives an untyped object and casts it back to the expected bean type.
        talentRepository.fetchTalent(categoryId,
                new ProgressSubscriber<ResultObBean<TalentBean>>(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleTalents((ResultObBean<TalentBean>) o);
                    }

                    public void handleTalents(ResultObBean<TalentBean> bean) {
                        // A false status shows the server's message. A true status logs CatData as
                        // JSON, and when that list is null or empty the adapter keeps its current
                        // rows.
                        if (bean.getStatus()) {
                            LogUtils.log( new Gson().toJson( bean.getData().CatData));
                            if (CollectionUtils.isNotEmpty(bean.getData().CatData)) {
                                adapter.setNewData(bean.getData().CatData);
                            }
                        } else {
                            ToastUtils.showShort(bean.getStatusMessage());
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the message is shown; the list keeps whatever rows it
                        // held.
                        ToastUtils.showShort(msg);
                    }
                }, getActivity())
        );
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String url = "https://app.example/api/Welfare/TalentArticle?Id=";
        // Reads from the field adapter, because the parameter of the same name shadows it; every
        // item is cast to CatDataBean.
        TalentBean.CatDataBean bean = (TalentBean.CatDataBean) this.adapter.getItem(position);
        // The item's Id is appended to the query string, so an entry with Id 42 opens the address
        // ending in Id=42.
        SystemWebActivity.startWebPage(context, url + bean.Id);
    }
}
