/*
 * Shows a five-column grid of 20 sample items that can be dragged and deleted, with one full-width
 * item. initData builds the list, the span lookup and the drag helper. Tapping an item shows its
 * position; its delete icon removes it and then swaps entries 9 and 10 while more than 10 remain.
 * The three drag callbacks at the end each log the phase and the positions involved.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e.a_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.TextAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityTextBinding;
import com.ixbeto.ynfl.entity.ATextBean;
import com.ixbeto.ynfl.helper.ItemDragCallback;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends BaseVMActivity<ViewModel, ActivityTextBinding> implements a_2 {

    List<ATextBean> dataList = new ArrayList<>();
    private TextAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(ActivityTextBinding activityTextBinding) {

    }

    @Override
    protected void initData() {
        // Builds names "0test" to "19test"; only the item at index 10 gets type 1.
        for (int i = 0; i < 20; i++) {
            ATextBean bean = new ATextBean();
            bean.name = i + "test";
            if (i == 10) {
                bean.type = 1;
            } else {
                bean.type = 2;
            }
            dataList.add(bean);
        }
        adapter = new TextAdapter(null);
        layoutManager = new GridLayoutManager(self, 5);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        // Type 1 items take all 5 spans and so fill a row alone; all others take 1. With the built
        // list, indices 0-9 fill two rows, index 10 has its own row, and 11-19 fill one full row
        // plus four cells.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 1) {
                    return 5;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        // The touch helper is given to the adapter as well as attached to the list. This activity,
        // which implements the three drag callbacks below, is also passed to the adapter.
        ItemDragCallback callback = new ItemDragCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
        adapter.a(helper);
        adapter.a(this);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cl_parent:
                ToastUtils.showShort(position + "");
                break;
            case R.id.iv_delete:
                // Removes the tapped entry from dataList, the list the adapter was given, then
                // refreshes the adapter.
                dataList.remove(position);
                TextActivity.this.adapter.notifyDataSetChanged();
                // Taking the adapter's item 10 as dataList's element 10, these steps swap entries
                // 9 and 10. Inserting at 9 pushes the moved entry's original up to 11, which is
                // then removed. Example: deleting item 3 of 20 drops the full-width item to index
                // 9; the swap returns it to 10.
                if (dataList.size() > 10) {
                    dataList.add(9, TextActivity.this.adapter.getItem(10));
                    dataList.remove(11);
                    TextActivity.this.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    /**
     * Each drag callback passes a tag and a message naming the phase and positions to
     * com.e.a.a_2.b.
     */
    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int pos) {
        com.e.a.a_2.b("info", "-----------------------------onItemDragStart-" + pos);
    }

    @Override
    public void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        com.e.a.a_2.b("info", "-----------------------------onItemDragMoving-" + from + "------------" + to);
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int pos) {
        com.e.a.a_2.b("info", "-----------------------------onItemDragEnd-" + pos);
    }
}
