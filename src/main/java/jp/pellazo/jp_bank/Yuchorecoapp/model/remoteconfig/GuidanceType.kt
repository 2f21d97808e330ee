/*
 * Lists the guidance kinds the app recognises, each tied to a lowercase string id; fromId searches
 * the entries linearly and returns null for an unknown string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

enum class GuidanceType(val id: String) {
    ONBOARDING_REGISTER_EMAIL("onboarding_register_email"),
    ONBOARDING_REGISTER_PASSWORD("onboarding_register_password"),
    HOME_ACCOUNT_INIT("home_account_init"),
    HOME_ACCOUNT_INIT2("home_account_init2"),
    HOME_MONTH_OR_CATEGORIES_INIT2("home_month_or_categories_init2"),
    HOME_CATEGORY_INIT2("home_categories_init2"),
    HOME_MONTH_INIT2("home_month_init2");

    companion object {
        /**
         * Matching uses the string, not the constant name, so HOME_CATEGORY_INIT2 is found by
         * "home_categories_init2".
         */
        fun fromId(id: String) = values().find { it.id == id }
    }
}
