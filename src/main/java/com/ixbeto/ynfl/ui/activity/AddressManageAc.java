/*
 * initView reads the mode, sets up the list and its tap handlers, and loads the addresses. Row
 * buttons edit an address, delete it or make it the default. Delete and default go through
 * changeSubscriber, which reloads the list afterwards, and the edit dialog reloads it through the
 * callback it is given. The area lists for the edit dialog's picker are built from a bundled JSON
 * file on first use and kept for the screen's lifetime.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.AddressAdapter;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityAddressListBinding;
import com.ixbeto.ynfl.dialog.EditAddressDialog;
import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.JsonBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.GetJsonDataUtil;
import com.ixbeto.ynfl.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Address book. type 5 (profile, settings, home) only manages the list; type 3 (express receiver),
 * 4 (express sender) and 6 (order address) also pick: tapping a row returns it with result code
 * 20000 and the extras "address" and "type".
 */
public class AddressManageAc extends BaseActivityWithHeader<ViewModel, ActivityAddressListBinding> {
    public static final int RESULT_PICKED = 20000;

    /**
     * A missing extra means 5, the manage-only mode.
     */
    private int type;
    private OrderApi api;
    private AddressAdapter adapter;
    /**
     * Built once by loadAreas: cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of that city.
     */
    private List<JsonBean> provinces;
    private List<List<JsonBean.ChildrenBeanX>> cities;
    private List<List<List<JsonBean.ChildrenBeanX.ChildrenBean>>> districts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model: the screen calls OrderApi directly, so bindViewModel has nothing to bind.
        return null;
    }

    @Override
    protected void bindViewModel(ActivityAddressListBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 5);
        setTitle(type == 5 ? "地址管理" : "选择地址");
        api = new OrderApi();
        adapter = new AddressAdapter(new ArrayList<AddressModel>());
        binding.rvAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // In manage mode a row tap does nothing; only the child buttons act.
                if (type != 5) {
                    pick(adapter.getItem(position));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The item is looked up by position at click time, so it matches the list as last
                // loaded.
                AddressModel item = adapter.getItem(position);
                if (view.getId() == R.id.edit) {
                    showEditDialog(item);
                } else if (view.getId() == R.id.del) {
                    deleteAddress(item);
                } else if (view.getId() == R.id.ll_select) {
                    setDefault(item);
                }
            }
        });
        // A null address opens the dialog for a new entry.
        binding.tvAddAddress.setOnClickListener(v -> showEditDialog(null));
        loadAddresses();
    }

    private void pick(AddressModel address) {
        Intent data = new Intent();
        data.putExtra("address", address);
        data.putExtra("type", type);
        // The code is 20000, not RESULT_OK, so callers must compare with RESULT_PICKED.
        setResult(RESULT_PICKED, data);
        finish();
    }

    private void loadAddresses() {
        api.getExpressAddress(new ProgressSubscriber<ResultBean<AddressModel>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultBean<AddressModel> result = (ResultBean<AddressModel>) o;
                if (result.getStatus()) {
                    // A missing list counts as empty, so the empty view shows instead of a blank
                    // list.
                    List<AddressModel> list = result.getData() == null ? new ArrayList<AddressModel>() : result.getData();
                    adapter.setNewData(list);
                    binding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.rvAddress.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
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

    private void showEditDialog(AddressModel address) {
        EditAddressDialog dialog = new EditAddressDialog(this, address, this::loadAddresses);
        // Areas load before they are handed over, so the dialog never gets null lists.
        loadAreas();
        dialog.provinces = provinces;
        dialog.cities = cities;
        dialog.districts = districts;
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /** the province / city / district lists of assets/city_json.json, index-aligned for the picker */
    private void loadAreas() {
        // Already built: the JSON is parsed once per screen.
        if (provinces != null) {
            return;
        }
        provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "city_json.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        // Gson returns null for empty input, so that case gives an empty picker instead of a
        // crash.
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        for (JsonBean province : provinces) {
            // Missing children become empty lists so indexes stay aligned: a province with no
            // cities still adds an empty entry at its own index.
            List<JsonBean.ChildrenBeanX> cityList = province.children == null ? new ArrayList<JsonBean.ChildrenBeanX>() : province.children;
            List<List<JsonBean.ChildrenBeanX.ChildrenBean>> districtLists = new ArrayList<>();
            for (JsonBean.ChildrenBeanX city : cityList) {
                districtLists.add(city.children == null ? new ArrayList<JsonBean.ChildrenBeanX.ChildrenBean>() : city.children);
            }
            cities.add(cityList);
            districts.add(districtLists);
        }
    }

    private void deleteAddress(AddressModel address) {
        // OrderApi.saveOrder posts to address/delete.
        api.saveOrder(ParamsUtil.deleteAddressBody(address.AddressId), changeSubscriber("删除成功"));
    }

    private void setDefault(AddressModel address) {
        // Any non-zero value marks the current default; tapping it again sends nothing.
        if (address.getIsDefault() != 0) {
            return;
        }
        // OrderApi.deleteOrder posts to address/setDefault.
        api.deleteOrder(ParamsUtil.SetDefaultAddress(address.AddressId), changeSubscriber("设置成功"));
    }

    /**
     * Shared by delete and set-default: it shows the given text on success or the server's message
     * otherwise, and reloads in both cases.
     */
    private ProgressSubscriber<ResultObBean> changeSubscriber(String done) {
        return new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean result = (ResultObBean) o;
                ToastUtils.showShort(result.getStatus() ? done : result.getStatusMessage());
                // Reloading even after a refusal keeps the list in step with the server.
                loadAddresses();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this);
    }
}
