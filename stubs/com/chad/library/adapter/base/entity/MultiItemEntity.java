/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's MultiItemEntity (same contract as its
 * obfuscated name com.chad.library.a.a.d.b_2).
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity extends com.chad.library.a.a.d.b_2 {
}
