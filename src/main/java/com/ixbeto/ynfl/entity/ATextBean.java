/*
 * List row with a name, whose type field is returned as the adapter's item type.
 */
package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ATextBean implements MultiItemEntity {

    public String name;
    public int type;

    public static int one = 1 ;
    public static int two = 2;

    @Override
    public int getItemType() {
        return type;
    }
}
