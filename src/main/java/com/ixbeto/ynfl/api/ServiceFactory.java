/*
 * Builds bare service proxies from RetrofitHelper.builder() without going through request, so
 * callers invoke the returned interface and handle the results themselves. Each call builds a new
 * instance and nothing is cached.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.ixbeto.ynfl.api2.FukaServiceApi;
import com.ixbeto.ynfl.api2.IdentityPhotoApi;

public class ServiceFactory {
    public static FukaServiceApi fansLifeService() {
        return RetrofitHelper.builder().baseUrl("https://app.example/").build().create(FukaServiceApi.class);
    }
    public static FukaServiceApi gatewayService() {
        return RetrofitHelper.builder().baseUrl("https://edge.example/").build().create(FukaServiceApi.class);
    }
    public static IdentityPhotoApi commonService() {
        return RetrofitHelper.builder().baseUrl("https://edge.example/").build().create(IdentityPhotoApi.class);
    }
}
