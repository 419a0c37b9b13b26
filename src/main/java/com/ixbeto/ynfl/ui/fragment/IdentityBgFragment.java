/*
 * Shows a list of photo backgrounds passed in as a JSON string and reports the chosen one to the
 * host editing activity through selectBg. onCreate parses the "param1" argument into bgList, and
 * initData fills the adapter and selects the first entry right away. Each tap marks the tapped
 * position in the adapter and selects that item.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BackgroundAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.IdentityBgBinding;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.ui.activity.ZJZEditPhotoActivity;

import java.util.List;

public class IdentityBgFragment extends BindingFragment<ViewModel, IdentityBgBinding> {

    private List<IdentityBg> bgList;
    private BackgroundAdapter adapter;
    private ZJZEditPhotoActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ZJZEditPhotoActivity) context;
    }

    /**
     * The argument must be a JSON array that Gson can map to a list of IdentityBg objects; it is
     * parsed later in onCreate.
     */
    public static IdentityBgFragment newInstance(String param1) {
        IdentityBgFragment fragment = new IdentityBgFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments bgList stays null, the adapter gets no items and initData selects
        // nothing.
        if (getArguments() != null) {
            String json = getArguments().getString("param1");
            bgList = new Gson().fromJson(json, new TypeToken<List<IdentityBg>>() {
            }.getType());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zjzedit_bg;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        adapter = new BackgroundAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(bgList);
        if (CollectionUtils.isNotEmpty(bgList)) {
            // Picks the first background on the host activity as soon as the list is shown, so
            // selectBg is called once before any tap.
            activity.selectBg(bgList.get(0));
        }
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        activity.selectBg((IdentityBg) this.adapter.getItem(position));
    }

}
