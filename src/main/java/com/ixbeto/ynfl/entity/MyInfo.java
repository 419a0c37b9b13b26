/*
 * List item for a multi-type adapter, holding an icon resource id, a name and an item type.
 */
package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyInfo implements MultiItemEntity {
    public int drawable;
    public String name;
    public int ItemType;

    /**
     * Leaves ItemType at 0 unless it is set afterwards.
     */
    public MyInfo(int drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }
}
