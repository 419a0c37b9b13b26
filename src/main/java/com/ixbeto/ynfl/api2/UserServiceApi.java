/*
 * Declares the Retrofit endpoints for account work: heartbeat, WeChat binding, encryption keys,
 * app login, version checks, validation codes, password change, express orders, districts,
 * suggestions, activity URLs and profile updates. Each call takes the caller's header map first,
 * and each POST sends a prebuilt RequestBody as is. Paths resolve against the Retrofit base URL,
 * so the different service prefixes all go to that one host.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShipExpressBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.VersionEntity;
import com.ixbeto.ynfl.ui.city_search.been.DistinctBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 个人信息接口
 */
public interface UserServiceApi {




    /**
     * Posts the heartbeat body and reads the reply as a raw ResultNewObBean, with no payload type
     * bound. Each call sends a new request.
     */
    @POST("user-service/common/appHeartbeat")
    f_2<ResultNewObBean> sendAppHeartbeat(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);




    /* 获取微信是否绑定手机号*/
    @GET("user-service/common/isBindWechat")
    f_2<ResultNewObBean> checkWechatBound(@HeaderMap Map<String,String> headerMap,
                                                    @Query("userType") String userType,
                                                    @Query("wechatId") String wechatId);


    /* 微信绑定手机号*/
    @POST("user-service/common/bindWechat")
    f_2<ResultNewObBean> bindWechat(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);


    /* 获取加密公钥*/
    @GET("user-service/encrypt/publicKey")
    f_2<ResultNewObBean> getEncryptPublicKey(@HeaderMap Map<String,String> headerMap);

    /* 提交加密key*/
    @POST("user-service/encrypt/encryptKey")
    f_2<ResultNewObBean> submitEncryptKey(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);


    /*app 用户名密码登录*/
    @POST("user-service/login/appLogin")
    f_2<ResultNewObBean> loginApp(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    /**
     * Version check keyed only by systemCode; a null systemCode drops the query parameter
     * entirely.
     */
    @GET("fanslife-user-service/version/last")
    f_2<ResultObBean<VersionEntity>> getLatestVersion(@HeaderMap Map<String, String> headers,
                                                      @Query("systemCode") String systemCode);

    /**
     * Sends whatever body the caller builds and reads the reply as a raw ResultObBean, so no
     * payload type is bound.
     */
    @POST("user-service/validationCode/send")
    f_2<ResultObBean> sendValidationCode(@HeaderMap Map<String,String> headerMap, @Body RequestBody requestBody);

    /**
     * 修改密码：手机号、短信验证码和新密码（ParamsUtil.updatePasswordBody）
     */
    @POST("api/UserInfo/UpdatePassword")
    f_2<ResultObBean> updatePassword(@HeaderMap Map<String,String> headerMap, @Body RequestBody requestBody);

    /**
     * Both filters are Strings, so a null status or pageIndex is left out of the query instead of
     * being sent empty. No pageSize is passed.
     */
    @GET("fuka-order-service/expressSend/orderList")
    f_2<ResultBean<ShipExpressBean>> getExpressOrderList(@HeaderMap Map<String,String> headerMap,
                                                        @Query("status") String status,
                                                        @Query("pageIndex") String pageIndex
                                                        );
    /**
     * Fetches one order by id and reads it into the same ShipExpressBean model used for each item
     * returned by getExpressOrderList.
     */
    @GET("fuka-order-service/expressSend/orderDetail")
    f_2<ResultObBean<ShipExpressBean>> getExpressOrderDetail(@HeaderMap Map<String,String> headerMap,@Query("id") String id);

    //在线用户信息
    @GET("user-service/fuka/getUserInfo")
    f_2<ResultNewObBean<UserInfo>> getUserInfo(@HeaderMap Map<String,String> headerMap);


    /**
     * Returns the districts for one cityId wrapped in ResultBean; a null cityId omits the
     * parameter.
     */
    @GET("basedata-service/area/getDistrictByCity")
    f_2<ResultBean<DistinctBean>> getDistrictsByCity(@HeaderMap Map<String,String> headerMap,
                                                     @Query("cityId") String cityId);

    /**
     * 提交意见和建议
     */
    @POST("fuka-user-service/systemFeature/suggest")
    f_2<ResultObBean> submitSuggestion(@HeaderMap Map<String,String> headerMap,
                                                             @Body RequestBody requestBody);


    /**
     * 更新用户信息
     */
    @POST("user-service/fuka/update")
    f_2<ResultNewObBean> updateUserInfo(@HeaderMap Map<String,String> headerMap,
                                                             @Body RequestBody requestBody);

    /**
     * 获取活动url
     */
    @GET("fuka-service/api/index/getActivityUrl")
    f_2<ResultObBean> getActivityUrl(@HeaderMap Map<String,String> headerMap, @Query("code") String code);

    /**
     * Posts the caller's body to the geTui getMobile path under thridapi-service and reads the
     * reply as a raw ResultObBean.
     */
    @POST("thridapi-service/geTui/getMobile")
    f_2<ResultObBean> getMobileByGeTui(@HeaderMap Map<String,String> headerMap, @Body RequestBody requestBody);

}
