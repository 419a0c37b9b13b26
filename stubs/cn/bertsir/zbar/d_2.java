/*
 * Stand-in for zbar's scanner config QrConfig and its Builder, under the obfuscated names the app calls
 * (the camera scanner can't run here): the builder takes the calls; the parameters are the scanner screen's
 * looks, unused.
 */
package cn.bertsir.zbar;

/**
 * Every builder method ignores its argument and returns the same builder, and a() gives a config
 * that holds no settings, unlike zbar's QrConfig.Builder, whose setters record the scanner
 * settings on the config it builds.
 */
public class d_2 {

    public static class a_2 {

        public a_2 a(String v) {
            return this;
        }

        public a_2 b(String v) {
            return this;
        }

        public a_2 c(String v) {
            return this;
        }

        public a_2 d(String v) {
            return this;
        }

        public a_2 a(int v) {
            return this;
        }

        public a_2 b(int v) {
            return this;
        }

        public a_2 c(int v) {
            return this;
        }

        public a_2 d(int v) {
            return this;
        }

        public a_2 e(int v) {
            return this;
        }

        public a_2 f(int v) {
            return this;
        }

        public a_2 g(int v) {
            return this;
        }

        public a_2 h(int v) {
            return this;
        }

        public a_2 i(int v) {
            return this;
        }

        public a_2 j(int v) {
            return this;
        }

        public a_2 k(int v) {
            return this;
        }

        public a_2 l(int v) {
            return this;
        }

        public a_2 a(boolean v) {
            return this;
        }

        public a_2 b(boolean v) {
            return this;
        }

        public a_2 c(boolean v) {
            return this;
        }

        public a_2 d(boolean v) {
            return this;
        }

        public a_2 e(boolean v) {
            return this;
        }

        public a_2 f(boolean v) {
            return this;
        }

        public a_2 g(boolean v) {
            return this;
        }

        public a_2 h(boolean v) {
            return this;
        }

        public a_2 i(boolean v) {
            return this;
        }

        public a_2 j(boolean v) {
            return this;
        }

        public a_2 k(boolean v) {
            return this;
        }

        public a_2 l(boolean v) {
            return this;
        }

        public a_2 m(boolean v) {
            return this;
        }

        public a_2 n(boolean v) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
