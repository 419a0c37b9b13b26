/*
 * Gas station detail with name, address, image and an oil price list. Each price entry has an oil
 * name, its gun numbers and three doubles: PriceGun, PriceOfficial and PriceYfq.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class GasDetailInfo {
    public String Address;
    public String GasName;
    public String Image;
    public List<GasDetailOilPrice> OilPriceList;

    public static class GasDetailOilPrice {
        public List<GunNos> GunNos;
        public String OilName;
        public double PriceGun;
        public double PriceOfficial;
        public double PriceYfq;
    }

    public static class GunNos {
        public int GunNo;
    }
}
