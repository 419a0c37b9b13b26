package com.g.gysdk;

public final class R {
    public static final class anim {
        public static final int umcsdk_anim_loading = 2130772056;

        private anim() {
        }
    }

    public static final class attr {
        public static final int gtGif = 2130903547;
        public static final int gtGifViewStyle = 2130903548;
        public static final int gtPaused = 2130903549;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int gy_transparent_b = 2131165457;

        private drawable() {
        }
    }

    public static final class id {
        public static final int animate_surface_view = 2131230853;
        public static final int fr_nav = 2131231279;
        public static final int gy_e_login_bg_layout = 2131231315;
        public static final int gy_e_login_brand = 2131231316;
        public static final int gy_e_login_check = 2131231317;
        public static final int gy_e_login_logo = 2131231318;
        public static final int gy_e_login_main_layout = 2131231319;
        public static final int gy_e_login_nav_back = 2131231320;
        public static final int gy_e_login_nav_layout = 2131231321;
        public static final int gy_e_login_nav_title = 2131231322;
        public static final int gy_e_login_number_tv = 2131231323;
        public static final int gy_e_login_param_tv = 2131231324;
        public static final int gy_e_login_privacy_ll = 2131231325;
        public static final int gy_e_login_submit_gif = 2131231326;
        public static final int gy_e_login_submit_iv = 2131231327;
        public static final int gy_e_login_submit_layout = 2131231328;
        public static final int gy_e_login_submit_tv = 2131231329;
        public static final int gy_e_login_switch_tv = 2131231330;
        public static final int gy_e_login_web = 2131231331;
        public static final int gy_e_login_web_bg_layout = 2131231332;
        public static final int gy_pic_webview = 2131231333;

        private id() {
        }
    }

    public static final class layout {
        public static final int gy_activity_e_login = 2131427727;
        public static final int gy_activity_e_login_web = 2131427728;
        public static final int gy_e_login_nav = 2131427729;
        public static final int gy_pic_dialog = 2131427730;
        public static final int gy_progress_dialog = 2131427731;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755167;
        public static final int gt_one_login_description_number = 2131755360;
        public static final int gt_one_login_switch_tv = 2131755361;

        private string() {
        }
    }

    public static final class style {
        public static final int GtOneLoginTheme = 2131820804;
        public static final int gtWidget_GifView;
        public static final int gy_translationTheme = 2131821312;

        private style() {
        }

        static {
            gtWidget_GifView = 2131821311;
        }
    }

    public static final class styleable {
        public static final int[] gtCustomTheme = new int[]{2130903548};
        public static final int gtCustomTheme_gtGifViewStyle = 0;
        public static final int[] gtGifView = new int[]{2130903547, 2130903549};
        public static final int gtGifView_gtGif = 0;
        public static final int gtGifView_gtPaused = 1;

        private styleable() {
        }
    }
}
