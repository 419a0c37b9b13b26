package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixbeto.ynfl.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** navigation through an installed map app; params hold gd_lng, gd_lat and destination */
public class MapUtils {
    private static final MapUtils INSTANCE = new MapUtils();
    private static final String GAODE = "高德地图";
    private static final String BAIDU = "百度地图";
    private static final String TENCENT = "腾讯地图";

    public static MapUtils getInstance() {
        return INSTANCE;
    }

    /** the names of the installed map apps */
    public List<String> init() {
        Context context = BaseApp.getInstance();
        List<String> list = new ArrayList<>();
        if (PackageUtils.isInstallAvilible(context, "com.autonavi.minimap")) {
            list.add(GAODE);
        }
        if (PackageUtils.isInstallAvilible(context, "com.baidu.BaiduMap")) {
            list.add(BAIDU);
        }
        if (PackageUtils.isInstallAvilible(context, "com.tencent.map")) {
            list.add(TENCENT);
        }
        return list;
    }

    /** starts route planning to the destination in the named app */
    public void invoke(Map<String, String> params, String name) {
        String lng = params.get("gd_lng");
        String lat = params.get("gd_lat");
        String dest = params.get("destination");
        String uri;
        if (GAODE.equals(name)) {
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + dest + "&dev=0&t=0";
        } else if (BAIDU.equals(name)) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + dest + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&to=" + dest + "&tocoord=" + lat + "," + lng;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }
}
