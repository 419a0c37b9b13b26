/*
 * Stand-in for China Mobile's one-click login SDK AuthRegisterViewConfig (a custom view for the carrier
 * auth page, which can't run here, so the view is never shown).
 */
package com.cmic.sso.sdk;

import android.view.View;

public class AuthRegisterViewConfig {

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
