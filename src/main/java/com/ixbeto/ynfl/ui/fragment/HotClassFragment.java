/*
 * Shows a five-column grid of privileges taken from the list passed to newInstance. The grid holds
 * at most nine of them, plus one extra tile whose Code is "more". A tap first passes a card check.
 * When from is non-zero, the "more" tile then posts a HomeEvent carrying the category id; every
 * other tap goes to PrivilegeNavigator with the item's position.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.PrivilegeDetailAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentHotClassBinding;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.HomeEvent;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotClassFragment extends BindingFragment<ViewModel, FragmentHotClassBinding> {

    /**
     * The list is cast to Serializable to fit in the bundle. from decides the label of the extra
     * tile and what tapping it does.
     */
    public static Fragment newInstance(int from, String categoryId, List<FanPrivilegeEntity> data) {

        HotClassFragment fragment = new HotClassFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", (Serializable) data);
        bundle.putInt("from", from);
        bundle.putString("CategoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private PrivilegeDetailAdapter adapter;
    private List<FanPrivilegeEntity> privileges;
    private int from;
    private String categoryId;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The arguments must hold a list under "DATA", because privileges.size() is read below
        // without a null check.
        privileges = (List<FanPrivilegeEntity>) getArguments().getSerializable("DATA");
        from = getArguments().getInt("from", 0);
        categoryId = getArguments().getString("CategoryId");

        adapter = new PrivilegeDetailAdapter(null);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.recyclerView.setAdapter(adapter);

        // Example: 12 privileges show the first 9, and the extra tile makes 10 tiles, or two full
        // rows of five. Copying into a new ArrayList keeps the adapter off the subList view and
        // off the caller's list.
        if (privileges.size() > 9) {
            adapter.setNewData(new ArrayList<>(privileges.subList(0, 9)));
        } else {
            adapter.setNewData(new ArrayList<>(privileges));
        }

        // The extra tile is labelled "添加" when from is 0 and "更多" otherwise. Its Code "more" is
        // what onPrivilegeClick checks for.
        FanPrivilegeEntity fanPrivilegeEntity = new FanPrivilegeEntity();
        fanPrivilegeEntity.Name = from == 0 ? "添加" : "更多";
        fanPrivilegeEntity.Code = "more";
        fanPrivilegeEntity.DiscountDescription = "更多特权";
        adapter.addData(fanPrivilegeEntity);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onPrivilegeClick(adapter, view, position);
        });
    }

    private void onPrivilegeClick(BaseQuickAdapter adapter, View view, int position) {
        FanPrivilegeEntity privilege = this.adapter.getItem(position);
        // 非黑卡用户只能使用部分特权
        if (UserInfo.get().isBlackCard == 0 && !"pinduoduojingdongtaobao".contains(privilege.Code) && !privilege.Code.equals("more") && !privilege.Code.equals("Merge_HF")) {
            DialogUtils.getInstance().showFanDialog(getActivity());
            return;
        }

        // When from is 0, the "more" tile is not handled here and falls through to
        // PrivilegeNavigator like any other tile.
        if (from != 0 && privilege.Code.equals("more")) {
            HomeEvent homeEvent = new HomeEvent(2);
            homeEvent.categoryId = categoryId;
            EventBus.getDefault().post(homeEvent);
            return;
        }

        PrivilegeNavigator.handlePrivilegeWithType(getActivity(), privilege, position);
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_class;
    }
}
