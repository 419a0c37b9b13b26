/*
 * Small working replacement of SmartRefreshLayout 1.x's RefreshLayout under its obfuscated name j
 * (the type the layout hands to its listeners; it is also each of the other two RefreshLayout names).
 */
package com.scwang.smartrefresh.layout.a;

public interface j extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
