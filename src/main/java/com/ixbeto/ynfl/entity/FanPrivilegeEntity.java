/*
 * A privilege entry that extends FanPrivilegeBean and serves as a multi-type list item. One object
 * holds both its own fields and the inherited page fields, and Items nests entries of the same
 * type.
 */
package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class FanPrivilegeEntity extends FanPrivilegeBean implements MultiItemEntity {
    /**
     * body 0 and title 1 are the item type values. getItemType returns ItemType unchanged, so an
     * unset ItemType reads as body.
     */
    public static final int body = 0;
    public static final int title = 1;

    public String BrandCode;
    public String BrandName;
    public String CategoryId;
    public String CategoryName;
    public String Command;
    public String CommandDescription;
    public String DiscountDescription;
    public int Enabled;
    public int EntryType;
    public int FunctionType;
    public String Id;
    public String Image;
    public int IsCare;
    public int ItemType;
    public List<FanPrivilegeEntity> Items;
    public String Name;
    public String OrderUrl;
    public int ShowRedDot;
    public String SubscriptText;
    public String Url;
    public int isEdit;
    public boolean isSelect;

    @Override
    public int getItemType() {
        return ItemType;
    }
}
