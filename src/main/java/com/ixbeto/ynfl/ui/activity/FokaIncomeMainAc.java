/*
 * Lists a month's income entries in pages of 20 fetched through FanGatewayApi. Pull-to-refresh
 * restarts at page 0 and load-more advances pageIndex. The launch extras set the title, the mode
 * (type) and optional child list keys, and type chooses which TimeUtil month seeds monthText.
 * Tapping the month label opens MoneySelectDateAc for a result, and onActivityResult reads the
 * static selectedCalendar rather than the returned Intent to rebuild monthText and reload. Rows
 * whose HasChild is 1 open a nested instance of this screen with the row's ChildId and ChildType,
 * and there the month views are hidden.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FokaIncomeListAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.FokaIncomeMainBinding;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.utils.TimeUtil;

import java.util.Calendar;

public class FokaIncomeMainAc extends BaseActivityWithHeader<ViewModel, FokaIncomeMainBinding> {

    /**
     * Static, so it outlives this instance and is read back in onActivityResult after the picker
     * returns; in this class only type 0 assigns it.
     */
    public static Calendar selectedCalendar;
    private int type;
    private String content;
    private String listId;
    private String listType;
    /**
     * Zero-based page requested by loadData; the callbacks compare it with 0 to choose between
     * replacing and appending rows.
     */
    private int pageIndex;
    private FokaIncomeListAdapter adapter;
    private FanGatewayApi api;
    /**
     * Month string sent with every fetch; set from TimeUtil in initView and rebuilt from
     * selectedCalendar after a month is picked.
     */
    private String monthText;

    /**
     * Top-level launch with no ListId or ListType extras, so initView keeps the month views that
     * type 0 makes visible.
     */
    public static void start(Context context, int type, String content) {
        Intent intent = new Intent(context, FokaIncomeMainAc.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Drill-down launch; a non-empty listType makes initView hide binding.g and binding.f whatever
     * the type.
     */
    public static void startWithList(Context context, int type, String content, String listId, String listType) {
        Intent intent = new Intent(context, FokaIncomeMainAc.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("ListId", listId);
        intent.putExtra("ListType", listType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foka_income_list_main;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(FokaIncomeMainBinding binding, ViewModel viewModel) {
        api = new FanGatewayApi();
    }

    @Override
    protected void initView() {
        // Absent string extras come back as null, and type defaults to 0 when absent.
        content = getIntent().getStringExtra("content");
        listId = getIntent().getStringExtra("ListId");
        listType = getIntent().getStringExtra("ListType");
        type = getIntent().getIntExtra("type", 0);
        if (UserInfo.get().level == 1) {
            binding.e.b(true);
        } else {
            binding.e.b(false);
        }
        // Types 0 and 1 pass true to TimeUtil.getLastMonth and type 2 passes false; any other
        // value leaves monthText null for the first fetch.
        switch (type) {
            case 0:
                monthText = TimeUtil.formatMonty(TimeUtil.getLastMonth(true));
                // Moves to day 1 at midnight, one month back; Calendar is lenient by default, so
                // in January the month index -1 rolls over to December of the previous year.
                selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(selectedCalendar.get(Calendar.YEAR),
                        selectedCalendar.get(Calendar.MONTH)-1, 1, 0, 0, 0);
                binding.g.setVisibility(View.VISIBLE);
                binding.f.setVisibility(View.VISIBLE);
                break;
            case 1:
                monthText = TimeUtil.formatMonty(TimeUtil.getLastMonth(true));
                break;
            case 2:
                monthText = TimeUtil.formatMonty(TimeUtil.getLastMonth(false));
                break;
        }
        // Checked after the switch so a drill-down launch hides the month views even when type 0
        // has just made them visible.
        if (!TextUtils.isEmpty(listType)) {
            binding.g.setVisibility(View.GONE);
            binding.f.setVisibility(View.GONE);
        }
        setTitle(content);
        // The first fetch passes true, which ProgressSubscriber receives as both of its flags;
        // refresh and load-more pass false.
        loadData(true);
        adapter = new FokaIncomeListAdapter(null);
        binding.d.setAdapter(adapter);

        binding.e.a(new e_2() {
            @Override
            public void onRefresh(j refreshlayout) {
                // Refresh restarts at page 0 so the callback replaces the list instead of
                // appending to it.
                pageIndex = 0;
                loadData(false);
            }

            @Override
            public void onLoadMore(j refreshlayout) {
                // Advanced before the request; onError steps it back so the failed page is
                // requested again on the next load-more.
                pageIndex++;
                loadData(false);
            }
        });
        binding.f.setText(monthText);
        binding.f.setOnClickListener(this::onMonthClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onMonthClick(View view) {
        Intent intent = new Intent(this, MoneySelectDateAc.class);
        intent.putExtra("from", 1);
        startActivityForResult(intent, 100);
    }

    private void onItemClick(c_2 baseAdapter, View view, int position) {
        // Rows with HasChild other than 1 do nothing; for types 0 to 2 the nested screen keeps the
        // same type and appends a suffix to the row title.
        if (adapter.getData().get(position).HasChild == 1) {
            switch (type) {
                case 0:
                case 1:
                case 2:
                    startWithList(activity, type, adapter.getData().get(position).Title + "收益详情",
                            adapter.getData().get(position).ChildId, adapter.getData().get(position).ChildType);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result leaves monthText and the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            // Shows "本月" when the chosen month equals the current month and year; otherwise it
            // shows the formatted month.
            if (Calendar.getInstance().get(Calendar.MONTH) == selectedCalendar.get(Calendar.MONTH)
                    && Calendar.getInstance().get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)) {
                binding.f.setText("本月");
            } else {
                binding.f.setText(TimeUtil.formatMonty(selectedCalendar.getTime()));
            }
            // monthText always takes the formatted month, even when the label shows the
            // current-month text, so the request does not depend on the label.
            monthText = TimeUtil.formatMonty(selectedCalendar.getTime());
            // Resetting to page 0 makes the new month's rows replace the previous month's rows.
            pageIndex = 0;
            loadData(true);
        }
    }

    /**
     * The month's income, a page at a time: page 0 replaces the rows and later pages append.
     */
    private void loadData(boolean loadGlobal) {
        // Page size is fixed at 20; the cast in onNext assumes the subscriber delivers the
        // declared ResultNewListBean type.
        api.fetchFokaIncome(monthText, pageIndex, 20, new ProgressSubscriber<ResultNewListBean<FokaIncomeListAdapter.IncomeItem>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultNewListBean<FokaIncomeListAdapter.IncomeItem>) o);
            }

            public void handleResult(ResultNewListBean<FokaIncomeListAdapter.IncomeItem> result) {
                // Both binding.e calls run before the status check, so they also run when the
                // server reports a failure.
                binding.e.b();
                binding.e.c();
                if (result.getStatus()) {
                    // pageIndex is read when the response arrives, so it reflects the page last
                    // requested.
                    if (pageIndex == 0) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                } else {
                    // A false status keeps the current rows and only shows the server message.
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Page 0 is never decremented, so pageIndex cannot go negative.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                binding.e.b();
                binding.e.c();
            }
        }, activity, loadGlobal, loadGlobal));
    }
}
