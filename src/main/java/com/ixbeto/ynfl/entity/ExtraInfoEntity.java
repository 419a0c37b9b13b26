/*
 * Read-only pair of oil card strings, oilCardZsh and oilCardZsy, each null until set.
 */
package com.ixbeto.ynfl.entity;

public class ExtraInfoEntity {
    private String oilCardZsh;
    private String oilCardZsy;

    public String getOilCardZsh() {
        return oilCardZsh;
    }

    public String getOilCardZsy() {
        return oilCardZsy;
    }
}
