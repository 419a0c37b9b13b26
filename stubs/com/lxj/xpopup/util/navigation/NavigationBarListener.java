/*
 * Small working replacement of XPopup's NavigationBarListener, for the first commit's NavigationBarObserver.
 */
package com.lxj.xpopup.util.navigation;

public interface NavigationBarListener {
    void onNavigationBarChanged(boolean show);
}
