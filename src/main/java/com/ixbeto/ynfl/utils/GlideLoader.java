/*
 * Static helpers each start one Glide request that loads a URL string into an ImageView. They
 * differ mainly in the RequestOptions applied: which R.mipmap resource is passed to b and a,
 * whether g, l or k are added, a fixed override size, and, for the rounded helpers, a
 * transformation chain built from RoundedCornersTransformation. Most helpers do nothing when the
 * Context is null, while several, chiefly the rounded-corner ones, pass it to Glide.with
 * unchecked. returnBitMap and getLocalBitmap bypass Glide and decode a Bitmap synchronously from
 * an HTTP stream or a file. The only shared state is the bitmap field written by the instance
 * method returnBitMap.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.c.a.i;
import com.bumptech.glide.load.c.a.z;
import com.bumptech.glide.request.RequestOptions;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.weight.RoundedCornersTransformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Every loader is static; an instance is needed only for returnBitMap, which keeps its result in
 * the bitmap field.
 */
public class GlideLoader {

    /**
     * 加载头像，带默认头像
     */
    public static void loadc(Context mContext, final String url, final ImageView imageView) {
        // A null Context skips the request and leaves imageView untouched; loadHead builds the
        // identical request, and loadDefault makes the same calls in a different order.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_touxiang)
                            .a(R.mipmap.no_touxiang)
                            .g()
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载头像，带默认头像
     */
    public static void loadHead(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_touxiang)
                            .a(R.mipmap.no_touxiang)
                            .g()
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载图片，带默认图片
     */
    public static void loadShopHead(Context mContext, final String url, final ImageView imageView) {
        // Differs from loadRedShopHead only by override, whose width and height are both
        // Integer.MIN_VALUE; neither method calls g.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_image)
                            .a(R.mipmap.no_image)
                            .override(-2147483648, -2147483648)
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载图片，带默认图片
     */
    public static void loadRedShopHead(Context mContext, final String url, final ImageView imageView) {
        // loadDetailImage builds exactly this request.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_image)
                            .a(R.mipmap.no_image)
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载图片，无默认图片
     */
    public static void loadSplsh(Context mContext, final String url, final ImageView imageView) {
        // No RequestOptions are applied, so no resource is given to b or a and neither g nor l is
        // set; loadNewImage ends up equally bare.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片 banner等
     */
    public static void loadBanner(Context mContext, final String url, final ImageView imageView) {
        // Same shape as loadRedShopHead, but with banner_error passed to both b and a.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.banner_error)
                            .a(R.mipmap.banner_error)
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片，连接为空时也是default
     */
    public static void loadNullImage(Context mContext, final String imageUrl, final ImageView imageView) {
        // There is no null check on the Context here. Instead, any Exception thrown while the
        // request is built and started is caught and ignored, leaving the view as it was. Only
        // failures raised before into returns reach this catch, since Glide performs the load
        // itself asynchronously.
        try {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_image)
                            .a(R.mipmap.no_image)
                            .g().l()
                    )
                    .into(imageView);

        } catch (Exception e) {

        }
    }

    /**
     * 加载默认图片，连接为空时也是default
     */
    public static void loadtaskWallImage(Context mContext, final String imageUrl, final ImageView imageView) {
        // Combines the null guard with the catch-all of loadNullImage, using fs_fqdd for b and a.
        if (mContext != null) {

            try {
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .b(R.mipmap.fs_fqdd)
                                .a(R.mipmap.fs_fqdd)
                                .g().l()
                        )
                        .into(imageView);

            } catch (Exception e) {

            }
        }
    }

    public static void loadDetailImage(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_image)
                            .a(R.mipmap.no_image)
                            .l())
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片
     */
    public static void loadFristImage(Context mContext, final String url, final ImageView imageView) {
        // Same calls as loadNullImage with tanhcuang as the resource, but guarded by the null
        // check instead of a try.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.tanhcuang)
                            .a(R.mipmap.tanhcuang)
                            .g().l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片
     */
    public static void loadImage(Context mContext, final String imageUrl, final ImageView imageView) {
        // Only b and a are set here, without the g and l calls that most other loaders add.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_image)
                            .a(R.mipmap.no_image))
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片
     */
    public static void loadzqImage(Context mContext, final String imageUrl, final ImageView imageView) {
        // loadzqImage, loadcenterImage and loadleftImage share one shape, b and a plus l without
        // g, and differ only in the mipmap resource.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .b(R.mipmap.zhuanqian)
                            .a(R.mipmap.zhuanqian)
                            .l())
                    .into(imageView);

        }
    }

