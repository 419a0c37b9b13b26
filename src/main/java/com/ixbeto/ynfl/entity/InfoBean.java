/*
 * Serializable record of a posted item with its media, money, audit, payment and refund fields,
 * its owner, its top entries and its area ranges. Money values are strings except ReceivedMoney,
 * which is a double. The Show* fields and Status are plain ints.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;
import java.util.List;

public class InfoBean implements Serializable {
    public String AuditOn;
    public String AuditRemarks;
    public String Cover;
    public String CreateOn;
    public String Desc;
    public String ExpireOn;
    public String Guid;
    public String Id;
    public String Images;
    public String PayMoney;
    public String PayOn;
    public String PublishOn;
    public String ReceiveMoney;
    public String ReceiveOn;
    public String ReceivedCount;
    public double ReceivedMoney;
    public String RefundMoney;
    public String RefundOn;
    public int ShowDelete;
    public int ShowEdit;
    public int ShowPay;
    public int ShowRefund;
    public int Status;
    public String Title;
    public String TotalCount;
    public String UserImage;
    public String UserName;
    public String Video;
    public String VideoImage;
    public String Count;
    public String Money;
    /**
     * Owner and each Tops entry share the OwnerBean type, so one receive-record shape serves both
     * the owner and the top list.
     */
    public OwnerBean Owner;
    public String RangeNames;
    public int RefundStatus;
    public List<OwnerBean> Tops;
    public int Days;
    public int RangeType;
    public List<RangeBean> Ranges;

    /**
     * Both nested classes are Serializable, which Java serialization requires for an InfoBean
     * whose Owner, Tops or Ranges is non-null.
     */
    public static class OwnerBean implements Serializable {
        public String ReceiveMoney;
        public String ReceiveOn;
        public String UserImage;
        public String UserName;
    }

    public static class RangeBean implements Serializable {
        public String AreaName;
        public String AreaId;
    }
}
