package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShipExpressBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.VersionEntity;
import com.ixbeto.ynfl.ui.city_search.been.DistinctBean;

import e.c.a_2;
import e.c.f;
import e.c.j;
import e.c.o;
import e.c.t;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 个人信息接口
 */
public interface UserServiceApi {




    @o(a = "user-service/common/appHeartbeat")
    f_2<ResultNewObBean> sendAppHeartbeat(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);




    /* 获取微信是否绑定手机号*/
    @f(a = "user-service/common/isBindWechat")
    f_2<ResultNewObBean> checkWechatBound(@j Map<String,String> headerMap,
                                                    @t(a = "userType") String userType,
                                                    @t(a = "wechatId") String wechatId);


    /* 微信绑定手机号*/
    @o(a = "user-service/common/bindWechat")
    f_2<ResultNewObBean> bindWechat(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);


    /* 获取加密公钥*/
    @f(a = "user-service/encrypt/publicKey")
    f_2<ResultNewObBean> getEncryptPublicKey(@j Map<String,String> headerMap);

    /* 提交加密key*/
    @o(a = "user-service/encrypt/encryptKey")
    f_2<ResultNewObBean> submitEncryptKey(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);


    /*app 用户名密码登录*/
    @o(a = "user-service/login/appLogin")
    f_2<ResultNewObBean> loginApp(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);

    /**
     * This is the only entry under fanslife-user-service. systemCode is its single key, and the
     * result is typed VersionEntity.
     */
    @f(a = "fanslife-user-service/version/last")
    f_2<ResultObBean<VersionEntity>> getLatestVersion(@j Map<String, String> headers,
                                                      @t(a = "systemCode") String systemCode);

    /**
     * Returns ResultObBean, while most other user-service calls here use ResultNewObBean.
     */
    @o(a = "user-service/validationCode/send")
    f_2<ResultObBean> sendValidationCode(@j Map<String,String> headerMap, @a_2 RequestBody requestBody);

    /**
     * 修改密码：手机号、短信验证码和新密码（ParamsUtil.updatePasswordBody）
     */
    @o(a = "api/UserInfo/UpdatePassword")
    f_2<ResultObBean> updatePassword(@j Map<String,String> headerMap, @a_2 RequestBody requestBody);

    /**
     * status and pageIndex are Strings here, and there is no pageSize parameter, unlike the other
     * paged lists.
     */
    @f(a = "fuka-order-service/expressSend/orderList")
    f_2<ResultBean<ShipExpressBean>> getExpressOrderList(@j Map<String,String> headerMap,
                                                        @t(a = "status") String status,
                                                        @t(a = "pageIndex") String pageIndex
                                                        );
    /**
     * The detail reads the same ShipExpressBean type as each list item.
     */
    @f(a = "fuka-order-service/expressSend/orderDetail")
    f_2<ResultObBean<ShipExpressBean>> getExpressOrderDetail(@j Map<String,String> headerMap,@t(a = "id") String id);

    //在线用户信息
    @f(a = "user-service/fuka/getUserInfo")
    f_2<ResultNewObBean<UserInfo>> getUserInfo(@j Map<String,String> headerMap);


    /**
     * DistinctBean comes from the city_search UI package, and cityId is the only key.
     */
    @f(a = "basedata-service/area/getDistrictByCity")
    f_2<ResultBean<DistinctBean>> getDistrictsByCity(@j Map<String,String> headerMap,
                                                     @t(a = "cityId") String cityId);

    /**
     * 提交意见和建议
     */
    @o(a = "fuka-user-service/systemFeature/suggest")
    f_2<ResultObBean> submitSuggestion(@j Map<String,String> headerMap,
                                                             @a_2 RequestBody requestBody);


    /**
     * 更新用户信息
     */
    @o(a = "user-service/fuka/update")
    f_2<ResultNewObBean> updateUserInfo(@j Map<String,String> headerMap,
                                                             @a_2 RequestBody requestBody);

    /**
     * 获取活动url
     */
    @f(a = "fuka-service/api/index/getActivityUrl")
    f_2<ResultObBean> getActivityUrl(@j Map<String,String> headerMap, @t(a = "code") String code);

    /**
     * The segment thridapi-service is kept as written. This call goes to a different service from
     * the user-service entries.
     */
    @o(a = "thridapi-service/geTui/getMobile")
    f_2<ResultObBean> getMobileByGeTui(@j Map<String,String> headerMap, @a_2 RequestBody requestBody);

}
