/*
 * Stand-in for the generated R class of the in-house library module com.belralix.library, whose
 * resources are not part of this tree: the constants the Kotlin code reads, pointing at the app's
 * resources of the same names.
 */
package com.belralix.library;

public final class R {
    public static final class layout {
        public static final int baseres_toast_layout = com.ixbeto.ynfl.R.layout.baseres_toast_layout;
    }

    public static final class id {
        public static final int message = com.ixbeto.ynfl.R.id.message;
    }
}
