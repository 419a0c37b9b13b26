/*
 * Shows one page of fan privileges in a five-column grid and lets the user move entries out to the
 * hosting activity and back again. newInstance stores a source list in the arguments, initView
 * reads it, and initAdapter flattens it through buildItems into the items list that the adapter
 * shows. Tapping an entry's add action calls postion, which hands the entry to the activity
 * through ConcernCallback and removes it here. restoreItem puts a returned entry back under its
 * category. updateEmptyState runs after each of these changes.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FanPrivilegeAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.callback.ConcernCallback;
import com.ixbeto.ynfl.databinding.FragmentMyConcernBinding;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.MineConcernAc;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConcernListFragment extends BindingFragment<androidx.lifecycle.ViewModel, FragmentMyConcernBinding> implements FanPrivilegeAdapter.PositionListener {
    private MineConcernAc concernActivity;
    private ConcernCallback callback;
    /**
     * Page mode from the ItemFrom argument. With 1, top-level source entries become full-width
     * category headers. With 0, they stay ordinary items, and updateEmptyState reports the list to
     * the callback.
     */
    private int itemFrom;
    private FanPrivilegeAdapter adapter;
    /**
     * Flattened rows given to the adapter. postion and restoreItem change this list and then call
     * notifyDataSetChanged.
     */
    private List<FanPrivilegeEntity> items = new ArrayList<>();
    private List<FanPrivilegeEntity> sourceList = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private FanGatewayApi fanApi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity is both a ConcernCallback
        // and a MineConcernAc.
        callback = (ConcernCallback) getActivity();
        concernActivity = (MineConcernAc) getActivity();
    }

    public static ConcernListFragment newInstance(final int position, List<FanPrivilegeEntity> list) {
        final ConcernListFragment fragment = new ConcernListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("ItemFrom", position);
        // The list is cast to Serializable, so the caller must pass a serializable List such as an
        // ArrayList, or the cast throws.
        bundle.putSerializable("ItemsBean", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        fanApi = new FanGatewayApi();
        itemFrom = getArguments().getInt("ItemFrom", 0);

        sourceList.clear();
        // The argument replaces sourceList outright and may be null; buildItems checks it with
        // CollectionUtils.isNotEmpty, which treats null as empty.
        sourceList = (List<FanPrivilegeEntity>) getArguments().getSerializable("ItemsBean");

        // itemFrom and sourceList must be set before this call, because buildItems reads both.
        initAdapter();
    }

    @Override
    protected void initData() {
        binding.recyclerView.setItemAnimator(null);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.b(false);
        binding.refreshLayout.c(false);
    }

    /*  ====================================== Adapter配置 ====================================== */

    private void initAdapter() {
        buildItems();

        // postion is passed as the adapter's position listener, so an add action on a row reaches
        // postion with that row's adapter position.
        adapter = new FanPrivilegeAdapter(items, this::postion);
        binding.recyclerView.setAdapter(adapter);

        // 使用GridLayoutManager实现5列布局
        layoutManager = new GridLayoutManager(getActivity(), 5);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 设置span大小，让分类标题项占据整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 如果是分类标题项，占据整行（5个span）
                if (adapter.getItemViewType(position) == 1) {
                    // Header rows (view type 1) take all 5 spans, so a category title always sits
                    // alone on its line above its items.
                    return 5;
                }
                // 其他项占据1个span
                return 1;
            }
        });
        // Runs once the adapter is in place, so on an itemFrom 0 page the first built list also
        // reaches callback.onListReceived.
        updateEmptyState();

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Navigates from a tapped row. Headers, rows in any edit state and locked entries for users
     * without the card never reach PrivilegeNavigator.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        FanPrivilegeEntity bean = adapter.getItem(position);
        // 如果是分类标题项，不执行跳转
        if (bean.ItemType == 1) {
            return;
        }
        // Any non-zero isEdit blocks navigation, including the 2 that postion sets on a row it
        // hands over.
        if (bean.isEdit != 0) {
            return;
        }
        // 未开通黑卡的用户弹出提示
        if (bean.EntryType == 0 && UserInfo.get().isBlackCard == 0
                && !"pinduoduojingdongtaobao".contains(bean.Code)
                && !bean.Code.equals("Merge_HF")
        ) {
            // Reached for EntryType 0 rows when isBlackCard is 0, unless the Code is Merge_HF or
            // is contained in the fixed joined string. These users get the dialog instead of
            // navigation.
            DialogUtils.getInstance().showFanDialog(getActivity());
            return;
        }
        // 使用统一的特权跳转处理器
        PrivilegeNavigator.handlePrivilegeWithType(getActivity(), bean, -1);
    }

    /**
     * Flattens the two-level source in order. Each top-level entry with IsCare 0 becomes one row,
     * followed by those of its children with IsCare 0. Example: a parent with IsCare 0 and three
     * children, one with IsCare 1, gives a header (itemFrom 1) or an item named by Name (itemFrom
     * 0), then two item rows. A parent with IsCare 1 adds no row of its own, but its children are
     * still checked.
     */
    private void buildItems() {
        if (CollectionUtils.isNotEmpty(sourceList)) {
            for (int i = 0; i < sourceList.size(); i++) {
                if (sourceList.get(i).IsCare == 0) {
                    FanPrivilegeEntity bean = new FanPrivilegeEntity();
                    bean.Code = sourceList.get(i).Code;
                    bean.Id = sourceList.get(i).Id;
                    bean.Image = sourceList.get(i).Image;
                    bean.Enabled = sourceList.get(i).Enabled;
                    bean.EntryType = sourceList.get(i).EntryType;
                    bean.CategoryId = sourceList.get(i).CategoryId;
                    if (itemFrom == 1) {
                        bean.ItemType = 1;
                        bean.Name = sourceList.get(i).CategoryName;
                    } else {
                        bean.ItemType = 0;
                        bean.Name = sourceList.get(i).Name;
                    }

                    items.add(bean);
                }

                if (CollectionUtils.isNotEmpty(sourceList.get(i).Items)) {
                    for (int j = 0; j < sourceList.get(i).Items.size(); j++) {
                        if (sourceList.get(i).Items.get(j).IsCare == 0) {

                            FanPrivilegeEntity bean = new FanPrivilegeEntity();
                            bean.EntryType = sourceList.get(i).Items.get(j).EntryType;
                            bean.Code = sourceList.get(i).Items.get(j).Code;
                            bean.Name = sourceList.get(i).Items.get(j).Name;
                            bean.Id = sourceList.get(i).Items.get(j).Id;
                            bean.CategoryId = sourceList.get(i).Items.get(j).CategoryId;
                            bean.Image = sourceList.get(i).Items.get(j).Image;
                            bean.Enabled = sourceList.get(i).Items.get(j).Enabled;
                            // The child keeps its parent's CategoryName, so restoreItem can later
                            // build a header for it.
                            bean.CategoryName = sourceList.get(i).CategoryName;

                            bean.ActiveName = sourceList.get(i).Items.get(j).ActiveName;
                            bean.FunctionType = sourceList.get(i).Items.get(j).FunctionType;
                            bean.Command = sourceList.get(i).Items.get(j).Command;
                            bean.CommandDescription = sourceList.get(i).Items.get(j).CommandDescription;
                            bean.Url = sourceList.get(i).Items.get(j).Url;
                            bean.TicketTempleteImage = sourceList.get(i).Items.get(j).TicketTempleteImage;
                            bean.ItemType = 0;
                            items.add(bean);
                        }
                    }
                }
            }
            com.e.a.a_2.a(new Gson().toJson(items));

        }
    }

    /**
     * Shows either the empty view or the grid, depending on whether items has rows. initAdapter,
     * postion and restoreItem all end here, so an itemFrom 0 page reports its current rows to the
     * callback after every change.
     */
    private void updateEmptyState() {

        if (CollectionUtils.isNotEmpty(items)) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        if (itemFrom == 0) callback.onListReceived(items);
    }

    /**
     * 设置编辑模式
     */
    public void setEditState(int isEdit) {
        // The adapter is null until initView has run, so earlier calls are ignored.
        if (adapter == null) return;

        for (int i = 0; i < adapter.getData().size(); i++) {
            // Only ordinary rows (ItemType 0) take the edit state; headers keep theirs.
            if (adapter.getData().get(i).ItemType == 0) {
                adapter.getData().get(i).isEdit = isEdit;
            }
        }
        adapter.notifyDataSetChanged();
        if (itemFrom == 1) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_concern;
    }

    @Override
    public void postion(int position) {
        if (concernActivity != null) {
            if (concernActivity.getAdapter().getData().size() > 9) {
                ToastUtils.showShort("最多添加9个");
                return;
            }
        }
        FanPrivilegeEntity entity = adapter.getItem(position);

        // Marking the row isEdit 2 before the hand-over lets onItemClick ignore it from then on.
        entity.isEdit = 2;
        callback.onItemAdded(entity);
        // 收集与该项 Id 相同的项
        List<FanPrivilegeEntity> list = items.stream()
                .filter(item -> isSameItem(entity, item))
                .collect(Collectors.toList());
        // On the first row whose Code matches the tapped entry, the row at position is removed. On
        // an itemFrom 1 page, the row before it is also removed when exactly two rows share the
        // tapped Id. The loop then stops.
        for (int i = 0; i < items.size(); i++) {
            if (entity.Code.equals(items.get(i).Code)) {
                items.remove(position);
                if (itemFrom == 1) {
                    if (CollectionUtils.isNotEmpty(list) && list.size() == 2)
                        items.remove(position - 1);
                }
                break;
            }
        }

        adapter.notifyDataSetChanged();
        // Also sends the shortened list to the callback on itemFrom 0 pages.
        updateEmptyState();
    }

    private static boolean isSameItem(FanPrivilegeEntity entity, FanPrivilegeEntity item) {
        return item.Id == entity.Id;
    }

    /**
     * Puts an entry returned by the activity back into items. On an itemFrom 1 page, or for an
     * EntryType 0 entry, it goes right after the first EntryType 0 row of its category; otherwise
     * it goes to the top. It is only inserted when such an anchor row exists, or once the header
     * below has created one.
     */
    public void restoreItem(final FanPrivilegeEntity entity) {
        if (itemFrom != 0 || entity.EntryType == 0) {
            List<FanPrivilegeEntity> list = items.stream()
                    .filter(item -> item.CategoryId != null && item.CategoryId.equals(entity.CategoryId) && item.EntryType == 0)
                    .collect(Collectors.toList());
            if (CollectionUtils.isEmpty(list)) {
                // When no EntryType 0 row of this category exists yet, a header for the entity's
                // category is appended first, so the loop below finds an anchor for it.
                if (itemFrom == 1 && entity.CategoryId != null) {
                    // 添加分类标题项
                    FanPrivilegeEntity newEntity = new FanPrivilegeEntity();
                    newEntity.Code = entity.Code;
                    newEntity.Id = entity.Id;
                    newEntity.Image = entity.Image;
                    newEntity.Enabled = entity.Enabled;
                    newEntity.EntryType = 0;
                    newEntity.CategoryId = entity.CategoryId;

                    // ItemType 1 gives the header a full grid row, and EntryType 0 makes it the
                    // anchor the loop below looks for.
                    newEntity.ItemType = 1;
                    newEntity.Name = entity.CategoryName;
                    // Appended at the end, so a category with no remaining rows reappears at the
                    // bottom of the list.
                    items.add(items.size(), newEntity);
                }
            }
            // The first row in list order with a matching CategoryId and EntryType 0 is the
            // anchor, and the entry lands right after it.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).CategoryId != null)
                    if (items.get(i).CategoryId.equals(entity.CategoryId) && items.get(i).EntryType == 0) {
                        items.add(i + 1, entity);
                        break;
                    }
            }
        } else {
            // On an itemFrom 0 page, an entry whose EntryType is not 0 goes to the top.
            items.add(0, entity);
        }

        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private static boolean isSameEntity(FanPrivilegeEntity entity, FanPrivilegeEntity item) {
        return item.Id == entity.Id;
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }
}
