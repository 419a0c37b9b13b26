/*
 * Small working replacement of MagicIndicator's CommonNavigatorAdapter under its obfuscated name:
 * a() the title count, a(context, index) a title view, a(context) the indicator (or null).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class a_2 {
    public abstract int a();

    public abstract d_2 a(Context context, int index);

    public abstract c_2 a(Context context);
}
