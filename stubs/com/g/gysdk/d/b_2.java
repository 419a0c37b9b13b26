/*
 * Stand-in for the GY SDK's auth-page theme ELoginThemeConfig and its Builder, under the obfuscated names
 * the app calls (the carrier login and its auth page can't run here): the builder takes the calls and
 * builds an empty theme; the parameters are the app's layout values, unused.
 */
package com.g.gysdk.d;

import android.graphics.Typeface;

public class b_2 {

    /**
     * Every setter here ignores its arguments and returns the builder, and bs() gives a theme that
     * holds none of those values. The SDK's builder keeps these values to lay out its auth page.
     */
    public static class a_2 {

        public a_2 a(int v1, int v2, boolean v3) {
            return this;
        }

        public a_2 a(int v1, int v2, boolean v3, boolean v4) {
            return this;
        }

        public a_2 a(String v1, int v2, int v3, boolean v4, String v5, int v6, int v7) {
            return this;
        }

        public a_2 a(Typeface v1, Typeface v2) {
            return this;
        }

        public a_2 a(String v1, int v2, int v3, boolean v4, int v5) {
            return this;
        }

        public a_2 a(String v1, int v2, int v3, boolean v4, int v5, int v6, int v7) {
            return this;
        }

        public a_2 a(int v1, int v2, int v3, int v4, int v5) {
            return this;
        }

        public a_2 b(String v1, int v2, int v3, boolean v4, int v5, int v6, int v7) {
            return this;
        }

        public a_2 a(Typeface v1) {
            return this;
        }

        public a_2 a(String v1, int v2, int v3, int v4, int v5, int v6) {
            return this;
        }

        public a_2 a(String v1, int v2, int v3) {
            return this;
        }

        public a_2 b(int v1, int v2, int v3, int v4, int v5) {
            return this;
        }

        public a_2 b(Typeface v1) {
            return this;
        }

        public a_2 a(int v1, int v2, int v3, int v4) {
            return this;
        }

        public a_2 a(String v1, String v2, boolean v3, int v4, int v5) {
            return this;
        }

        public a_2 a(int v1, int v2, int v3) {
            return this;
        }

        public a_2 b(Typeface v1, Typeface v2) {
            return this;
        }

        public a_2 a(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8,
                     String v9, String v10, String v11, String v12) {
            return this;
        }

        public a_2 a(boolean v1) {
            return this;
        }

        public a_2 b(boolean v1) {
            return this;
        }

        public a_2 a(String v1) {
            return this;
        }

        public b_2 bs() {
            return new b_2();
        }
    }
}
