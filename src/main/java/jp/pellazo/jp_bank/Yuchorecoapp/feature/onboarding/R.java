package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding;

public final class R {
    private R() { }

    public static final class drawable {
        private drawable() { }
        public static final int ic_baseline_lock_24 = 2131230892;
    }

    public static final class integer {
        private integer() { }
        public static final int value_3 = 2131361869;
        public static final int value_9 = 2131361870;
    }

    public static final class xml {
        private xml() { }
        public static final int remote_config_setting_prohibited_domains = 2132017158;
    }
}
