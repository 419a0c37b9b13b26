package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SendWightMultipleItem implements MultiItemEntity {
    public int weight;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
