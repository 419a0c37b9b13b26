/*
 * Lets the user pick clothes for an ID photo. Categories from IdentityPhotoViewModel2 fill one
 * strip, and the chosen category's templates fill a second list. The view model is created in
 * initView and the adapters in initData, before loadClothes is called; showClothes fills both when
 * clothesList delivers. Category taps swap the templates list. A clothes tap writes the chosen
 * code into the host activity and submits through it.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.a.a.BaseQuickAdapter;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ClothesCategoryAdapter;
import com.ixbeto.ynfl.adapter.ClothesListAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentZjzClothesBinding;
import com.ixbeto.ynfl.entity.IdentityPhotoClothes;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityPhotoViewModel2;
import com.ixbeto.ynfl.ui.activity.ZJZEditPhotoActivity;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 证件照更换装备
 */
public class ClothesFragment extends BindingFragment<IdentityPhotoViewModel2, FragmentZjzClothesBinding> {

    private ClothesCategoryAdapter categoryAdapter;
    private ClothesListAdapter clothesAdapter;
    /**
     * Set in onAttach; used only by onClothesClick.
     */
    private ZJZEditPhotoActivity editActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zjzzb;
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be ZJZEditPhotoActivity, or this cast throws. Clothes taps write to its
        // makePhoto and call its submitOrder.
        editActivity = (ZJZEditPhotoActivity) context;
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the clothes data lives in this fragment's own view model
        // instance.
        viewModel = ViewModelProviders.of(this).get(IdentityPhotoViewModel2.class);
        viewModel.clothesList.observe(this, this::showClothes);
    }

    private void showClothes(ResultBean<IdentityPhotoClothes> data) {
        // A failed status toasts the server message; a successful but empty reply changes nothing.
        if (data.getStatus()) {
            if (CollectionUtils.isNotEmpty(data.getData())) {
                final ViewGroup.LayoutParams layoutParams = binding.categoryRecyclerView.getLayoutParams();
                // The category strip gets 74dp per category. For example, 4 categories make it 4 ×
                // 74 = 296dp wide.
                layoutParams.width = SizeUtils.dp2px(74) * data.getData().size();
                binding.categoryRecyclerView.setLayoutParams(layoutParams);
                if (CollectionUtils.isNotEmpty(data.getData())) {
                    // The loop edits the reply's own objects, so the entry added here is still
                    // there when onCategoryClick later reads a category's Templetes; e.g. a
                    // category with 3 templates ends with 4, 无正装 first.
                    for (IdentityPhotoClothes clothes : data.getData()) {
                        // Every category gets a "无正装" entry at index 0. If the category has no
                        // list, one is created holding just that entry.
                        if (CollectionUtils.isNotEmpty(clothes.Templetes)) {
                            IdentityPhotoClothes.Templetes templetes = new IdentityPhotoClothes.Templetes();
                            templetes.Name = "无正装";
                            clothes.Templetes.add(0, templetes);
                        } else {
                            clothes.Templetes = new ArrayList<>();
                            //无正装
                            IdentityPhotoClothes.Templetes templetes = new IdentityPhotoClothes.Templetes();
                            templetes.Name = "无正装";
                            clothes.Templetes.add(templetes);
                        }
                    }
                }
                categoryAdapter.setNewData(data.getData());
                // The clothes list starts on the first category's templates; the check above
                // guarantees one exists.
                clothesAdapter.setNewData(data.getData().get(0).Templetes);
            }
        } else {
            ToastUtils.showShort(data.getStatusMessage());
        }
    }

    @Override
    protected void initData() {
        // Both adapters start empty and are created before loadClothes, since showClothes writes
        // into both.
        categoryAdapter = new ClothesCategoryAdapter(null);
        binding.categoryRecyclerView.setAdapter(categoryAdapter);

        clothesAdapter = new ClothesListAdapter(null);
        binding.clothesRecyclerView.setAdapter(clothesAdapter);

        viewModel.loadClothes(getContext());
    }

    @Override
    protected void initListeners() {
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);

        clothesAdapter.setOnItemClickListener(this::onClothesClick);
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection mark moves first, then the list is replaced by the tapped category's
        // templates, which already hold its 无正装 entry.
        categoryAdapter.setSelectedPosition(position);
        clothesAdapter.setNewData(((IdentityPhotoClothes) categoryAdapter.getItem(position)).Templetes);
    }

    private void onClothesClick(BaseQuickAdapter adapter, View view, int position) {
        // Sets the clothes code, then submits straight away. The "无正装" entry has no Code set here.
        editActivity.makePhoto.ClothesCode = ((IdentityPhotoClothes.Templetes) clothesAdapter.getItem(position)).Code;
        // The selection mark moves before submitOrder runs on the host activity.
        clothesAdapter.setSelectedPosition(position);
        editActivity.submitOrder();
    }

}
