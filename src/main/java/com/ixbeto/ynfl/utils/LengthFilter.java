/*
 * Caps an editable text at mMax characters, trimming typed or pasted input and showing a toast
 * when nothing more fits.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

public class LengthFilter implements InputFilter {
    //最大字数
    private final int mMax;
    private Context context;

    public LengthFilter(int max, Context context) {
        mMax = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //设置要保留的字符位数
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            ToastUtils.showShort("字数不能超过" + mMax);
            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            //实现剪切后，需要多剪一位，避免emoji被截断，emoji是两个字符，在Unicode中称为代理字符
            keep = keep + start;
            // With keep 1 and an emoji first in source, dropping its high surrogate leaves
            // nothing, so "" is returned.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }


    public int getMax() {
        return mMax;
    }
}
