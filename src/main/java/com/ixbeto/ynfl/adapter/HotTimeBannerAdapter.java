/*
 * Banner adapter in which each page is a three-column grid of flash-sale items. Each bind builds a
 * new HotTimeItemAdapter for the page's ItemList. A tap on any item opens in SystemWebActivity the
 * one url given to the constructor, whichever item was tapped.
 */
package com.ixbeto.ynfl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.a.a.c_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FanWelareBean;
import com.ixbeto.ynfl.holder.HotTimeHolder;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HotTimeBannerAdapter extends BannerAdapter {
    private String url;
    /**
     * Holds only the adapter of the page bound most recently, because each bindHolder call
     * replaces it.
     */
    private  HotTimeItemAdapter itemAdapter;
    private Context context;
    public HotTimeBannerAdapter(List<FanWelareBean.FastBuyListBean> titleDataList, Context context, String url) {
        //设置数据，也可以调用banner提供的方法
        super(titleDataList);
        this.context=context;
        this.url=url;
    }

    @Override
    public HotTimeHolder onCreateHolder(ViewGroup parent, int viewType) {
        //创建对应holder
        return createHolder(parent,viewType);
    }
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        //绑定数据
        bindHolder((HotTimeHolder)holder,(FanWelareBean.FastBuyListBean) data,position,size);
    }

    public HotTimeHolder createHolder(ViewGroup parent, int viewType){
        HotTimeHolder holder = new HotTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_time, parent, false));
        return holder;
    }

    public void bindHolder(HotTimeHolder holder, FanWelareBean.FastBuyListBean data, int position, int size){
        // A new item adapter and grid manager are set on every bind, so a reused page holder never
        // shows the items of a page bound earlier.
        itemAdapter=new HotTimeItemAdapter(null);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewData(data.ItemList);
        itemAdapter.setOnItemClickListener((adapter, view, position1) -> {
            onItemClicked( adapter,  view,  position1);
        });

    }

    /**
     * The clicked position and view are not used, so every item leads to the same web page.
     */
    private void onItemClicked(c_2  adapter, View view, int position) {
        SystemWebActivity.startWebPage(context,url);
    }
}
