package com.ixbeto.ynfl.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

/**
 * One page of the fast-buy banner (fragment_hot_time): the grid of that time slot's items.
 */
public class HotTimeHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public HotTimeHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recyclerView);
    }
}
