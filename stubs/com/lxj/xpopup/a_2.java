/*
 * Small working replacement of XPopup under its obfuscated name a_2: a_3 is XPopup.Builder.
 */
package com.lxj.xpopup;

import android.content.Context;

public class a_2 {
    public static class a_3 extends XPopup.Builder {
        public a_3(Context context) {
            super(context);
        }
    }
}
