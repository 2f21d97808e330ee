package jp.pellazo.jp_bank.Yuchorecoapp.app;

public final class R {

    public static final class bool {

        public static final int isLightMode = 2131034117;

        private bool() {
        }
    }

    public static final class color {

        public static final int tlv_colors_primary_100 = 2131100282;

        public static final int tlv_colors_secondary_10 = 2131100283;

        public static final int tlv_colors_secondary_100 = 2131100284;

        public static final int tlv_colors_secondary_110 = 2131100285;

        public static final int tlv_colors_secondary_20 = 2131100286;

        public static final int tlv_colors_secondary_30 = 2131100287;

        public static final int tlv_colors_secondary_40 = 2131100288;

        public static final int tlv_colors_secondary_5 = 2131100289;

        public static final int tlv_colors_secondary_70 = 2131100290;

        public static final int tlv_colors_secondary_80 = 2131100291;

        public static final int tlv_colors_system_black = 2131100292;

        public static final int tlv_colors_system_white = 2131100293;

        public static final int tlv_colors_tertiary_attention_100 = 2131100294;

        public static final int tlv_colors_white = 2131100295;

        public static final int tlv_colors_white_0 = 2131100296;

        public static final int white = 2131100301;

        public static final int black = 2131099682;

        public static final int finger_print_blue = 2131099754;

        public static final int finger_print_gray = 2131099755;

        public static final int green = 2131099759;

        public static final int ic_launcher_background = 2131099762;

        public static final int purple_200 = 2131100260;

        public static final int purple_500 = 2131100261;

        public static final int purple_700 = 2131100262;

        public static final int teal_200 = 2131100275;

        public static final int teal_700 = 2131100276;

        public static final int tlv_colors_black = 2131100277;

        public static final int tlv_colors_category_large = 2131100278;

        public static final int tlv_colors_category_medium = 2131100279;

        public static final int tlv_colors_category_small = 2131100280;

        public static final int tlv_colors_category_undefined = 2131100281;

        private color() {
        }
    }

    public static final class drawable {

        public static final int ic_home = 2131230928;

        public static final int ic_home_fill = 2131230929;

        public static final int ic_icon_creditcard = 2131230932;

        public static final int ic_income_expenses = 2131230934;

        public static final int ic_income_expenses_fill = 2131230935;

        public static final int ic_launcher_foreground = 2131230940;

        public static final int ic_notification = 2131230955;

        public static final int ic_notification_big_in_message = 2131230956;

        public static final int ic_notification_big_pay_message = 2131230957;

        public static final int ic_notification_fill = 2131230958;

        public static final int ic_notification_unread = 2131230961;

        public static final int ic_salary = 2131230970;

        public static final int ic_settings = 2131230972;

        public static final int ic_settings_fill = 2131230973;

        public static final int ic_splash_logo = 2131230976;

        public static final int ic_tlv_logo = 2131230980;

        public static final int splash_background = 2131231059;

        private drawable() {
        }
    }

    public static final class id {

        public static final int imageView1 = 2131296491;

        public static final int splash_logo = 2131296665;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_splash = 2131492892;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131623936;

        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int project_id = 2131821151;

        public static final int app_name = 2131820572;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820590;

        public static final int default_web_client_id = 2131820720;

        public static final int gcm_defaultSenderId = 2131820749;

        public static final int google_api_key = 2131820753;

        public static final int google_app_id = 2131820754;

        public static final int google_crash_reporting_api_key = 2131820755;

        public static final int google_storage_bucket = 2131820756;

        public static final int leak_canary_display_activity_label = 2131820872;

        public static final int leak_canary_name = 2131820873;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_MyApplication = 2131886665;

        private style() {
        }
    }

    public static final class xml {

        public static final int data_extraction_rules = 2132017152;

        public static final int full_backup_rules = 2132017153;

        public static final int remote_config_defaults = 2132017155;

        public static final int remote_config_setting_url_defaults = 2132017159;

        private xml() {
        }
    }

    private R() {
    }
}
