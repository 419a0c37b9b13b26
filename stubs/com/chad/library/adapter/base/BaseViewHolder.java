/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseViewHolder: its real and obfuscated
 * members are those of com.chad.library.a.a.d_2.
 */
package com.chad.library.adapter.base;

import android.view.View;

import com.chad.library.a.a.d_2;

public class BaseViewHolder extends d_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
