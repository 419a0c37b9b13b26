/*
 * Small working replacement of BigImageViewPager's ImagePreview (obfuscated `cc.shinichi.library.a`)
 * under the names the code uses: a() the instance, a(context), a(index), a(image urls or paths),
 * a(showDownButton), A() start. Start shows the images full screen in a dialog, one page each,
 * from the index; a tap closes it. Glide loads the images; no download button is offered.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(Context context) {
        this.context = context;
        return this;
    }

    public a_2 a(int index) {
        this.index = index;
        return this;
    }

    public a_2 a(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /** setShowDownButton */
    public a_2 a(boolean showDownButton) {
        return this;
    }

    /** start */
    public void A() {
        if (context == null || images.isEmpty()) return;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<String> urls = images;
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext()).load(urls.get(position)).into(image);
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(index, urls.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
        context = null;
    }
}
