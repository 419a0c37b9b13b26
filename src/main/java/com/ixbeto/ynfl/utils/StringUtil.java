/*
 * Small string helpers for amounts, colours, URL decoding and blank checks.
 */
package com.ixbeto.ynfl.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;

public class StringUtil {
    /** amount without trailing zeros, e.g. 12.50 -> "12.5", 3.0 -> "3" */
    public static String digitCash(double value) {
        // Going through the decimal string avoids binary noise. toPlainString shows 100.0 as "100"
        // instead of the 1E+2 that stripTrailingZeros alone would print.
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    public static String digitCash(String value) {
        try {
            return digitCash(Double.parseDouble(value));
        } catch (RuntimeException e) {
            // Null or non-numeric text is returned unchanged.
            return value;
        }
    }

    /** an RGB int as six hex digits, for "#" + toHex(c) */
    public static String toHex(int color) {
        // The mask drops alpha: 0xFF336699 gives "336699".
        return String.format("%06X", color & 0xFFFFFF);
    }

    /** URL-decodes a link the server sends encoded */
    public static String decode(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    public static boolean isBlank(String s) {
        // True for null, empty or whitespace-only text.
        return TextUtils.isEmpty(s) || s.trim().isEmpty();
    }
}
