/*
 * A store id and name with a writable select flag that starts false. The class is Serializable, so
 * stores and their selections can pass through Java serialization.
 */
package com.ixbeto.ynfl.entity.write;

import java.io.Serializable;

public class CommodityMerchantEntity implements Serializable {
    private String storeId;
    private String storeName;
    private boolean select;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
