/*
 * Serializable wallet summary with card number and password pairs, many int counters, income
 * doubles, and string fields such as Appid, Sign and Timestamp.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;
import java.util.List;

public class MyPurseBeen implements Serializable {
    public String Appid;
    /**
     * CardsBean is also Serializable, which is needed when a purse that has cards is serialized.
     */
    public List<CardsBean> Cards;
    public int ChildDistrictCount;
    public int ChildMerchantCount;
    public int FukaActiveCount;
    public int FukaRenewStoreCount;
    public int FukaRenewTotalCount;
    public int FukaStoreCount;
    public int FukaToAreaCount;
    public int FukaToShopCount;
    public int FukaTotalCount;
    public int FukaUnMakedCount;
    public String Mch_id;
    public String Nonce_str;
    public double NxMonthIncome;
    public String Prepay_id;
    public double RedPackageMonthIncome;
    public double RedPackageTotalIncome;
    public String Sign;
    public String Timestamp;
    public double ToMonthIncome;
    public double TotalIncome;
    public int TotalNum;
    public int UnActiveNum;
    /**
     * The lowercase price is a double like the income fields; unset numbers read as 0.
     */
    public double price;

    public static class CardsBean implements Serializable {
        public String CardNo;
        public String CardPassword;
    }
}
