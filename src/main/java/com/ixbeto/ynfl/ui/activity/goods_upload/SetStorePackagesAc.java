/*
 * Edits a list of store packages passed in under the "list" extra and returns it under the same
 * key when saved. initView makes sure there is at least one row and builds the adapter from that
 * list. It also wires the add button, the header save button and each row's delete child. Adding
 * stops at 10 rows, and deleting needs a confirmation and always leaves at least one row. Saving
 * first checks that every row has a name and a non-zero selling price, settlement price and stock.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.cjt2325.cameralibrary.c.f;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.SetStorePackagesBinding;
import com.ixbeto.ynfl.entity.write.CommodityPackageEntity;
import com.ixbeto.ynfl.ui.activity.goods_upload.adapter.PackageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置门店套餐
 */
public class SetStorePackagesAc extends BaseActivityWithHeader<ViewModel, SetStorePackagesBinding> {
    private PackageAdapter packageAdapter;
    private List<CommodityPackageEntity> packages = new ArrayList<>();

    @Override
    protected void bindViewModel(SetStorePackagesBinding ddInstance, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("设置门店套餐");
        if (getIntent() != null) {
            // The cast is unchecked. A missing extra gives null, which the block below handles.
            packages = (List<CommodityPackageEntity>) getIntent().getSerializableExtra("list");
        }

        // A missing or empty list gets one blank package, so the screen never opens with no row to
        // fill in.
        if (packages == null || packages.isEmpty()) {
            if (packages == null) {
                packages = new ArrayList<>();
            }
            packages.add(new CommodityPackageEntity());
        }

        packageAdapter = new PackageAdapter(packages);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(packageAdapter);

        binding.tvAddPackage.setOnClickListener(this::onAddPackageClick);
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("保存");
        headerBinding.titleBar.tvRight.setOnClickListener(this::onNavigationClick);


        packageAdapter.setOnItemChildClickListener(new c_2.a_2() {
            @Override
            public void onItemChildClick(c_2 adapter, View view, int position) {
                if (view.getId() == R.id.tv_page_delete) {
                    // A row is deleted only while more than one row exists. With a single row
                    // nothing is removed, and the message is passed to f.b instead.
                    if (packageAdapter.getData() != null && packageAdapter.getData().size() > 1) {
                        new com.lxj.xpopup.a_2.a_3(SetStorePackagesAc.this).b(false).a("", "是否删除该套餐", "取消", Html.fromHtml("<font color=\"#FF5548\">确定</font>"), new com.lxj.xpopup.c.c_2() {
                            @Override
                            public void onConfirm() {
                                // position is the index captured when the delete child was tapped.
                                packageAdapter.remove(position);
                            }
                        }, null, false).h();
                    } else {
                        f.b("套餐不能小于1");
                    }

                }
            }
        });
    }

    private void onAddPackageClick(View view) {
        // Adding is allowed while the list holds fewer than 10 rows.
        if (packageAdapter.getData() != null && packageAdapter.getData().size() >= 10) {
            ToastUtils.showShort("最多添加10个套餐");
        } else {
            packageAdapter.addData(new CommodityPackageEntity());
            // The new row is the last one, at index size minus one.
            binding.recyclerView.smoothScrollToPosition(packageAdapter.getData().size() - 1);
        }

    }

    private void onNavigationClick(View view) {
        // Rows are checked in order, and in each row the fields are checked as name, selling
        // price, settlement price, then stock. The first gap found shows its toast and returns, so
        // nothing is sent back. Example: a complete first row and a second row with stock 0 give
        // the stock toast, and the screen stays open.
        for (int i = 0; i < packageAdapter.getData().size(); i++) {
            if (TextUtils.isEmpty(packageAdapter.getData().get(i).getStandardName())) {
                ToastUtils.showShort("请填写套餐名称");
                return;
            } else {
                if (isBlank(packageAdapter.getData().get(i).getSellingPrice())) {
                    ToastUtils.showShort("请填写售卖价格");
                    return;
                } else {
                    if (isBlank(packageAdapter.getData().get(i).getSettlementPrice())) {
                        ToastUtils.showShort("请填写结算价格");
                        return;
                    } else {
                        if (isBlank(packageAdapter.getData().get(i).getStock())) {
                            ToastUtils.showShort("请填写商品库存");
                            return;
                        }
                    }
                }

            }
        }

        Intent intent = new Intent();
        // Only reached when every row passed, and the adapter's current data goes back under
        // "list" with RESULT_OK.
        intent.putExtra("list", (Serializable) packageAdapter.getData());
        setResult(Activity.RESULT_OK, intent);
        finishCurrentActivity();
    }

    private static boolean isBlank(double value) {
        // The package rows show 0 as an empty field, so 0 means not filled in.
        return value == 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set_store_packages;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
