package com.ixbeto.ynfl.callback;

/** what the main tabs ask of their host activity */
public interface MainActivityCallback {
    /** shows the tab at this position */
    void switchTab(int position);

    /** back pressed on the main screen: a second press within two seconds exits */
    void handleBackPress();
}
