package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.utils.PackageUtils;

/**
 * Bottom sheet with three route buttons and a cancel button. context, lng and lat come from the
 * constructor and are passed on as they are.
 */
public class MapDialog extends BottomPopupView {

    private Context context;
    /**
     * Both coordinates are put into the URIs exactly as given, with no parsing or encoding.
     */
    private String lng;
    private String lat;

    @Override
    protected void m() {
        super.m();
        findViewById(R.id.baidu_btn).setOnClickListener(this::onBaiduClick);
        findViewById(R.id.gaode_btn).setOnClickListener(this::onGaodeClick);
        findViewById(R.id.tencent_btn).setOnClickListener(this::onTencentClick);
        findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClick);
    }

    private void onBaiduClick(View view) {
        // q() runs after the open method returns, whether the map app or the store page was
        // launched.
        openBaiduMap(lng, lat);
        q();
    }

    private void onGaodeClick(View view) {
        openGaodeMap(lng, lat);
        q();
    }

    private void onTencentClick(View view) {
        openTencentMap(lng, lat);
        q();
    }

    private void onCancelClick(View view) {
        q();
    }

    private void openTencentMap(String longitude, String latitude) {
        // The installed check decides between the route intent and the store fallback before any
        // intent is built.
        if (PackageUtils.isInstallAvilible(context, "com.tencent.map")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.tencent.map");
            // Latitude comes first. With lat "39.9" and lng "116.4", the text reads tocoord=+
            // 39.9,116.4.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&" + "tocoord=+ " + latitude + "," + longitude);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("您尚未安装腾讯地图");
            Uri uri = Uri.parse("market://details?id=com.tencent.map");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    private void openGaodeMap(String lon, String lat) {
        if (PackageUtils.isInstallAvilible(context, "com.autonavi.minimap")) {
            // lat goes into dlat and lon into dlon. The remaining parameters are fixed strings.
            Uri mUri = Uri.parse("amapuri://route/plan/?" + "dlat=" + lat + "&dlon=" + lon + "&d" + "&dev=0&t=0");
            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mIntent.setPackage("com.autonavi.minimap");
            mIntent.setData(mUri);
            context.startActivity(mIntent);
        } else {
            ToastUtils.showShort("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    private void openBaiduMap(String lon, String lat) {
        if (PackageUtils.isInstallAvilible(context, "com.baidu.BaiduMap")) {
            // Unlike the other two methods, this intent sets only a data URI, with no action,
            // category or package.
            Intent mIntent = new Intent();
            mIntent.setData(Uri.parse("baidumap://map/direction?destination=+" + lat + "," + lon + "&mode=driving"));
            context.startActivity(mIntent);
        } else {
            ToastUtils.showShort("您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_map;
    }

    /**
     * The only constructor keeps the context and the destination the route buttons use.
     */
    public MapDialog(Context context, String lng, String lat) {
        super(context);
        this.context = context;
        this.lng = lng;
        this.lat = lat;
    }
}
