package jp.pellazo.jp_bank.Yuchorecoapp.model.session

/**
 * Screen enum for where user is stopped by work in progress.
 *
 * Unknown screen names resolve to [NONE].
 */
enum class WipScreen(val screenName: String) {
    TWO_FA_MAIL_ADDRESS_CHANGE("mailAddressChange"),
    TWO_FA_PASSWORD_CHANGE("pWChangeTwoFactor"),
    TWO_FA_LOGIN("login"),
    SETUP_PIN_CODE("setupPinCode"),
    /**
     * NONE means no interrupted screen and is the UserSession default.
     */
    NONE("");

    companion object {
        fun from(screenName: String): WipScreen {
            // An empty or unmatched name falls back to NONE; the empty string also matches NONE's
            // own screenName directly.
            return values().find { it.screenName == screenName } ?: NONE
        }
    }
}
