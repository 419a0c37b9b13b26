package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixbeto.ynfl.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * navigation through an installed map app; params hold gd_lng, gd_lat and destination. Apps go by
 * package name (MapTypeAdapter shows each one's app name).
 */
public class MapUtils {
    private static final MapUtils INSTANCE = new MapUtils();
    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static MapUtils getInstance() {
        return INSTANCE;
    }

    /** the packages of the installed map apps */
    public List<String> init() {
        Context context = BaseApp.getInstance();
        List<String> list = new ArrayList<>();
        for (String app : new String[]{GAODE, BAIDU, TENCENT}) {
            if (PackageUtils.isInstallAvilible(context, app)) {
                list.add(app);
            }
        }
        return list;
    }

    /** starts route planning to the destination in the app of that package */
    public void invoke(Map<String, String> params, String name) {
        String lng = params.get("gd_lng");
        String lat = params.get("gd_lat");
        String dest = Uri.encode(params.get("destination"));
        String uri;
        if (GAODE.equals(name)) {
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + dest + "&dev=0&t=0";
        } else if (BAIDU.equals(name)) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + dest + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&to=" + dest + "&tocoord=" + lat + "," + lng;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }
}
