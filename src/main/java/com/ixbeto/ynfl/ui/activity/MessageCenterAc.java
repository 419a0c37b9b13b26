/*
 * Shows a paged list of system notices and marks them read on the server, one at a time or all at
 * once. pageIndex is shared by the first load, pull-to-refresh and load-more. Page 0 replaces the
 * list, and later pages are added to its end. Each read update posts a NoticeReadEvent on
 * EventBus. When the screen opens, a dialog appears if the app's notifications are turned off.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loadsir.callback.EmptyCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.SystemNoticeAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.data.api.GatewayApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.databinding.ActivityDepartmentNoticeBinding;
import com.ixbeto.ynfl.dialog.SystemNoticeDialog;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SystemNoticeBean;
import com.ixbeto.ynfl.event.NoticeReadEvent;
import com.ixbeto.ynfl.mvvm.viewmodel.NoticeViewModel;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;

import org.greenrobot.eventbus.EventBus;

public class MessageCenterAc extends BaseVMActivity {
    private SystemNoticeAdapter noticeAdapter;
    private UserApi miscRepository;
    private GatewayApi noticeRepository;
    /**
     * Zero-based page number sent to the server; it is reset to 0 on refresh and moved back one
     * step when a later page fails.
     */
    private int pageIndex = 0;
    private int selectedPosition; //点击的某条消息
    private boolean flag; //全部已读的标记

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_notice;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        initDataBinding((ActivityDepartmentNoticeBinding) binding);
    }

    @Override
    protected ViewModel createViewModel() {
        // The NoticeViewModel is scoped to this activity through ViewModelProviders.
        return getNoticeViewModel();
    }

    public static void start(Context act) {
        Intent intent = new Intent(act, MessageCenterAc.class);
        act.startActivity(intent);
    }

    @Override
    protected View getLoadTargetView() {
        // The refresh layout is the view that loadService manages, so the empty state covers only
        // the list area.
        return ((ActivityDepartmentNoticeBinding) binding).refreshLayout;
    }

    protected NoticeViewModel getNoticeViewModel() {
        return ViewModelProviders.of(this).get(NoticeViewModel.class);
    }

    protected void initDataBinding(ActivityDepartmentNoticeBinding mBinding) {
        mBinding.setLifecycleOwner(this);
        // noticeRepository is created here, not in initData, and both loadNotices and
        // markNoticeRead depend on it.
        noticeRepository = new GatewayApi();
    }

    /**
     * 设置标题栏
     */
    @Override
    protected void initData() {
        ((ActivityDepartmentNoticeBinding) binding).titleBar.tvTitle.setText("消息中心");
        ((ActivityDepartmentNoticeBinding) binding).titleBar.tvRight.setVisibility(View.VISIBLE);
        ((ActivityDepartmentNoticeBinding) binding).titleBar.tvRight.setText("全部已读");
        miscRepository = new UserApi();
        noticeAdapter = new SystemNoticeAdapter(null);
        ((ActivityDepartmentNoticeBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityDepartmentNoticeBinding) binding).recyclerView.setAdapter(noticeAdapter);
        // Only this first load passes true for both ProgressSubscriber flags; refresh and
        // load-more pass false.
        loadNotices(true);
        checkOverlayPermission();
    }

    @Override
    protected void initListeners() {
        ((ActivityDepartmentNoticeBinding) binding).titleBar.toolbar.setNavigationOnClickListener(view -> onCloseClick(view));
        ((ActivityDepartmentNoticeBinding) binding).titleBar.tvRight.setOnClickListener(view -> onLoadRetry(view));
        ((ActivityDepartmentNoticeBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, 2 becomes 3, and a failure
                // brings it back to 2 so the next pull asks for page 3 again.
                pageIndex++;
                loadNotices(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadNotices(false);
            }
        });
        // Taps are handled by the notice adapter created in initData, so initData has to run
        // before this.
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> onNoticeItemClick(adapter, view, position));
    }

    private void onLoadRetry(View view) {
        // The title bar's "全部已读" button sends status "1" with an empty id, which asks to mark
        // every notice read.
        markNoticeRead("", "1");
        flag = true;
    }

    private void onCloseClick(View view) {
        finish();
    }


    private void onNoticeItemClick(BaseQuickAdapter adapter, View view, int position) {
        flag = false;
        selectedPosition = position;

        // The item is marked read in the list and redrawn before the server call, so the change
        // shows even if the request fails.
        SystemNoticeBean item = noticeAdapter.getItem(selectedPosition);
        item.ReadStatus = 1;
        noticeAdapter.notifyDataSetChanged();

        markNoticeRead(item.Id, "0");
        // Notices with an empty Route are only marked read; others are also handed to
        // PrivilegeNavigator.
        if (TextUtils.isEmpty(noticeAdapter.getItem(position).Route)) {
            return;
        }
        PrivilegeNavigator.handleSchemeUrl(self, noticeAdapter.getItem(position).Route);
    }

    /**
     * 更改通知已读状态
     * readStatus:0该通知为已读 1全部通知均为已读
     */
    private void markNoticeRead(String id, final String readStatus) {
        // The two trailing false flags keep this request quiet next to the list loads.
        noticeRepository.updateNoticeStatus(id, readStatus, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
                               @Override
                               public void onNext(Object o) {
                                   handleResult((ResultObBean) o);
                               }

                               public void handleResult(ResultObBean status) {
                                   // Posted for any response that reaches onNext, whatever its
                                   // status, so other screens can refresh their unread counts.
                                   EventBus.getDefault().post(new NoticeReadEvent());
                                   // For "1", every row already loaded is set to ReadStatus 1 in
                                   // place; rows on pages not yet loaded are not touched.
                                   if (readStatus.equals("1")) { //全部已读的情况下
                                       for (int i = 0; i < noticeAdapter.getData().size(); i++) {
                                           noticeAdapter.getItem(i).ReadStatus = 1;
                                       }
                                       noticeAdapter.notifyDataSetChanged();
                                   }
                               }

                               // A failed update is ignored, and any row already shown as read
                               // stays that way.
                               @Override
                               public void onError(int code, String msg) {

                               }
                           }
                , self, false, false));
    }

    //获取消息列表
    public void loadNotices(Boolean isLoading) {
        noticeRepository.fetchSystemNotices(String.valueOf(pageIndex), new ProgressSubscriber<ResultBean<SystemNoticeBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultBean<SystemNoticeBean>) o);
            }

            public void handleResult(ResultBean<SystemNoticeBean> collection) {
                ((ActivityDepartmentNoticeBinding) binding).refreshLayout.b();
                ((ActivityDepartmentNoticeBinding) binding).refreshLayout.c();
                if (collection.getStatus()) {
                    // Page 0 replaces the list, so a refresh drops old rows; any later page is
                    // appended.
                    if (pageIndex == 0) {
                        noticeAdapter.setNewData(collection.getData());
                    } else {
                        noticeAdapter.addData(collection.getData());
                    }
                } else if (pageIndex > 0) {
                    pageIndex--;
                }
                // Chooses between plain loadService.a() and EmptyCallback by what the adapter
                // holds after this page is merged, not by the size of this page.
                if (CollectionUtils.isNotEmpty(noticeAdapter.getData())) {
                    loadService.a();
                } else {
                    loadService.a(EmptyCallback.class);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Mirrors the status-false branch: only pages after 0 are stepped back, so
                // pageIndex never goes below 0.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                ((ActivityDepartmentNoticeBinding) binding).refreshLayout.b();
                ((ActivityDepartmentNoticeBinding) binding).refreshLayout.c();
                if (CollectionUtils.isNotEmpty(noticeAdapter.getData())) {
                    loadService.a();
                } else {
                    loadService.a(EmptyCallback.class);
                }
            }
        }, self, isLoading.booleanValue(), isLoading.booleanValue()));
    }

    public void checkOverlayPermission() {
        // The notification check runs only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            requestOverlayPermission();
        }
    }

    /**
     * 未开启通知权限时弹出提示
     */
    private void requestOverlayPermission() {
        if (!hasNotificationPermission(self)) {
            showSystemNoticeDialog();
        }
    }

    private void showSystemNoticeDialog() {
        new XPopup.Builder(self)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new SystemNoticeDialog(self))
                .h();
    }

    public boolean hasNotificationPermission(Context context) {
        // Reads the app-level switch through NotificationManagerCompat; a false value triggers
        // SystemNoticeDialog.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
