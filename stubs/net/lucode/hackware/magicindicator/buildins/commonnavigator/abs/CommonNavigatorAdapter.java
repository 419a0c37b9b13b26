/*
 * Small working replacement of MagicIndicator's CommonNavigatorAdapter (real names over the
 * obfuscated a_2 the navigator reads).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

/**
 * Unlike MagicIndicator's adapter, this stub has no notifyDataSetChanged or data set observer, so
 * a change appears only when the navigator rebuilds itself.
 */
public abstract class CommonNavigatorAdapter extends a_2 {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    @Override
    public int a() {
        return getCount();
    }

    @Override
    public d_2 a(Context context, int index) {
        return getTitleView(context, index);
    }

    @Override
    public c_2 a(Context context) {
        return getIndicator(context);
    }
}
