/*
 * Carries five optional link strings mapped from the JSON keys faq, terms_of_service,
 * privacy_policy, license and chatbot, with two prebuilt instances in the companion.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingUrls(
    @Json(name = "faq") val faq: String?,
    @Json(name = "terms_of_service") val termsOfService: String?,
    @Json(name = "privacy_policy") val privacyPolicy: String?,
    @Json(name = "license") val license: String?,
    @Json(name = "chatbot") val chatBot: String?
) {
    companion object {
        /**
         * All fields are null; being a data class, it equals what the adapter reads from an object
         * that has none of the five keys.
         */
        val EMPTY =
            SettingUrls(null, null, null, null, null)

        /**
         * Fixed links with every field filled in.
         */
        val DEFAULT =
            SettingUrls(
                faq = "https://faq.bank.example/faq_list.html?page=1&category=258",
                termsOfService = "https://www.bank.example/app/app_records/kiyaku.html",
                privacyPolicy = "https://www.bank.example/policy/privacy/pcy_prv_statement.html",
                license = "https://www.bank.example/app/app_records/license.html",
                chatBot = "https://supportbot-admin.userlocal.jp/pages/YOUR_CHATBOT_PAGE_ID"
            )
    }
}
