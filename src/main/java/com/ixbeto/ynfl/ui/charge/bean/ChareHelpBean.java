/*
 * Gson-mapped data for the friend-help coupon flow: coupon text and value, the user's image and
 * mobile, help-stage progress counts, a share id and link, and histories. Unlike ChareEntity, each
 * annotated field takes its lower camel key as primary and the capitalized one as the alternate.
 * PowerHis and Stages nest this same class. ChareHelpDialog reads CouponValue for its two coupon
 * labels, and reads CouponText and ExpireOn after a receive call.
 */
package com.ixbeto.ynfl.ui.charge.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChareHelpBean {
    @SerializedName(value = "couponText", alternate = "CouponText")
    public String CouponText;

    @SerializedName(value = "couponValue", alternate = "CouponValue")
    public String CouponValue;
    /**
     * CouponValueType, PowerStage, PowerType and PowerHis have no annotation, so only their exact
     * capitalized keys are read. The ints default to 0 and the list to null.
     */
    public int CouponValueType;
    @SerializedName(value = "userImage", alternate = "UserImage")
    public String UserImage;
    @SerializedName(value = "userMobile", alternate = "UserMobile")
    public String UserMobile;
    @SerializedName(value = "powerUsage", alternate = "PowerUsage")
    public String PowerUsage;
    @SerializedName(value = "statusText", alternate = "StatusText")
    public String StatusText;
    @SerializedName(value = "stageState", alternate = "StageState")
    public int StageState;
    @SerializedName(value = "stageNeedNew", alternate = "StageNeedNew")
    public int StageNeedNew;
    @SerializedName(value = "stageNeedAll", alternate = "StageNeedAll")
    public String StageNeedAll;
    @SerializedName(value = "expireOn", alternate = "ExpireOn")

    public String ExpireOn;
    public int PowerStage;
    public int PowerType;

    @SerializedName(value = "isNewUser", alternate = "IsNewUser")
    public int IsNewUser;
    @SerializedName(value = "sharedId", alternate = "SharedId")

    public String SharedId;
    @SerializedName(value = "sharedUrl", alternate = "SharedUrl")

    public String SharedUrl;
    @SerializedName(value = "time", alternate = "Time")

    public String Time;

    @SerializedName(value = "receiveHis", alternate = "ReceiveHis")

    public List<String> ReceiveHis;
    @SerializedName(value = "powerHaveNew", alternate = "PowerHaveNew")

    public int PowerHaveNew;
    @SerializedName(value = "powerHaveOld", alternate = "PowerHaveOld")

    public int PowerHaveOld;

    public List<ChareHelpBean> PowerHis;
    @SerializedName(value = "stages", alternate = "Stages")

    public List<ChareHelpBean> Stages;
}
