package com.network;

public final class R {

    public static final class drawable {
        public static final int dialog_loading = 2131165372;
        public static final int loading_img = 2131165537;
        public static final int tips_dialog_bg = 2131165948;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int layout_net_loading_dialog = 2131427898;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755167;

        private string() {
        }
    }

    public static final class id {
        public static final int sv_gif = 2131232346;
        public static final int tips_dialog_ll = 2131232418;
        public static final int tips_dialog_msg = 2131232419;

        private id() {
        }
    }

    public static final class style {
        public static final int ActivityTranslucent = 2131820544;
        public static final int CustomDialog = 2131820784;
        public static final int CustomTipsDialog = 2131820786;
        public static final int DialogTransparent = 2131820791;

        private style() {
        }
    }

    public static final class xml {
        public static final int util_code_provider_paths = 2131951630;

        private xml() {
        }
    }
}
