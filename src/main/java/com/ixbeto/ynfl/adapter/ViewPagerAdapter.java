/*
 * Pages a fixed list of prebuilt views inside a dialog. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. isViewFromObject then
 * matches views to pages by identity.
 */
package com.ixbeto.ynfl.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Dialog dialog;

    public ViewPagerAdapter(List<View> views, Dialog dialog) {
        this.views = views;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    // 移除页面；已无页面时关闭对话框
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if (position == 0 && views.size() == 0) {
            dialog.dismiss();
        } else if (position == views.size()) {
            container.removeView(views.get(position - 1));

        } else {
            container.removeView(views.get(position));
        }
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged rebuilds
     * all pages from views.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
