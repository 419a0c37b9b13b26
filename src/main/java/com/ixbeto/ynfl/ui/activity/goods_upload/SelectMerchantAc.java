/*
 * Lets the user pick one or more merchants from a server list and returns the choice to the
 * calling screen. initView builds a set of already-chosen store ids from the intent, sets up the
 * list and calls loadMerchants. The load callback flags rows whose id is in that set before
 * showing them. Tapping a row flips its select flag. The confirm button collects the flagged rows
 * and returns their ids joined with semicolons, plus the entity list. The header button opens the
 * add-merchant screen, and a successful return from it reloads the list.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.SelectMerchantBinding;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.write.CommodityMerchantEntity;
import com.ixbeto.ynfl.ui.activity.goods_upload.adapter.MerchantAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectMerchantAc extends BaseActivityWithHeader<ViewModel, SelectMerchantBinding> {
    /**
     * Created in bindViewModel and used by every loadMerchants call.
     */
    private FanGatewayApi merchantModel;
    private int pageNum;
    /**
     * The whole list is asked for in one request, and pageNum is only ever set to 0, so the list
     * loads as a single page. Example: a reply of 35 rows is below 20000, so it takes the b(false)
     * branch.
     */
    private int pageSize = 20000;
    private MerchantAdapter merchantAdapter;
    /**
     * 已选中的商户
     */
    private List<CommodityMerchantEntity> merchantEntities = new ArrayList<>();
    /**
     * Used as a set: key and value are both the store id, so duplicate ids collapse into one
     * entry. It is filled only in initView, and every load flags rows from it alone.
     */
    private HashMap<String, String> selectedStoreIds;
    private List<String> storeIds = new ArrayList<>();
    @Override
    protected void bindViewModel(SelectMerchantBinding ddInstance, ViewModel viewModel) {
        merchantModel = new FanGatewayApi();
    }

    @Override
    protected void initView() {
        selectedStoreIds = new HashMap<>();
        if (getIntent() != null) {
            // storeIds takes precedence: when it holds any id, the entities' ids are not added.
            // Example: storeIds [A] with entities whose ids are B and C gives the set {A}. Both
            // casts are unchecked, so the extras must be serialized lists of these types.
            storeIds = (List<String>) getIntent().getSerializableExtra("storeIds");
            merchantEntities = (List<CommodityMerchantEntity>) getIntent().getSerializableExtra("merchantEntities");
            if (merchantEntities == null) {
                merchantEntities = new ArrayList<>();
            }

            if (storeIds != null && !storeIds.isEmpty()) {
                for (int i = 0; i < storeIds.size(); i++) {
                    selectedStoreIds.put(storeIds.get(i), storeIds.get(i));
                }
            }else {
                for (int i = 0; i < merchantEntities.size(); i++) {
                    selectedStoreIds.put(merchantEntities.get(i).getStoreId(), merchantEntities.get(i).getStoreId());
                }
            }
        }

        setTitle("商户管理");
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText(getString(R.string.add_merchant));
        headerBinding.titleBar.tvRight.setOnClickListener(this::onNavigationClick);

        // Starts with no rows. Rows arrive in handleMerchantList.
        merchantAdapter = new MerchantAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(merchantAdapter);

        loadMerchants(true, pageNum, pageSize);

        StringBuffer strIds = new StringBuffer();
        StringBuffer strIdsName = new StringBuffer();
        binding.tvConfirm.setOnClickListener(v -> {
            // The result is rebuilt from the rows flagged when confirm is tapped, so rows
            // unflagged on screen are not returned even if they came in through the intent.
            merchantEntities.clear();
            for (int i = 0; i < merchantAdapter.getData().size(); i++) {
                if (merchantAdapter.getData().get(i).isSelect()) {
                    merchantEntities.add(merchantAdapter.getData().get(i));
                }
            }
            // Ids are joined with ";" and names with ",", with no separator after the last item.
            // Ids A and B give "A;B".
            for (int i = 0; i < merchantEntities.size(); i++) {
                if (i < merchantEntities.size() - 1) {
                    strIds.append(merchantEntities.get(i).getStoreId() + ";");
                    strIdsName.append(merchantEntities.get(i).getStoreName() + ",");
                } else {
                    strIds.append(merchantEntities.get(i).getStoreId());
                    strIdsName.append(merchantEntities.get(i).getStoreName());
                }
            }
            // Empty id text means no row was flagged, so the screen stays open and shows a toast.
            if (TextUtils.isEmpty(strIds)) {
                ToastUtils.showShort("请选择商户");
            } else {
                Intent intent = new Intent();
                intent.putExtra("SelectMerchant", strIds.toString());
                // The extra under the "SelectMerchantName" key holds the selected entity list
                // itself, not the joined name text.
                intent.putExtra("SelectMerchantName", (Serializable) merchantEntities);
                setResult(Activity.RESULT_OK, intent);
                finishCurrentActivity();
            }
        });

        merchantAdapter.setOnItemClickListener(new c_2.c_3() {
            @Override
            public void onItemClick(c_2 adapter, View view, int position) {
                // Tapping a row and tapping its ib_select child both flip the same flag and redraw
                // only that position.
                merchantAdapter.getData().get(position).setSelect(!merchantAdapter.getData().get(position).isSelect());
                merchantAdapter.notifyItemChanged(position);
            }
        });

        merchantAdapter.setOnItemChildClickListener(new c_2.a_2() {
            @Override
            public void onItemChildClick(c_2 adapter, View view, int position) {
                if (view.getId() == R.id.ib_select) {
                    merchantAdapter.getData().get(position).setSelect(!merchantAdapter.getData().get(position).isSelect());
                    merchantAdapter.notifyItemChanged(position);
                }
            }
        });
        binding.refreshLayout.a((d_2) (j refreshLayout) -> this.onRefresh(refreshLayout));
    }

    private void onNavigationClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, AddCommodityMerchantAc.class);
        // Request code 1001 is matched in onActivityResult to reload the list after a merchant is
        // added.
        startActivityForResult(intent, 1001);
    }

    private void onRefresh(j refreshLayout) {
        // A pageNum of 0 makes the reply replace the adapter data through setNewData instead of
        // being appended.
        pageNum = 0;
        loadMerchants(true, pageNum, pageSize);
    }

    /**
     * The callback reads this parameter, not the field. With the callers shown it is always 0, so
     * replies always go through setNewData.
     */
    private void loadMerchants(boolean isShow, int pageNum, int pageSize) {
        merchantModel.fetchMerchantCommodities("", pageNum, pageSize, new ProgressSubscriber<ResultNewListBean<CommodityMerchantEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object resultBean) {
                handleMerchantList((ResultNewListBean<CommodityMerchantEntity>) resultBean);
            }

            public void handleMerchantList(ResultNewListBean<CommodityMerchantEntity> resultBean) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();

                // Rows whose store id is in selectedStoreIds are flagged before display, so the
                // earlier choice shows as checked after every load.
                for (int i = 0; i < resultBean.getData().size(); i++) {
                    if (selectedStoreIds.containsKey(resultBean.getData().get(i).getStoreId())) {
                        resultBean.getData().get(i).setSelect(true);
                    }
                }

                if (resultBean.getStatus()) {
                    if (pageNum == 0) {
                        binding.refreshLayout.b();
                    } else {
                        binding.refreshLayout.c();
                    }

                    // An empty reply leaves the current rows untouched, and only the empty view
                    // below is set.
                    if (CollectionUtils.isNotEmpty(resultBean.getData())) {
                        if (pageNum == 0) {
                            merchantAdapter.setNewData(resultBean.getData());
                        } else {
                            merchantAdapter.addData(resultBean.getData());
                        }
                        // A reply shorter than pageSize passes false to b, and a full page passes
                        // true.
                        if (resultBean.getData().size() < pageSize) {
                            binding.refreshLayout.b(false);
                        } else {
                            binding.refreshLayout.b(true);
                        }
                    }

                    // A new empty view is inflated and set on the adapter after every successful
                    // reply.
                    View view = LayoutInflater.from(SelectMerchantAc.this).inflate(R.layout.empty_default, null);
                    merchantAdapter.setEmptyView(view);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Makes the same b and c calls that start a successful reply, and leaves the
                // adapter data as it is.
                binding.refreshLayout.b();
                binding.refreshLayout.c();

            }
        }, activity, isShow, isShow));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current pageNum, which is 0. The new rows are flagged only from
        // selectedStoreIds.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            loadMerchants(true, pageNum, pageSize);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_merchant;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
