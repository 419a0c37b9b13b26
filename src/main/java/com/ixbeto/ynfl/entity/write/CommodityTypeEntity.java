/*
 * A commodity type id and name, read-only through getters.
 */
package com.ixbeto.ynfl.entity.write;

public class CommodityTypeEntity {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
