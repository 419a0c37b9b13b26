/*
 * Shows the user's followed entries as a draggable five-column grid above a two-tab pager of shops
 * and privileges, and lets the user edit that list and save it. initData registers for events,
 * builds the adapters and listeners, and then calls loadData, whose handleResult fills followList,
 * appends a trailing "more" entry and builds new fragments for both tabs. Clicking an entry either
 * navigates or enters edit mode; during editing, fragments call onItemAdded and the adapter calls
 * postion, and both set isModify. Finishing, or the save dialog, leaves edit mode through
 * clearAllState and then saves through saveConcern; endAc records that the back key started it, so
 * the page closes afterwards. shopFragment and privilegeFragment stay null until the first
 * successful load, so the edit and reset paths depend on that load having finished.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FanPrivilegeAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.callback.AdapterItemCallback;
import com.ixbeto.ynfl.databinding.MyConcernBinding;
import com.ixbeto.ynfl.event.NoticeReadEvent;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.FanPrivilegeDetailEntity;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.callback.ConcernCallback;
import com.ixbeto.ynfl.listener.OnViewClickListener;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.ConcernListFragment;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/** 我的关注页面（含商户关注和特权拖拽排序逻辑） */
public class MineConcernAc extends BaseFragmentActivityWithSupport<BaseViewModel, MyConcernBinding>
        implements View.OnClickListener, com.chad.library.a.a.e.a_2, FanPrivilegeAdapter.PositionListener, ConcernCallback {

    public FanPrivilegeAdapter adapter;
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab index reported by the pager. Outside edit mode, page 0 shows binding.f and every other
     * page hides it.
     */
    private int currentPage = 0;

    private ConcernListFragment shopFragment;
    private ConcernListFragment privilegeFragment;

    private List<String> titles = new ArrayList<>();

    /**
     * Set to true when an entry is added or removed, and cleared when editing is finished, saved
     * or discarded. onKeyDown reads it to decide whether to ask before leaving.
     */
    private boolean isModify = false;
    /**
     * Set only by the back key while there are unsaved changes. After that, a successful save or a
     * discard in the dialog closes the page instead of reloading it.
     */
    private boolean endAc = false;
    /**
     * The list passed to the adapter through setNewData. After each load, its last element is the
     * synthetic "more" entry.
     */
    private List<FanPrivilegeEntity> followList = new ArrayList<>();
    private FanGatewayApi repository;
    private ItemTouchHelper itemTouchHelper;
    private List<FanPrivilegeBean> shopBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_concern;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(MyConcernBinding dataBinding, BaseViewModel viewModel) {
        h.a(this).b(true).c(true).a(R.color.white).a();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        repository = new FanGatewayApi();
        // Must run before loadData, because handleResult fills adapter and pagerAdapter and reads
        // titles.
        initAdapters();
        initListeners();
        loadData(true);
    }

    /** 加载/刷新关注数据，构建 Tab + 关注列表 */
    private void loadData(boolean iffLoad) {
        repository.getFanPrivilegeDetail(new ProgressSubscriber<ResultObBean<FanPrivilegeDetailEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean<FanPrivilegeDetailEntity>) o);
            }

            public void handleResult(ResultObBean<FanPrivilegeDetailEntity> t) {
                com.e.a.a_2.a(new com.google.gson.Gson().toJson(t));
                if (t.getStatus()) {
                    followList.clear();
                    if (CollectionUtils.isNotEmpty(t.getData().Cares)) {
                        followList.addAll(t.getData().Cares);
                    }
                    // The synthetic "more" entry is appended after the followed entries. A click
                    // on it enters edit mode, edit mode keeps its isEdit at 0, and saveConcern
                    // skips it.
                    FanPrivilegeEntity entity = new FanPrivilegeEntity();
                    entity.ItemType = 0;
                    entity.isEdit = 0;
                    entity.Code = "more";
                    entity.Name = "添加";
                    followList.add(entity);
                    adapter.setNewData(followList);

                    // 去掉已关注的商户
                    for (int i = 0; i < t.getData().Shops.size(); i++) {
                        // When Cares is null, the inner loop never runs and every shop is kept.
                        for (int j = 0; t.getData().Cares != null && j < t.getData().Cares.size(); j++) {
                            if (t.getData().Shops.get(i).Code.equals(t.getData().Cares.get(j).Code)) {
                                t.getData().Shops.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    shopFragment = ConcernListFragment.newInstance(0, t.getData().Shops);
                    privilegeFragment = ConcernListFragment.newInstance(1, t.getData().Privileges);

                    // New fragments are built on every load, so the old ones are cleared first to
                    // keep the tabs from being duplicated.
                    pagerAdapter.clearFragments();
                    pagerAdapter.addFragment(shopFragment, titles.get(0));
                    pagerAdapter.addFragment(privilegeFragment, titles.get(1));
                    CategoryPopup popup = new CategoryPopup(activity,
                            pagerAdapter,
                            titles,
                            binding.g,
                            binding.m, 50);
                    popup.setup();
                    binding.f.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int i, String code) {
                // Shows only the returned message; followList and the tabs keep what they held
                // before.
                ToastUtils.showShort(code);
            }
        }, activity, iffLoad, iffLoad));
    }

    /** 初始化 Tab 适配器和 RecyclerView 及拖拽帮助器 */
    private void initAdapters() {
        //  pager
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Title order matches fragment order in handleResult: index 0 is the shop tab and index 1
        // is the privilege tab.
        titles.clear();
        titles.add("关注商户");
        titles.add("特权");
        //  recycler
        adapter = new FanPrivilegeAdapter(null, this);
        // Five columns. The touch helper is attached once here; dragging itself is switched on by
        // enableDrag in edit mode and switched off in clearAllState.
        binding.h.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.h.setAdapter(adapter);
        AdapterItemCallback itemCallback = new AdapterItemCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemCallback);
        itemTouchHelper.attachToRecyclerView(binding.h);
    }

    /** 注册监听（返回、页面切换、关注item点击） */
    private void initListeners() {
        binding.e.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finishCurrentActivity();
            }
        });
        binding.m.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // While binding.j is visible (it is shown on entering edit mode and hidden by
                // clearAllState), page changes leave binding.f hidden as edit mode set it.
                if (binding.j.getVisibility() == View.VISIBLE) return;
                if (currentPage == 0) {
                    binding.f.setVisibility(View.VISIBLE);
                } else {
                    binding.f.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> onConcernItemClick(adapter, view, position));
    }

    /** 点击关注列表项：跳转或进入编辑模式 */
    private void onConcernItemClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // A non-"more" entry with isEdit 0 navigates. A click on "more", or on any entry once edit
        // mode has set isEdit to 2, falls through and enters edit mode.
        if (this.adapter.getItem(position).isEdit == 0 && !(this.adapter.getData().get(position).Code.equals("more"))) {

            FanPrivilegeEntity entity = this.adapter.getItem(position);

            if (entity.isEdit != 0) {
                return;
            }
            // When both EntryType and isBlackCard are 0, only "Merge_HF" and codes found inside
            // the joined string pass; every other code shows the dialog instead. The test is a
            // substring match, so "taobao" passes on its own.
            if (entity.EntryType == 0 && UserInfo.get().isBlackCard == 0) {
                if (!"pinduoduojingdongtaobao".contains(entity.Code) && !entity.Code.equals("Merge_HF")) {
                    //判断渠道
                    DialogUtils.getInstance().showFanDialog(activity);
                    return;
                }
            }
            PrivilegeNavigator.handlePrivilegeWithType(activity, entity, -1);
            return;
        }
        this.adapter.enableDrag(itemTouchHelper);
        this.adapter.setDragListener(this);
        shopFragment.setEditState(1);
        privilegeFragment.setEditState(1);
        // "more" keeps isEdit 0 and every other entry gets 2. Because isEdit is then non-zero,
        // later clicks on those entries stay on the edit path instead of navigating.
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            // The isEmpty check keeps a null Code from reaching equals here.
            if (!TextUtils.isEmpty(this.adapter.getData().get(i).Code) && this.adapter.getData().get(i).Code.equals("more")) {
                this.adapter.getItem(i).isEdit = 0;
            } else {
                this.adapter.getItem(i).isEdit = 2;
            }
        }
        this.adapter.notifyDataSetChanged();
        binding.e.setVisibility(View.GONE);
        binding.i.setText("管理我的关注");
        binding.k.setText("我的关注（按住拖动调整顺序）");
        binding.l.setVisibility(View.VISIBLE);
        binding.j.setVisibility(View.VISIBLE);
        binding.f.setVisibility(View.GONE);
    }


    @Override
    public void onItemAdded(Object item) {
        isModify = true;
        // Inserting at index 0 keeps the "more" entry last.
        followList.add(0, (FanPrivilegeEntity) item);
        adapter.setNewData(followList);
    }

    @Override
    public void onListReceived(Object item) {
        shopBeans = (List<FanPrivilegeBean>) item;
        if (binding.j.getVisibility() == View.VISIBLE) return;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void a(RecyclerView.ViewHolder from, int fromPos, RecyclerView.ViewHolder to, int toPos) {
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    /**
     * The adapter reports the index of an entry being removed. The entry is marked isEdit 1 and
     * handed back to both tab fragments, and index i is removed from followList, the list the
     * adapter was given.
     */
    @Override
    public void postion(int i) {
        isModify = true;
        if (adapter == null) {
            return;
        }
        FanPrivilegeEntity entity = adapter.getItem(i);
        entity.isEdit = 1;
        shopFragment.restoreItem(entity);
        privilegeFragment.restoreItem(entity);
        followList.remove(i);
        adapter.notifyDataSetChanged();
    }

    public FanPrivilegeAdapter getAdapter() {
        return adapter;
    }

    /** 点击监听：更多 / 完成 / 取消 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                // 取消编辑：弹框提示是否保存
                onBackPressedActivity();
                break;
            case R.id.tv_finsh:
                // 完成编辑：重置 UI 状态并保存关注
                isModify = false;
                clearAllState();
                saveConcern();
                break;
            case R.id.ll_more:
                MineLookSendWelfareAc.startWithTypeFrom(activity, 2);
                break;
        }
    }

    /** 弹框提示是否保存修改 */
    private void onBackPressedActivity() {
        DialogUtils.getInstance().cancelTitleConcern(activity, "是否保存已编辑的内容?",
                new DialogUtils.ShowTwoInterface() {
                    @Override
                    public void sure() {
                        // Saving goes through the same reset and save steps as the finish button.
                        isModify = false;
                        clearAllState();
                        saveConcern();
                    }

                    @Override
                    public void cancle() {
                        // 取消编辑
                        if (endAc) {
                            finishCurrentActivity();
                        } else {
                            if (currentPage == 0) {
                                binding.f.setVisibility(View.VISIBLE);
                            } else {
                                binding.f.setVisibility(View.GONE);
                            }
                            clearAllState();
                            loadData(false);
                            isModify = false;
                        }
                    }
                });
    }

    /** 保存关注列表 */
    private void saveConcern() {
        // Builds the saved list in the adapter's current order, so the dragged order is what gets
        // saved. Only EntryType and Code are copied, and "more" is skipped.
        List<FanPrivilegeEntity> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).Code.equals("more")) {
                continue;
            }
            FanPrivilegeEntity entity = new FanPrivilegeEntity();
            entity.EntryType = adapter.getData().get(i).EntryType;
            entity.Code = adapter.getData().get(i).Code;
            list.add(entity);
        }

        repository.saveCares(list, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            public void handleResult(ResultObBean t) {
                // binding.f is restored for the current tab whether or not the save succeeded.
                if (currentPage == 0) {
                    binding.f.setVisibility(View.VISIBLE);
                } else {
                    binding.f.setVisibility(View.GONE);
                }
                if (!t.getStatus()) {
                    ToastUtils.showShort("保存失败");
                    return;
                }
                NoticeReadEvent event = new NoticeReadEvent();
                event.type = 1;
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                // A save started from the back-key dialog closes the page once the request returns
                // a successful result. A failed status or onError only shows a message and leaves
                // the page open.
                if (endAc) {
                    onSaveFinished();
                } else {
                    endAc = false;
                }

            }

            @Override
            public void onError(int i, String code) {
                ToastUtils.showShort(code);
            }
        }, activity));
    }

    /** 保存完成后关闭页面 */
    private void onSaveFinished() {
        finishCurrentActivity();
    }

    /** 清空拖拽与保存按钮状态 */
    private void clearAllState() {
        // Clears edit mode: drag is switched off, the edit views are hidden, both fragments go
        // back to state 0, and every entry, "more" included, gets isEdit 0.
        adapter.disableDrag();
        binding.e.setVisibility(View.VISIBLE);
        binding.l.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);
        binding.i.setText("我的关注");
        binding.k.setText("我的关注");
        shopFragment.setEditState(0);
        privilegeFragment.setEditState(0);
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getItem(i).isEdit = 0;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with unsaved changes asks first and sets endAc, so the page closes after saving or
        // discarding. Back without changes closes the page at once. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isModify) {
            endAc = true;
            onBackPressedActivity();
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishCurrentActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A WelfareEvent of type 0 rebuilds followList and both tab fragments from the server; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent event) {
        if (event.type == 0) {
            loadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
