/*
 * Shows a searchable list of ID photo sizes and opens a detail screen for a tapped size. initData
 * builds the adapter and asks IdentityListViewModel for the list with an empty keyword. The search
 * key reloads the list with the field's trimmed text. Each result reaches showSizes through the
 * identityList LiveData registered in initView, and a tapped item goes to ZJZSizeDetailActivity as
 * a Serializable extra.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.a.a.BaseQuickAdapter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.SizeAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentZjzPhotoBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityListViewModel;
import com.ixbeto.ynfl.ui.activity.ZJZSizeDetailActivity;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.io.Serializable;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 证件照下单列表
 */
public class IdentityPhotoFragment extends BindingFragment<IdentityListViewModel, FragmentZjzPhotoBinding> {

    private SizeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_z_j_z_photo;
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }


    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(IdentityListViewModel.class);
        viewModel.identityList.observe(this, this::showSizes);
    }

    /**
     * A successful result replaces the whole list, so each search overwrites the previous rows. On
     * failure the rows stay as they were and only the server's message is toasted.
     */
    private void showSizes(ResultBean data) {
        if (data.getStatus()) {
            adapter.setNewData(data.getData());
        } else {
            ToastUtils.showShort(data.getStatusMessage());
        }
    }

    @Override
    protected void initData() {
        // The adapter starts with no rows; showSizes and the click listener set in initListeners
        // both dereference this field.
        adapter = new SizeAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        viewModel.loadIdentityList(getContext(), "");
    }

    @Override
    protected void initListeners() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(getActivity());
                    // Returning true marks the search action as handled; any other editor action
                    // returns false and is left to default handling.
                    viewModel.loadIdentityList(getContext(), ToolUtils.trimSpace(binding.etSearch));
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The detail activity must read the key IdentityListInfo; the cast assumes the adapter's
        // items are Serializable.
        bundle.putSerializable("IdentityListInfo", (Serializable) this.adapter.getItem(position));
        openActivity(ZJZSizeDetailActivity.class, bundle);
    }

}
