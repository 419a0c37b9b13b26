/*
 * Small working replacement of SmartRefreshLayout 1.x's RefreshFooter under its obfuscated name.
 */
package com.scwang.smartrefresh.layout.a;

public interface f {
}
