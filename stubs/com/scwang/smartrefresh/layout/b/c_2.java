/*
 * Small working replacement of SmartRefreshLayout 1.x's SpinnerStyle under its obfuscated name
 * (a = Translate, the one style the code uses).
 */
package com.scwang.smartrefresh.layout.b;

public enum c_2 {
    a
}
