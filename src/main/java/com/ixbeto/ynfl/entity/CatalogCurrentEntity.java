/*
 * Holds the current sub-category list. The getter returns the stored reference, so a caller's
 * changes to the list show up here.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class CatalogCurrentEntity {


    private List<CategoryItemEntity> currentSubCategory;

    public void setCurrentSubCategory(List<CategoryItemEntity> currentSubCategory) {
        this.currentSubCategory = currentSubCategory;
    }

    public List<CategoryItemEntity> getCurrentSubCategory() {
        return currentSubCategory;
    }
}
