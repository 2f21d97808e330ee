package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int remote_config_defaults = 2132017155;
        public static final int remote_config_home_prohibited_domains = 2132017156;
        public static final int remote_config_notifications_defaults = 2132017157;
        public static final int remote_config_setting_url_defaults = 2132017159;
        public static final int remote_config_setting_url_defaults_backup = 2132017160;

        private xml() {
        }
    }

    public static final class color {
        public static final int black = 2131099682;
        public static final int gray = 2131099758;
        public static final int lightGray = 2131099763;
        public static final int white = 2131100301;

        private color() {
        }
    }

    public static final class style {
        public static final int Theme_YuchoApp = 2131886667;
        public static final int Theme_YuchoApp_AppBarOverlay = 2131886668;
        public static final int Theme_YuchoApp_NoActionBar = 2131886669;
        public static final int Theme_YuchoApp_PopupOverlay = 2131886670;

        private style() {
        }
    }
}
