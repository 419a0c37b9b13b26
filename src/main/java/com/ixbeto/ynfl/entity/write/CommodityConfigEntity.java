/*
 * Holds one list of code validity period Strings, read through its getter; the list is null if
 * never filled.
 */
package com.ixbeto.ynfl.entity.write;

import java.util.List;

public class CommodityConfigEntity {
    private List<String> codeValidPeriodList;

    public List<String> getCodeValidPeriodList() {
        return codeValidPeriodList;
    }
}
