/*
 * Multi-type list item carrying an int weight; getItemType returns the type passed in.
 */
package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SendWightMultipleItem implements MultiItemEntity {
    public int weight;
    public int itemType;

    /**
     * The type argument comes first, then the weight.
     */
    public SendWightMultipleItem(int itemType, int weight) {
        this.itemType = itemType;
        this.weight = weight;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
