/*
 * Covers account requests: login, encryption key exchange, validation codes, password and profile
 * updates, express orders, city search, heartbeat and version checks. Each method gets a
 * UserServiceApi proxy for one base URL and passes the call and subscriber to
 * RetrofitHelper.request. Most methods build their headers from the stored "Id" preference.
 * putBody, getPublicData and fetchEncryptKey instead pass an empty string and never read that
 * preference.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShipExpressBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.VersionEntity;
import com.ixbeto.ynfl.api2.UserServiceApi;
import com.ixbeto.ynfl.ui.city_search.been.DistinctBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import okhttp3.RequestBody;

public class UserApi {

    private UserServiceApi createService(String url) {
        return RetrofitHelper.createService(url, UserServiceApi.class);
    }

    /**
     * The only input is the header map, and the result is a ResultNewObBean<UserInfo>.
     */
    public void getUserInfo(ProgressSubscriber<ResultNewObBean<UserInfo>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getUserInfo(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * The first request argument is always the fixed string "24"; only key varies between calls.
     */
    public void getSettingByType(ProgressSubscriber<ResultNewObBean> listProgressSubscriber,String key) {
        RetrofitHelper.request(
                createService("https://edge.example/").checkWechatBound(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), "24",key),
                listProgressSubscriber
        );
    }

    /**
     * Sends the caller-built body to sendValidationCode without building or checking it here.
     */
    public void postBody(ProgressSubscriber<ResultObBean> listProgressSubscriber, RequestBody body) {
        RetrofitHelper.request(
                createService("https://edge.example/").sendValidationCode(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    /**
     * Posts ParamsUtil.updatePasswordBody to updatePassword.
     */
    public void updatePassword(ProgressSubscriber<ResultObBean> listProgressSubscriber, RequestBody body) {
        // The body is forwarded as received; this method does not build or inspect it.
        RetrofitHelper.request(
                createService("https://edge.example/").updatePassword(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    /**
     * Posts the body to loginApp with headers built from an empty token string rather than the
     * stored "Id".
     */
    public void putBody(ProgressSubscriber<ResultNewObBean> listProgressSubscriber, RequestBody body) {
        RetrofitHelper.request(
                createService("https://edge.example/").loginApp(
                        ParamsUtil.getBaseHeaderWithToken(""), body),
                listProgressSubscriber
        );
    }

    /**
     * Like putBody, builds its headers from an empty token string; the result is an untyped
     * ResultNewObBean.
     */
    public void getPublicData(ProgressSubscriber<ResultNewObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getEncryptPublicKey(
                        ParamsUtil.getBaseHeaderWithToken("")),
                listProgressSubscriber
        );
    }

    /**
     * OrgData and Key go through ParamsUtil.getEncryptKey into the body, and this method reads no
     * stored "Id" either.
     */
    public void fetchEncryptKey(ProgressSubscriber<ResultNewObBean> listProgressSubscriber, String OrgData, String Key) {
        RetrofitHelper.request(
                createService("https://edge.example/").submitEncryptKey(
                        ParamsUtil.getBaseHeaderWithToken(""), ParamsUtil.getEncryptKey(OrgData, Key)),
                listProgressSubscriber
        );
    }

    public void getShipExpress(String id, int pageNo, ProgressSubscriber<ResultBean<ShipExpressBean>> listProgressSubscriber) {
        // pageNo is sent as text: pageNo + "" turns 3 into "3".
        RetrofitHelper.request(
                createService("https://edge.example/").getExpressOrderList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, pageNo + ""),
                listProgressSubscriber
        );
    }

    /**
     * id is forwarded unchanged, and the result is a single ShipExpressBean, the type
     * getShipExpress pages through.
     */
    public void getExpressOrderDetail(String id, ProgressSubscriber<ResultObBean<ShipExpressBean>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getExpressOrderDetail(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id),
                listProgressSubscriber
        );
    }

    /**
     * Content and ContacInfo are combined into one body by ParamsUtil.suggestBody.
     */
    public void submitSuggestion(String Content, String ContacInfo, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").submitSuggestion(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.suggestBody(Content, ContacInfo)),
                listProgressSubscriber
        );
    }

    /**
     * The city name is forwarded as is, and the subscriber receives the matching DistinctBean
     * entries.
     */
    public void searchCities(String City, ProgressSubscriber<ResultBean<DistinctBean>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getDistrictsByCity(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), City),
                listProgressSubscriber
        );
    }

    /**
     * updateUserInfo, updateCity and updateCardImage all hit the same updateUserInfo
     * endpoint and differ only in the body ParamsUtil builds.
     */
    public void updateUserInfo(String Gender, String City, String CoverPic, String Description, ProgressSubscriber<ResultNewObBean> listProgressSubscriber) {
        // All four profile fields go to ParamsUtil.updateUserInfoBody in the order Gender, City,
        // CoverPic, Description.
        RetrofitHelper.request(
                createService("https://edge.example/").updateUserInfo(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.updateUserInfoBody(Gender, City, CoverPic, Description)),
                listProgressSubscriber
        );
    }

    public void updateCity(String City, ProgressSubscriber<ResultNewObBean> listProgressSubscriber) {
        // Only City is passed, through ParamsUtil.updateCity.
        RetrofitHelper.request(
                createService("https://edge.example/").updateUserInfo(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.updateCity(City)),
                listProgressSubscriber
        );
    }

    public void updateCardImage(String body, ProgressSubscriber<ResultNewObBean> listProgressSubscriber) {
        // Uses the one-argument ParamsUtil.updateUserInfoBody overload with the caller's string.
        RetrofitHelper.request(
                createService("https://edge.example/").updateUserInfo(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.updateUserInfoBody(body)),
                listProgressSubscriber
        );
    }

    public void sendHeartbeat(String id, ProgressSubscriber<ResultNewObBean> listProgressSubscriber) {
        // id is wrapped by ParamsUtil.AppHeartbeat, and the result is an untyped ResultNewObBean.
        RetrofitHelper.request(
                createService("https://edge.example/").sendAppHeartbeat(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.AppHeartbeat(id)),
                listProgressSubscriber
        );
    }

    public void getVersion(ProgressSubscriber<ResultObBean<VersionEntity>> listProgressSubscriber, String version) {
        // version is forwarded as a request argument, and the subscriber receives a VersionEntity.
        RetrofitHelper.request(
                createService("https://edge.example/").getLatestVersion(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), version),
                listProgressSubscriber
        );
    }

    public void submitBody(RequestBody body, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        // Sends the caller's body unchanged with headers from the stored "Id".
        RetrofitHelper.request(
                createService("https://edge.example/").getMobileByGeTui(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    public void getUserDetail(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        // Routes id to the service's getActivityUrl call; the result is an untyped ResultObBean.
        RetrofitHelper.request(
                createService("https://edge.example/").getActivityUrl(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id),
                listProgressSubscriber
        );
    }
}
