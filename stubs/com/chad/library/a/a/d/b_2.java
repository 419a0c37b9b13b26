/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's MultiItemEntity under its obfuscated name.
 */
package com.chad.library.a.a.d;

public interface b_2 {
    int getItemType();
}
