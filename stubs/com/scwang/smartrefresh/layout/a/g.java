/*
 * Small working replacement of SmartRefreshLayout 1.x's RefreshHeader under its obfuscated name.
 */
package com.scwang.smartrefresh.layout.a;

public interface g {
}
