/*
 * Two card strings with setters but no getters, so values can be written but cannot be read back
 * through this class.
 */
package com.ixbeto.ynfl.entity;

public class RequestOilCardEntity {
    private String oilCardZsh;
    private String oilCardZsy;

    public void setOilCardZsh(String oilCardZsh) {
        this.oilCardZsh = oilCardZsh;
    }

    public void setOilCardZsy(String oilCardZsy) {
        this.oilCardZsy = oilCardZsy;
    }
}
