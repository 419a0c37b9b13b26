/*
 * Builds the JSON request bodies and one header map that the app sends to its backend, with one
 * static method per call. Most methods copy their arguments into a raw HashMap, wrap it in an
 * org.json JSONObject, and pass the object's text to OkHttp's RequestBody.create. A few return the
 * JSONObject itself so callers can add fields, and the bean-based methods serialize through Gson
 * first. Signed requests share one scheme: a UUIDTool nonce and a TimeUtil.getTimetamp value are
 * taken once per call, and MD5Utils.MD5Encode of nonce, "@" and time becomes the sign. The login
 * token is read from SPUtils under the key Id at call time, so it must already be stored for those
 * builders to send it.
 */
package com.ixbeto.ynfl.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.entity.ShoppingInfo;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.entity.SumbitOrder;
import com.ixbeto.ynfl.entity.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 请求体工具类，统一管理后台接口请求参数
 */

public class ParamsUtil {

    /**
     * 获取用户信息
     *
     * @param token 用户登录标识
     */
    public static RequestBody getUserInfo(String token) {
        // The nonce and time are read once into locals because the same two values must appear in
        // AppNotic/AppTimestamp and inside the sign. Reading them again for the sign would make
        // the sign disagree with the fields that are sent.
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        // The map is raw-typed, so its declared String value type is not enforced, and other
        // builders here rely on that to put numbers. HashMap keeps no order, so the key order in
        // the JSON output is not the put order.
        Map paramsMap = new HashMap<String, String>();
        // The token comes from the caller's argument here, not from the SPUtils Id, so this body
        // can be built before any token has been stored.
        paramsMap.put("FToken", token);
        // Bodies spell the signing keys Appkey, AppNotic, AppTimestamp and AppSign, while
        // getBaseHeaderWithToken uses appKey, appNotic, appTimestamp and appSign. These strings
        // are case-sensitive, so keep each builder's spelling exactly as it is.
        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        // The sign covers only the nonce and time joined by an at sign. For example, nonce "ab12"
        // and time "123" give the input "ab12@123". No other field feeds into it, so changing any
        // other key leaves the sign unchanged.
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        // Callers receive a finished RequestBody and cannot add fields to it. commonBody,
        // getMCommonBody and bindWechatBody return the JSONObject instead, for that purpose.
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * Unlike getUserInfo, this adds the fixed systemCode and sends no FToken, so it does not
     * depend on a stored login token. Signing uses the same nonce and time pairing.
     */
    public static RequestBody isBindWeChatBody(String wechatId) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("wechatId", wechatId);
        paramsMap.put("systemCode", "FYNFK");
        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * Only the phone number and two fixed values are sent. No nonce, time, sign or version is
     * added.
     */
    public static RequestBody smsCodeBody(String mobile) {
        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("mobile", mobile);
        // The raw map accepts the Integer 0 despite its String type argument, so the JSON holds
        // the number 0, not the string "0".
        paramsMap.put("isWechat", 0);
        paramsMap.put("systemCode", "FYNFK");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }
    /**
     * 获取基本header
     */
    public static Map<String, String> getBaseHeaderWithToken(String token) {
        // This returns headers rather than a body, for the caller to apply to a request. It uses
        // the same nonce and time pairing as the bodies, but with lowercase-first key names, and
        // it adds Content-Type, terminal, source and systemCode.
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("terminal", "ANDROID");
        headerMap.put("source", "android");
        headerMap.put("FToken", token);
        headerMap.put("appKey", "YOUR_APP_KEY");
        headerMap.put("appNotic", uuid);
        headerMap.put("appTimestamp", time);
        headerMap.put("systemCode", "FYNFK");
        headerMap.put("appSign", MD5Utils.MD5Encode(uuid + "@" + time));
        headerMap.put("version", "1.1.2");

        // Each call makes a fresh nonce and time. A map that is cached and reused would resend the
        // same nonce and timestamp on every request.
        return headerMap;
    }


    /**
     * This sends capitalized OrderId and PayType plus source and version, with no token or sign.
     * rechargeOrderPayNew sends the same data under lowercase orderId and payType keys.
     */
    public static RequestBody rechargeOrderPay(String OrderId, String PayType) {
        Map map = new HashMap<String, String>();
        map.put("OrderId", OrderId);
        map.put("PayType", PayType);
        map.put("source", "android");
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * This returns a JSONObject so the caller can put endpoint fields on it before creating a
     * body. FToken is whatever SPUtils holds under Id at the moment of the call.
     */
    public static org.json.JSONObject commonBody() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        // JSONException is a checked exception, so the puts must sit in a try block. On failure
        // the stack trace is printed and the partly filled object is still returned.
        try {
            jsonObject.put("version", "1.1.2");
            jsonObject.put("Guid", UUIDTool.getUUID());
            jsonObject.put("FToken", SPUtils.getString("Id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The fields match commonBody, except that the UUID goes under lowercase guid instead of Guid.
     */
    public static org.json.JSONObject commonNewBody() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("version", "1.1.2");
            jsonObject.put("guid", UUIDTool.getUUID());
            jsonObject.put("FToken", SPUtils.getString("Id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * PayType is put as an int, so the JSON holds a number. rechargeOrderPay and OrderPayBody send
     * PayType as a string.
     */
    public static org.json.JSONObject payBody(int Type) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("PayType", Type);
            jsonObject.put("version", "1.1.2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * This takes no arguments: the token comes from SPUtils, and the nonce and time are fresh per
     * call, plus the fixed source and version.
     */
    public static RequestBody getaddressBody() {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map paramsMap = new HashMap<String, String>();

        paramsMap.put("FToken", SPUtils.getString("Id"));
        paramsMap.put("source", "android");
        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * No token, nonce, sign or version is added to this body.
     */
    public static RequestBody spuOrderCreate(String recvUserAddressId, String remarks, List<ShoppingInfo> shoppingInfoJsonArray, double totalMoney) {


        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("recvUserAddressId", recvUserAddressId);
        paramsMap.put("remarks", remarks);
        Gson gson = new Gson();
        // Gson turns the list into JSON text, and that text is stored as a string value. The
        // output therefore holds an escaped string under shoppingInfoJsonArray, not a nested
        // array. SaveMyFocusEntries, by contrast, nests its list.
        paramsMap.put("shoppingInfoJsonArray", gson.toJson(shoppingInfoJsonArray));
        // totalMoney goes into the raw map as a double and is written as a JSON number. A whole
        // amount drops the fraction, so 25.0 is written as 25, while 25.5 stays 25.5.
        paramsMap.put("totalMoney", totalMoney);
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * The address type is fixed to Exp for every call, and the boolean isDefault is turned into a
     * string flag below.
     */
    public static RequestBody addAddressBody(String name, String moblie, String districtId, String address, boolean isDefault) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("FToken", SPUtils.getString("Id"));
        paramsMap.put("name", name);
        paramsMap.put("mobile", moblie);
        paramsMap.put("districtId", districtId);
        paramsMap.put("address", address);
        paramsMap.put("type", "Exp");

        // The flag is sent as the string "1" or "0", not as a JSON boolean. For example, true
        // produces "isDefault":"1".
        if (isDefault) {
            paramsMap.put("isDefault", "1");
        } else {
            paramsMap.put("isDefault", "0");
        }


        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * This uses the same fields, flag conversion and signing as addAddressBody, plus the id of the
     * address being edited.
     */
    public static RequestBody editAddressBody(String id, String name, String moblie, String districtId, String address, boolean isDefault) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("FToken", SPUtils.getString("Id"));
        paramsMap.put("id", id);
        paramsMap.put("name", name);
        paramsMap.put("mobile", moblie);
        paramsMap.put("districtId", districtId);
        paramsMap.put("address", address);
        paramsMap.put("type", "Exp");
        if (isDefault) {
            paramsMap.put("isDefault", "1");
        } else {
            paramsMap.put("isDefault", "0");
        }

        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * IsDelete is always the string "1". The record is picked only by id together with the stored
     * token.
     */
    public static RequestBody deleteAddressBody(String id) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("FToken", SPUtils.getString("Id"));
        paramsMap.put("IsDelete", "1");
        paramsMap.put("id", id);
        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * Only the id, the token and the signing fields are sent. No isDefault value is included.
     */
    public static RequestBody SetDefaultAddress(String id) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("FToken", SPUtils.getString("Id"));
        paramsMap.put("id", id);
        paramsMap.put("Appkey", "YOUR_APP_KEY");
        paramsMap.put("AppNotic", uuid);
        paramsMap.put("AppTimestamp", time);
        paramsMap.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        paramsMap.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(paramsMap);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * This sends capitalized OrderId and PayType with version, but no source, token or sign.
     */
    public static RequestBody OrderPayBody(String OrderId, String PayType) {

        Map map = new HashMap<String, String>();
        map.put("OrderId", OrderId);
        map.put("PayType", PayType);
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());


    }

    /**
     * Only the two ids are sent, with no token or sign.
     */
    public static RequestBody modifyOrderRecvAddr(String orderId, String recvUserAddressId) {
        Map map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("recvUserAddressId", recvUserAddressId);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());


    }

    /**
     * openId is always an empty string, never null, so the key is present in every body this
     * builds.
     */
    public static RequestBody infoPayBody(String orderId, String payType
    ) {
        Map map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("openId", "");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }

    /**
     * The body holds the single afterSaleId key and nothing else.
     */
    public static RequestBody getAfterSaleId(String afterSaleId) {
        Map map = new HashMap<String, String>();
        map.put("afterSaleId", afterSaleId);

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }

    /**
     * afterSaleId and orderId are sent together, with no signing fields.
     */
    public static RequestBody applicationCanceled(String afterSaleId, String orderId) {
        Map map = new HashMap<String, String>();
        map.put("afterSaleId", afterSaleId);
        map.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }


    /**
     * Gson writes the bean to text, which is parsed back into a JSONObject and written out again.
     * The body is returned from inside the try, so null comes back only when that parse throws,
     * and callers must handle null. Gson skips null fields by default, so those fields are absent
     * from the body.
     */
    public static RequestBody sumbitjiOrderBody(SumbitOrder bean) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(bean));
            return RequestBody.create(MediaType.b("application/json"),
                    jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This is a signed body that also carries source and version. The mobile argument may be left
     * empty, in which case a stored value is used.
     */
    public static RequestBody personAuthBody(String ImageId, String Name, String IdCards, String mobile) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("FToken", SPUtils.getString("Id"));
        map.put("ImageId", ImageId);
        map.put("Name", Name);
        map.put("IdCards", IdCards);
        map.put("source", "android");
        map.put("jsonObject", "YOUR_APP_KEY");
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the mobile
        // held by UserInfo.get(). For example, passing "" sends the stored user's mobile.
        if (TextUtils.isEmpty(mobile)) {
            map.put("Mobile", UserInfo.get().mobile);
        } else {
            map.put("Mobile", mobile);
        }
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * content and images are passed through as given, along with version. No token or sign is
     * added.
     */
    public static RequestBody suggestBody(String content, String images) {
        Map map = new HashMap<String, String>();
        map.put("content", content);
        map.put("images", images);
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * logisticsValid is an int and is written as a JSON number, while billNo, companyCode and
     * orderId are strings.
     */
    public static RequestBody logisticsSearch(String billNo, String companyCode, int logisticsValid, String orderId) {
        Map map = new HashMap<String, String>();

        map.put("billNo", billNo);
        map.put("companyCode", companyCode);
        map.put("logisticsValid", logisticsValid);
        map.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * This builds the same body as logisticsSearch, minus logisticsValid and orderId.
     */
    public static RequestBody refundLogisticsSearch(String billNo, String companyCode) {
        Map map = new HashMap<String, String>();
        map.put("billNo", billNo);
        map.put("companyCode", companyCode);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * This returns the signed common fields as a JSONObject, not a body. The caller adds its own
     * keys and then creates the RequestBody, and the nonce and time are fixed at the moment of
     * this call.
     */
    public static org.json.JSONObject getMCommonBody() {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("FToken", SPUtils.getString("Id"));
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");

        org.json.JSONObject jsonObject = new org.json.JSONObject(map);
        return jsonObject;
    }


    /**
     * ImgId is sent with the stored token and the signing fields.
     */
    public static RequestBody updateImageBody(String imgId) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();

        Map map = new HashMap<String, String>();
        map.put("FToken", SPUtils.getString("Id"));
        map.put("ImgId", imgId);
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }

    /**
     * This does not read SPUtils, so it does not depend on a stored token; the user is identified
     * by Mobile and ValidationCode. Password is sent exactly as passed, with no processing here.
     */
    public static RequestBody updatePasswordBody(String Mobile, String ValidationCode, String Password) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("Mobile", Mobile);
        map.put("ValidationCode", ValidationCode);
        map.put("Password", Password);
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * CityId is sent with the stored token and the signing fields.
     */
    public static RequestBody getDistrictByCityBody(String CityId) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("CityId", CityId);
        map.put("FToken", SPUtils.getString("Id"));
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());


    }


    /**
     * data and keyId are passed through unchanged. No sign, token or version is added.
     */
    public static RequestBody getEncryptKey(String data, String keyId) {

        Map map = new HashMap<String, String>();
        map.put("data", data);
        map.put("keyId", keyId);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * OrderId and Reason use capitalized keys and carry no signing fields.
     */
    public static RequestBody shipOrderCancel(String OrderId, String Reason) {
        Map map = new HashMap<String, String>();
        map.put("OrderId", OrderId);
        map.put("Reason", Reason);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }


    /**
     * The only key is the capitalized Id.
     */
    public static RequestBody shipOrderdelete(String Id) {

        Map map = new HashMap<String, String>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }


    /**
     * All four values are strings, so payType is sent as text. Nothing is signed.
     */
    public static RequestBody UpgradeByPaid(String proviceId, String cityId, String districtId, String payType) {
        Map map = new HashMap<String, String>();
        map.put("proviceId", proviceId);
        map.put("cityId", cityId);
        map.put("districtId", districtId);
        map.put("payType", payType);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * 使用卡密码
     */
    public static RequestBody kh(String cardPassword, String districtId) {

        // districtId and cardPassword go out as given. No token or sign is added.
        Map map = new HashMap<String, String>();
        map.put("districtId", districtId);
        map.put("cardPassword", cardPassword);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }

    /**
     * This overload sends the four profile fields. The one-argument updateUserInfoBody sends only
     * cardImage. Both add the stored token and the signing fields.
     */
    public static RequestBody updateUserInfoBody(String nickName, String gender, String birthday, String userImage) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("nickName", nickName);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("FToken", SPUtils.getString("Id"));
        map.put("userImage", userImage);
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");


        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * districtId is sent with the stored token and the signing fields.
     */
    public static RequestBody updateCity(String districtId) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("districtId", districtId);
        map.put("FToken", SPUtils.getString("Id"));
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");


        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * This is a single-argument overload chosen by parameter count, so changing it leaves the
     * four-argument version untouched.
     */
    public static RequestBody updateUserInfoBody(String cardImage) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("FToken", SPUtils.getString("Id"));
        map.put("cardImage", cardImage);
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");


        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }
    //消息中心已读未读状态修改

    public static RequestBody UpdateNoticeStatus(String msgId, String readType) {
        // msgId and readType are both strings. No token or sign is added.
        Map map = new HashMap<String, String>();
        map.put("msgId", msgId);
        map.put("readType", readType);

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The card number bounds are sent as given. Nothing here checks that beginCardNo comes before
     * endCardNo.
     */
    public static RequestBody MakeCard(String beginCardNo, String endCardNo, String targetUserId, String remarks) {
        Map map = new HashMap<String, String>();
        map.put("beginCardNo", beginCardNo);
        map.put("endCardNo", endCardNo);
        map.put("targetUserId", targetUserId);
        map.put("remarks", remarks);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }


    /**
     * This is signed and carries the token, but unlike most signed builders here it puts no
     * version key.
     */
    public static RequestBody AddShopFukaUser(String shopName, String shopMobile, String shopAddress, String districtId) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("shopName", shopName);
        map.put("shopMobile", shopMobile);
        map.put("shopAddress", shopAddress);
        map.put("districtId", districtId);
        map.put("FToken", SPUtils.getString("Id"));
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }


    /**
     * This returns the JSONObject, not a RequestBody. userType is always the string "24", and
     * SystemCode has a capital S here, unlike the lowercase systemCode in isBindWeChatBody.
     */
    public static JSONObject bindWechatBody(String wechatId, String mobile, String validationCode, String headImgUrl) {
        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();

        map.put("wechatId", wechatId);
        map.put("mobile", mobile);
        map.put("validationCode", validationCode);
        map.put("headImgUrl", headImgUrl);
        map.put("SystemCode", "FYNFK");
        map.put("userType", "24");
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        map.put("version", "1.1.2");

        JSONObject jsonObject = new JSONObject(map);

        return jsonObject;
    }

    /**
     * The body holds only the address string.
     */
    public static RequestBody AddressResolver(String address) {
        Map map = new HashMap<String, String>();
        map.put("address", address);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * The list is copied into a new ArrayList before being wrapped, so a null list throws
     * NullPointerException at addAll. Gson writes the map directly, giving {"entries":[...]} with
     * a real nested array, unlike spuOrderCreate.
     */
    public static RequestBody SaveMyFocusEntries(List<FanPrivilegeEntity> list) {
        List<FanPrivilegeEntity> tempList = new ArrayList<>();
        tempList.addAll(list);
        Map map = new HashMap<>();
        map.put("entries", tempList);

        return RequestBody.create(MediaType.b("application/json"),
                new Gson().toJson(map));
    }


    /**
     * This uses the same Gson round trip as sumbitjiOrderBody. It returns null if the Gson text
     * cannot be parsed.
     */
    public static RequestBody SubmitShopInfo(ShopInfoBean bean) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(bean));
            return RequestBody.create(MediaType.b("application/json"),
                    jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This uses the same Gson round trip, with the same null result on a parse failure.
     */
    public static RequestBody SubmitShopDiscount(SubmitShopDiscountBean bean) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(bean));
            return RequestBody.create(MediaType.b("application/json"),
                    jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * id and operate are both strings, sent without signing fields.
     */
    public static RequestBody QuickOperateShopDiscount(String id, String operate) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("operate", operate);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The arguments ItemFrom and ActivityId are written under the lowercase keys itemFrom and
     * activityId.
     */
    public static RequestBody HighComission(String para, String ItemFrom, String ActivityId) {
        Map map = new HashMap();
        map.put("para", para);
        map.put("itemFrom", ItemFrom);
        map.put("activityId", ActivityId);


        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());


    }

    /**
     * The local is left unassigned because it is only read after the assignment inside try. This
     * builder has the same null-on-failure contract as the other Gson-based builders.
     */
    public static RequestBody SubmitInfoRead(InfoBean bean) {
        JSONObject jsonObject;
        Gson gson = new Gson();
        try {
            jsonObject = new JSONObject(gson.toJson(bean));
            return RequestBody.create(MediaType.b("application/json"),
                    jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 营业厅缴费计算
     */
    public static RequestBody OrderCalculate(String brandCode, String mobile, String rechargeMoney, String couponId, String openVipFlag) {

        // All five values are strings, including rechargeMoney and openVipFlag, so the amount and
        // flag reach the JSON as text.
        Map map = new HashMap<String, String>();
        map.put("mobile", mobile);
        map.put("brandCode", brandCode);
        map.put("rechargeMoney", rechargeMoney);
        map.put("couponId", couponId);
        map.put("openVipFlag", openVipFlag);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The fields match OrderCalculate plus guid. No UUID is generated here; the caller supplies
     * guid.
     */
    public static RequestBody OrderSubmit(String brandCode, String guid, String mobile, String rechargeMoney, String couponId, String openVipFlag) {

        Map map = new HashMap<String, String>();
        map.put("guid", guid);
        map.put("brandCode", brandCode);
        map.put("mobile", mobile);
        map.put("rechargeMoney", rechargeMoney);
        map.put("couponId", couponId);
        map.put("openVipFlag", openVipFlag);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The body holds only sharedId.
     */
    public static RequestBody RecvPowerCouponForPowerUser(String sharedId) {

        Map map = new HashMap<String, String>();
        map.put("sharedId", sharedId);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * AppCancelOrder and deleteOrder build identical bodies containing only orderId. cancelOrder
     * adds an empty remarks value.
     */
    public static RequestBody AppCancelOrder(String orderId) {

        Map map = new HashMap<String, String>();
        map.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    public static RequestBody deleteOrder(String orderId) {

        Map map = new HashMap<String, String>();
        map.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    public static RequestBody cancelOrder(String orderId) {

        Map map = new HashMap<String, String>();
        map.put("orderId", orderId);
        // remarks is always an empty string, so the key is always present.
        map.put("remarks", "");

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }


    /**
     * Fields are put directly onto a JSONObject, so productCount stays an int and is written as a
     * number.
     */
    public static RequestBody TheLiveOrder(String productStandardId, int productCount, String userName, String mobile, String remarks) {

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {

            jsonObject.put("productStandardId", productStandardId);
            jsonObject.put("productCount", productCount);
            jsonObject.put("userName", userName);
            jsonObject.put("mobile", mobile);
            jsonObject.put("remarks", remarks);

        } catch (JSONException e) {
            // If a put fails, the trace is printed and the body is still built from whatever was
            // put before the failure.
            e.printStackTrace();
        }


        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * Here the nonce is read before the time. The order does not matter, because both are read
     * once and fed to the sign together.
     */
    public static RequestBody AppHeartbeat(String path) {


        String uuid = UUIDTool.getUUID();
        String time = TimeUtil.getTimetamp();

        Map map = new HashMap<String, String>();
        map.put("Path", path);
        // PathName is always an empty string.
        map.put("PathName", "");
        map.put("Source", "android");
        map.put("version", "1.1.2");
        map.put("SystemCode", "FYNFK");
        map.put("FToken", SPUtils.getString("Id"));
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        // The sign key here is appSign, lowercase, while the other signing keys keep Appkey,
        // AppNotic and AppTimestamp. Keep each spelling as written.
        map.put("appSign", MD5Utils.MD5Encode(uuid + "@" + time));
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * This uses the same fields and signing as AddShopFukaUser plus remark, and likewise has no
     * version key.
     */
    public static RequestBody AddMerchant(String shopName, String shopMobile, String shopAddress, String districtId,String remark) {

        String time = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        Map map = new HashMap<String, String>();
        map.put("shopName", shopName);
        map.put("shopMobile", shopMobile);
        map.put("shopAddress", shopAddress);
        map.put("districtId", districtId);
        map.put("remark", remark);
        map.put("FToken", SPUtils.getString("Id"));
        map.put("Appkey", "YOUR_APP_KEY");
        map.put("AppNotic", uuid);
        map.put("AppTimestamp", time);
        map.put("AppSign", MD5Utils.MD5Encode(uuid + "@" + time));
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * openId is always an empty string, next to id and payType.
     */
    public static RequestBody redPagePayBody(String id, String payType) {
        Map map = new HashMap<String, String>();

        map.put("id", id);
        map.put("payType", payType);
        map.put("openId", "");

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());

    }
    /**
     * This builds the same content as rechargeOrderPay, but with lowercase orderId and payType
     * keys.
     */
    public static RequestBody rechargeOrderPayNew(String OrderId, String PayType) {
        Map map = new HashMap<String, String>();
        map.put("orderId", OrderId);
        map.put("payType", PayType);
        map.put("source", "android");
        map.put("version", "1.1.2");
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The body holds only the id.
     */
    public static RequestBody deleteCommodity(String id){
        Map map = new HashMap<String, String>();
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The map is declared with Object values, so count goes in as an int and is written as a
     * number. For example, count 3 gives "count":3.
     */
    public static RequestBody submitWriteOff(int count,String id){
        Map map = new HashMap<String, Object>();
        map.put("count", count);
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * money goes in as a double. A whole value such as 50.0 is written as 50, and 12.5 as 12.5.
     */
    public static RequestBody paymentCashout(double money){
        Map map = new HashMap<String, Object>();
        map.put("money", money);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * The token goes under lowercase token, not FToken, and comes from the argument rather than
     * from SPUtils.
     */
    public static RequestBody getUserInfoBody(String gyuid,String token) {
        Map map = new HashMap<String, String>();
        map.put("gyuid", gyuid);
        map.put("systemCode", "FYNFK");
        map.put("token", token);

        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }

    /**
     * pageIndex and pageSize are ints and are written as numbers. areaCode stays a string.
     */
    public static RequestBody videoList(int pageIndex, int pageSize, String areaCode) {
        Map map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("areaCode", areaCode);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }
    /**
     * The body holds only the code value.
     */
    public static RequestBody getActivityUrl( String code) {
        Map map = new HashMap<>();
        map.put("code", code);
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.b("application/json"),
                jsonObject.toString());
    }
}
