/*
 * Small working replacement of AndPermission's Action (obfuscated `a`) under the name the code
 * uses: onAction(data) gets the granted or denied permissions.
 */
package com.yanzhenjie.permission;

public interface a_2<T> {
    void onAction(T data);
}
