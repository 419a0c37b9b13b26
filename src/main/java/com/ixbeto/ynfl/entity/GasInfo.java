/*
 * Serializable gas station list item with distance, discount, price, logo and coordinates.
 * GasAddressLongitude and Gas_Address_Latitude follow different naming styles, and each must match
 * its source key exactly.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class GasInfo implements Serializable {
    public double Discount;
    public double Distance;
    public String GasAddress;
    public double GasAddressLongitude;
    public String GasId;
    public String GasLogoSmall;
    public String GasName;
    public double Gas_Address_Latitude;
    public String OilName;
    public double Price;
    public String SupplierCode;
    public String Unti;
}
