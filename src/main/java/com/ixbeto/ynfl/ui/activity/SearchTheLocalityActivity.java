/*
 * Runs a search screen that switches between a history view of past queries and a paged result
 * list fetched from one of two remote sources. initData sets up the result RecyclerView for the
 * current type and wires the two tabs, and BindListener attaches the back, clear, search,
 * keyboard, load-more and text listeners. A query typed or picked from history goes through
 * ShowLayout, then adapterData (which rebuilds the adapter and resets page to 0), then loadData or
 * loadData2 depending on type. Load-more increments page and calls the same loader again. History
 * is stored in SPUtils under "TheLocalitySearch": saveData appends to it and loadHistory rebuilds
 * the tags from it.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.LocalLiveAdapter;
import com.ixbeto.ynfl.adapter.PreferredCommodityAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivitySearchTheLocalityBinding;
import com.ixbeto.ynfl.dialog.TheLocalDialog;
import com.ixbeto.ynfl.entity.PreferredCommodityEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.SearchTheLocalityBean;
import com.ixbeto.ynfl.entity.TheLocalLiveBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredCommodityDetailAc;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchTheLocalityActivity  extends BaseFragmentActivityWithSupport<BaseViewModel, ActivitySearchTheLocalityBinding> {
  /**
   * Created in bindViewModel; both loadData and loadData2 send their requests through it.
   */
  private FanGatewayApi myRepository;
  /**
   * Holds the history records shown as tags, newest first, without duplicates and capped at 10;
   * the tag adapter and the tag click listener read it by position.
   */
  private List<String> mHotList = new ArrayList<>();
  private LocalLiveAdapter localLifeAdapter;
  /**
   * Zero-based page index sent with each request. adapterData resets it to 0 and load-more
   * increments it, and both loaders use page == 0 to choose between replacing and appending the
   * data.
   */
  private int page = 0;
  /**
   * Built on the first clear-history click and reused on later clicks.
   */
  private BasePopupView basePopupView;
  /**
   * Replaced by a new adapter over mHotList each time loadHistory runs.
   */
  private TagAdapter<String> mAdapter;
  // 1: local life list, 2: preferred commodity grid
  private int type = 1;

  /**
   * Created only when type is 2, by initData or adapterData, so it stays null until the preferred
   * branch runs.
   */
  private PreferredCommodityAdapter preferredCommodityAdapter;

  @Override
  protected void bindViewModel(ActivitySearchTheLocalityBinding b, BaseViewModel vm) {
    // Both loaders call through this repository, so it has to exist before any search starts.
    myRepository = new FanGatewayApi();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_the_locality;
  }

  @Override
  protected BaseViewModel createViewModel() {
    return null;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ImmersionBar.with(this)
        .b(true)
        .a(R.color.white)
        .a();
    // Calling loadHistory first opens the screen in history mode, with the result header and
    // content hidden.
    loadHistory();
    // On first creation type still holds its initial value 1, so the list branch runs; both
    // branches repeat the setup in adapterData except the page reset.
    if (type ==  1){
      binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
      localLifeAdapter = new LocalLiveAdapter(R.layout.adapter_local_life_filtrate);
      binding.rvSearchResult.setAdapter(localLifeAdapter);
      View inflate = View.inflate(this, R.layout.adapter_no_data, null);
      localLifeAdapter.setEmptyView(inflate);
      // A tapped row passes its ProductId and ProductStatus to ShopDetailsActivity.
      localLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent(activity, ShopDetailsActivity.class);
          intent.putExtra("ProductId", localLifeAdapter.getItem(position).ProductId);
          intent.putExtra("ProductStatus", localLifeAdapter.getItem(position).ProductStatus);
          activity.startActivity(intent);
        }
      });
    }else {
      StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      binding.rvSearchResult.setLayoutManager(staggeredGridLayoutManager);
      preferredCommodityAdapter = new PreferredCommodityAdapter();
      binding.rvSearchResult.setAdapter(preferredCommodityAdapter);
      View inflate = View.inflate(this, R.layout.adapter_no_data, null);
      preferredCommodityAdapter.setEmptyView(inflate);
      preferredCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent(SearchTheLocalityActivity.this, PreferredCommodityDetailAc.class);
          intent.putExtra("productId", preferredCommodityAdapter.getData().get(position).getProductId());
          startActivity(intent);
        }
      });
    }

    // Focus is requested and the soft input mode is set so the user can type as soon as the screen
    // opens.
    binding.etSearch.setFocusable(true);
    binding.etSearch.setFocusableInTouchMode(true);
    binding.etSearch.requestFocus();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    // BindListener has to run after localLifeAdapter is created, because it attaches a click
    // listener to that adapter directly.
    BindListener();
    // type is set before adapterData because adapterData picks the layout manager and adapter from
    // it. The rebuilt adapter then receives page 0 for the current box text.
    binding.llLocalTab.setOnClickListener(view -> {
      binding.tvLocalTab.setTextColor(Color.parseColor("#ffff5548"));
      binding.viewLocalIndicator.setBackgroundColor(Color.parseColor("#ffff5548"));
      binding.tvPreferredTab.setTextColor(Color.parseColor("#333333"));
      binding.viewPreferredIndicator.setVisibility(View.GONE);
      binding.viewLocalIndicator.setVisibility(View.VISIBLE);
      type = 1;
      adapterData();
      loadData(binding.etSearch.getText().toString().trim());
    });

    // Mirrors the local tab: it switches the highlight, sets type to 2, rebuilds the grid adapter
    // and queries the second source with the current text.
    binding.llPreferredTab.setOnClickListener(view -> {
      binding.tvLocalTab.setTextColor(Color.parseColor("#333333"));
      binding.viewLocalIndicator.setVisibility(View.GONE);
      binding.viewPreferredIndicator.setVisibility(View.VISIBLE);
      binding.tvPreferredTab.setTextColor(Color.parseColor("#ffff5548"));
      binding.viewPreferredIndicator.setBackgroundColor(Color.parseColor("#ffff5548"));
      type = 2;
      adapterData();
      loadData2(binding.etSearch.getText().toString().trim());
    });


  }

  private void loadHistory() {
    // Returning to history mode hides both result views, and the tags are rebuilt from storage on
    // every call.
    binding.resultHeader.setVisibility(View.GONE);
    binding.resultContent.setVisibility(View.GONE);
    List<SearchTheLocalityBean> mHistoryList = SPUtils.getSearchDataList("TheLocalitySearch");
    mHotList.clear();
    if (mHistoryList != null && mHistoryList.size() > 0) {
      binding.flowHistory.setVisibility(View.VISIBLE);
      binding.llHistoryTitle.setVisibility(View.VISIBLE);
      // saveData appends new records at the end, so reversing the list puts the newest search
      // first.
      Collections.reverse(mHistoryList);
      for (int i = 0; i < mHistoryList.size(); i++) {
        // mHotList is rebuilt on each call, keeping only the first occurrence of each record, capped
        // at 10 tags in total. For example, stored [a, b, a, c] reverses to [c, a, b, a] and shows
        // the tags c, a, b.
        if (!(mHotList.contains(mHistoryList.get(i).getRecord())) && (mHotList.size() < 10))
          mHotList.add(mHistoryList.get(i).getRecord());
      }
    }else {
      binding.flowHistory.setVisibility(View.GONE);
      binding.llHistoryTitle.setVisibility(View.GONE);
    }
// 标签适配器
    mAdapter = new TagAdapter<String>(mHotList) {
      @Override
      public View getView(FlowLayout parent, int position, String o) {
        TextView tv = (TextView) LayoutInflater.from(SearchTheLocalityActivity.this).inflate(R.layout.layout_searsh_item, binding.flowHistory, false);
        tv.setText(o);
        return tv;
      }
    };
    binding.flowHistory.setAdapter(mAdapter);
    binding.flowHistory.setMaxSelectCount(1);
    // A tag click fills the search box, switches to result mode, rebuilds the adapter at page 0
    // and loads with the tag text. It does not call saveData, so picking a tag adds no new record.
    binding.flowHistory.setOnTagClickListener((view, position, parent) -> {
      binding.etSearch.setText(mHotList.get(position));
      String tvContent =  mAdapter.getItem(position);
      binding.etSearch.setText(tvContent);
      ShowLayout();
      adapterData();
      if (type ==1){
        loadData(tvContent);
      }else {
        loadData2(tvContent);
      }
      return true;
    });
  }



  /**
   * Swapping in a new layout manager and adapter drops the previous results, and resetting page to
   * 0 makes the next loader response take the replace branch. The new adapter gets its own click
   * listener, which replaces the one set in initData or BindListener.
   */
  private void adapterData() {
    page = 0;
    if (type == 1){
      binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
      localLifeAdapter = new LocalLiveAdapter(R.layout.adapter_local_life_filtrate);
      binding.rvSearchResult.setAdapter(localLifeAdapter);
      View inflate = View.inflate(this, R.layout.adapter_no_data, null);
      localLifeAdapter.setEmptyView(inflate);
      localLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent(activity, ShopDetailsActivity.class);
          intent.putExtra("ProductId", localLifeAdapter.getItem(position).ProductId);
          intent.putExtra("ProductStatus", localLifeAdapter.getItem(position).ProductStatus);
          activity.startActivity(intent);
        }
      });
    }else {
      StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      binding.rvSearchResult.setLayoutManager(staggeredGridLayoutManager);
      preferredCommodityAdapter = new PreferredCommodityAdapter();
      binding.rvSearchResult.setAdapter(preferredCommodityAdapter);
      View inflate = View.inflate(this, R.layout.adapter_no_data, null);
      preferredCommodityAdapter.setEmptyView(inflate);
      preferredCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent(SearchTheLocalityActivity.this, PreferredCommodityDetailAc.class);
          intent.putExtra("productId", preferredCommodityAdapter.getData().get(position).getProductId());
          startActivity(intent);
        }
      });
    }

  }
  private void BindListener() {
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.ivClearHistory.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The confirm callback clears mHotList, removes the stored history key and hides the
        // history views, so the history stays hidden until new searches are saved.
        if (basePopupView == null){
          basePopupView = new XPopup.Builder(activity)
              .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
              .b(true)
              .a(true)
              .asCustom(new TheLocalDialog(activity, new TheLocalDialog.LocalConfirmListener() {
                @Override
                public void onConfirm() {
                  mHotList.clear();
                  SPUtils.remove("TheLocalitySearch");
                  mAdapter.c();
                  binding.llHistoryTitle.setVisibility(View.GONE);
                  binding.flowHistory.setVisibility(View.GONE);
                }
              }));
        }
        if (!basePopupView.s())
          basePopupView.h();
      }
    });
    binding.tvSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startSearch();
      }
    });
    binding.etSearch.setOnEditorActionListener(this::onEditorAction);
    // Load-more keeps the current type and text and only advances page, so each response appends
    // to the adapter already shown.
    binding.refreshLayout.a(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        if (type == 1){
          loadData(binding.etSearch.getText().toString().trim());
        }else {
          loadData2(binding.etSearch.getText().toString().trim());
        }
        binding.refreshLayout.d(500);
      }
    });
    // This listener is attached to the adapter created in initData; each later adapterData call
    // replaces that adapter along with this listener.
    localLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, ShopDetailsActivity.class);
        intent.putExtra("ProductId", localLifeAdapter.getItem(position).ProductId);
        intent.putExtra("ProductStatus", localLifeAdapter.getItem(position).ProductStatus);
        activity.startActivity(intent);
      }
    });
    binding.etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override
      public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end after any change, including the setText in ShowLayout.
        binding.etSearch.setSelection(s.toString().length());
        // When the box becomes blank or only spaces, the screen returns to history mode and the
        // tags are reloaded.
        if (s.toString().trim().length()==0){
          loadHistory();
        }
      }
    });
  }

  /**
   * 返回按钮
   */
  private void onBackClick(View view) {
    // The visibility of resultHeader acts as the mode flag: GONE means history mode, where back
    // closes the screen, and otherwise back returns to history.
    if (binding.resultHeader.getVisibility() == View.GONE) {
      ToolUtils.hidePan(binding.etSearch, this);
      finish();
    } else {
      loadHistory();
    }

  }

  /**
   * 点击键盘的搜索键
   */
  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME search action is consumed; other actions return false so their default handling
    // still runs.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      ToolUtils.hidePan(binding.etSearch, this);
      startSearch();
      return true;
    }
    return false;
  }

  /**
   * 开始搜索
   */
  private void startSearch() {
    String agencyName = binding.etSearch.getText().toString().trim();
    // Blank input only shows a toast. Otherwise the order is to show results, save the record,
    // rebuild the adapter at page 0, then load.
    if (TextUtils.isEmpty(agencyName)) {
      ToastUtils.showShort("请输入搜索内容");
    } else {
      //列表展示
      ShowLayout();
      //保存记录
      saveData();
      adapterData();
      if (type==1){
        loadData(agencyName);
      }else {
        loadData2(agencyName);
      }

    }
  }

  /**
   * Appends the new record after every stored one and keeps duplicates, because loadHistory
   * removes them for display. For example, stored [a, b] plus a search for a becomes [a, b, a],
   * which is shown as a, b.
   */
  private void saveData() {
    List<SearchTheLocalityBean> local = new ArrayList<>();
    List<SearchTheLocalityBean> mList = SPUtils.getSearchDataList("TheLocalitySearch");
    if (mList != null && mList.size() > 0) {
      local.addAll(mList);
    }
    local.add(new SearchTheLocalityBean(ToolUtils.trimSpace(binding.etSearch)));
    SPUtils.setDataList("TheLocalitySearch", local);
  }

  /**
   * 展示
   */
  private void ShowLayout() {
    ToolUtils.hidePan(binding.etSearch, this);
    binding.resultHeader.setVisibility(View.VISIBLE);
    binding.resultContent.setVisibility(View.VISIBLE);
    binding.flowHistory.setVisibility(View.GONE);
    binding.llHistoryTitle.setVisibility(View.GONE);
    // This setText fires the TextWatcher, which moves the cursor to the end and would switch back
    // to history mode if the result were blank.
    binding.etSearch.setText(ToolUtils.trimSpace(binding.etSearch));
  }
  /**
   * Requests pages of 20 rows for the given text. Page 0 replaces the adapter data and later pages
   * append to it. A response with fewer than 20 rows passes false to refreshLayout.b, and a full
   * page passes true: with 45 matches, pages 0 and 1 pass true and page 2, with 5 rows, passes
   * false.
   */
  private void loadData(String str) {
    myRepository.fetchLocalLiveList(str, page, 20,
        new ProgressSubscriber<ResultBean<TheLocalLiveBean>>(new ApiCallback() {
          @Override
          public void onNext(Object result) {
            handleResult((ResultBean<TheLocalLiveBean>) result);
          }

          public void handleResult(ResultBean<TheLocalLiveBean> rs) {
            // A response with null data leaves the adapter and the refresh layout unchanged.
            if (rs.getData() != null) {
              if (page == 0) {
                localLifeAdapter.setNewData(rs.getData());
              } else {
                localLifeAdapter.addData(rs.getData());
              }
              if (rs.getData().size() < 20) {
                binding.refreshLayout.b(false);
              } else {
                binding.refreshLayout.b(true);
              }
            }
          }

          @Override
          public void onError(int code, String msg) {
            // On error the server message is shown as a toast, and the refresh layout gets false
            // as it does for a short page.
            binding.refreshLayout.b(false);
            ToastUtils.showShort(msg);
          }
        }, activity, false, false));
  }
  /**
   * Uses the same paging rule as loadData: the text, page and page size of 20 go to
   * fetchPreferredCommodities along with the fixed values 0 and "", and responses go to
   * preferredCommodityAdapter.
   */
  private void loadData2(String str) {
    myRepository.fetchPreferredCommodities(
        new ProgressSubscriber<ResultBean<PreferredCommodityEntity>>(new ApiCallback() {
          @Override
          public void onNext(Object result) {
            handleResult((ResultBean<PreferredCommodityEntity>) result);
          }

          public void handleResult(ResultBean<PreferredCommodityEntity> rs) {
            if (rs.getData() != null) {
              if (page == 0) {
                preferredCommodityAdapter.setNewData(rs.getData());
              } else {
                preferredCommodityAdapter.addData(rs.getData());
              }
              if (rs.getData().size() < 20) {
                binding.refreshLayout.b(false);
              } else {
                binding.refreshLayout.b(true);
              }
            }
          }

          @Override
          public void onError(int code, String msg) {
            // On error the server message is shown as a toast.
            binding.refreshLayout.i(false);

            ToastUtils.showShort(msg);
          }
        }, this, false, false), str, 0, page, 20, "");
  }


  @Override
  public void n() {
    super.n();
    // After the superclass call, this repeats the onBackClick branch: in history mode the keyboard
    // is hidden and the screen closes, and in result mode the history view is restored.
    if (binding.resultHeader.getVisibility() == View.GONE) {
      ToolUtils.hidePan(binding.etSearch, this);
      finish();
    } else {
      loadHistory();
    }
  }
}
