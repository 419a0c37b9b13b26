package com.ixbeto.ynfl.listener;

import android.view.View;

/** a click listener written as onViewClick */
public interface OnViewClickListener extends View.OnClickListener {
    void onViewClick(View v);

    @Override
    default void onClick(View v) {
        onViewClick(v);
    }
}