    public static void loadcenterImage(Context mContext, final String imageUrl, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .b(R.mipmap.fenxiangzhuan)
                            .a(R.mipmap.fenxiangzhuan)
                            .l())
                    .into(imageView);

        }
    }

    public static void loadleftImage(Context mContext, final String imageUrl, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .b(R.mipmap.fenxiangzhuan_more)
                            .a(R.mipmap.fenxiangzhuan_more)
                            .l())
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片
     */
    public static void loadCricle(Context context, final String imageUrl, final ImageView imageView) {
        // Only b gets a resource here; a is never called, unlike loadHead.
        if (context != null) {
            Glide.with(context).load(imageUrl)
                    .apply(new RequestOptions()
                            .b(R.mipmap.no_touxiang)
                            .g()
                            .l()).into(imageView);

        }
    }

    /**
     * 加载头像,带默认头像
     */
    public static void loadDefault(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .a(R.mipmap.no_touxiang)
                            .b(R.mipmap.no_touxiang)
                            .g()
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载默认LOGO
     */
    public static void loadLogoDefault(Context mContext, final String url, final ImageView imageView) {
        // Same calls as loadDefault, with icon_logo in place of no_touxiang.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .a(R.mipmap.icon_logo)
                            .b(R.mipmap.icon_logo)
                            .g()
                            .l()
                    )
                    .into(imageView);

        }
    }

    /**
     * 加载默认图片,底片为卡片的图片
     */
    public static void loadDefaultCard(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            // options starts from bitmapTransform(new z(6)) and has b and a called on it. apply
            // then merges it into drawerOptions, and g and l are added only after that merge.
            RequestOptions options = RequestOptions.bitmapTransform(new z(6));
            options.b(R.mipmap.fc_morenfuka).a(R.mipmap.fc_morenfuka);
            RequestOptions drawerOptions = new RequestOptions()
                    .apply(options)
                    .g()
                    .l();
            Glide.with(mContext)
                    .load(url)
                    .apply(drawerOptions)
                    .into(imageView);

        }
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedCorners(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            // override(300, 300) fixes the requested size at 300 by 300 whatever the view's size;
            // b and a are called on options after the transform and size are set.
            RequestOptions options = RequestOptions.bitmapTransform(new z(8)).override(300, 300);
            options.b(R.mipmap.no_image).a(R.mipmap.no_image);
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(imageView);

        }
    }

    /**
     * 加载圆角图片
     */

    public static void gifLoadRoundedCorners(Context mContext, final String url, final ImageView imageView, String gifurl) {
        // Builds the same options as loadRoundedCorners; the gifurl request handed to thumbnail
        // has no apply call of its own.
        if (mContext != null) {
            RequestOptions options = RequestOptions.bitmapTransform(new z(8)).override(300, 300);
            options.b(R.mipmap.no_image).a(R.mipmap.no_image);
            // The gifurl request is passed to thumbnail() of the main request; url is still the one loaded
            // into the view.
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(Glide.with(mContext).load(gifurl))
                    .apply(options)
                    .into(imageView);

        }
    }

    /**
     * 加载上部圆角图片
     */
    public static void loadRoundtopLeftRight(Context mContext, final String url, final ImageView imageView) {
        // There is no null check, so a null Context reaches Glide.with directly.
        // MultiTransformation runs its parts in the order given: new i() first, then the TOP_LEFT
        // and TOP_RIGHT RoundedCornersTransformation instances, both built with 10 and 0.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation roundedCorners2 = new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners, roundedCorners2);

        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .b(R.mipmap.no_image)
                        .a(R.mipmap.no_image))
                .into(imageView);

    }

    /**
     * 加载左侧圆角图片
     */
    public static void loadRoundtopLeftBottom(Context mContext, final String url, final ImageView imageView) {
        // Same chain as loadRoundtopLeftRight, but built with 8 and the TOP_LEFT and BOTTOM_LEFT
        // corner types, and with no b or a call, so only the transformation is set.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation roundedCorners2 = new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners, roundedCorners2);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(imageView);

    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundShopAll(Context mContext, final String url, final ImageView imageView) {
        // Here the RoundedCornersTransformation gets no corner type argument, only 20 and 0, and
        // it follows new i(); b, a and l are set as well.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(20, 0);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .b(R.mipmap.no_image)
                        .a(R.mipmap.no_image)
                        .l()
                )
                .into(imageView);
    }

    public static void loadWeekShopAll(Context mContext, final String url, final ImageView imageView) {
        // Unlike the other MultiTransformation loaders, this one leaves out new i(), so the bitmap
        // goes through the corner transformation built with 10 and 0 alone.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(10, 0);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(roundedCorners);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .b(R.mipmap.no_image)
                        .a(R.mipmap.no_image)
                        .l()
                )
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundAll(Context mContext, final String url, final ImageView imageView) {
        // loadRoundAll, loadRoundBigAll and loadVideoBigAll share the new i() plus corner chain
        // with only b set. They differ in the value passed, 8 here and 24 in the other two, and
        // loadVideoBigAll also calls l before b.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(8, 0);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .b(R.mipmap.no_image))
                .into(imageView);

    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundBigAll(Context mContext, final String url, final ImageView imageView) {
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(24, 0);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .b(R.mipmap.no_image))
                .into(imageView);

    }


    public static void loadVideoBigAll(Context mContext, final String url, final ImageView imageView) {
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(24, 0);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .l()
                        .b(R.mipmap.no_image) )
                .into(imageView);

    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundDefault(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            // The only corner-transformation loader guarded by a null Context check; it matches
            // loadRoundAll except for icon_logo in b.
            RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(8, 0);
            MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners);
            Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .b(R.mipmap.icon_logo))
                    .into(imageView);

        }
    }

    /**
     * 加载圆角图片
     */
    public static void loadMasterRoundAll(Context mContext, final String url, final ImageView imageView) {
        // Same as loadRoundAll, but built with 6 and 0 and with no_image passed to a as well.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(6, 0);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<Bitmap>(new i(), roundedCorners);
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .b(R.mipmap.no_image)
                        .a(R.mipmap.no_image)
                )
                .into(imageView);

    }

    /**
     * loadPic, loadZJZ and loadHear build identical requests: ic_launcher for b, then g and l.
     */
    public static void loadPic(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.ic_launcher)
                            .g()
                            .l())
                    .into(imageView);

        }
    }

    public static void loadZJZ(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.ic_launcher)
                            .g()
                            .l())
                    .into(imageView);

        }
    }

    public static void loadZJZSize(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            // Same as loadZJZ, but with ic_zjz_size_default for b.
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.ic_zjz_size_default)
                            .g()
                            .l())
                    .into(imageView);

        }
    }

    public static void loadHear(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.ic_launcher)
                            .g()
                            .l())
                    .into(imageView);

        }
    }

    public static void loadHearCircle(Context mContext, final String url, final ImageView imageView) {
        if (mContext != null) {
            // Calls k where loadHear calls g; everything else matches.
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .b(R.mipmap.ic_launcher)
                            .k()
                            .l())
                    .into(imageView);

        }
    }


    /**
     * Holds the last decoded result. A call that fails with an I/O error clears it and returns
     * null.
     */
    private Bitmap bitmap; //得到的bitmap
    //加载网络图片
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        // MalformedURLException is an IOException, so a malformed url string also ends in the
        // catch below and yields null.
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            // connect and the read below block the calling thread until the body is downloaded, so
            // this method belongs off the main thread, where Android rejects network access.
            conn.connect();
            InputStream is = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // decodeStream returns null when the bytes are not a decodable image, so a successful
            // download can still give a null result.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLocalBitmap(File url) {
        // A missing or unopenable file gives null through FileNotFoundException, and undecodable
        // content gives null from decodeStream.
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载新图片
     */
    public static void loadNewImage(Context mContext, final String url,
                                    final ImageView imageView) {
        // An empty RequestOptions adds no settings, so this behaves like loadSplsh.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions())
                    .into(imageView);
        }
    }


    public static void loadRoundBanner(Context mContext, final String imageUrl, final ImageView imageView) {
        // Passes the single RoundedCornersTransformation, built with 20 and 0, straight to
        // bitmapTransform without MultiTransformation or new i(), and has no null Context check.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(20, 0);
        Glide.with(mContext)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(roundedCorners)
                        .b(R.mipmap.no_image)
                        .a(R.mipmap.no_image)
                        .l()
                        )
                .into(imageView);

    }
    // 改图片是为空 默认为空 不是默认图片
    public static void loadNoDefault(Context mContext, final String url, final ImageView imageView) {
        // Only g and l are set; no resource is given to b or a.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .g().l()
                            )
                    .into(imageView);

        }
    }


}
