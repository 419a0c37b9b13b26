/*
 * Builds a signing string from a map's entries sorted by key, and hashes text with MD5Utils.
 */
package com.ixbeto.ynfl.utils;

import java.util.Map;
import java.util.TreeMap;

/** request signing: sorted key=value pairs, then MD5 */
public class MapToString {
    /** "k1=v1&k2=v2" in key order */
    public static String buildSign(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in String order and leaves the caller's map untouched. For
        // example, {b=2, a=1} gives "a=1&b=2". A null value prints as "null".
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public static String encode(String text) {
        return MD5Utils.MD5Encode(text);
    }
}
