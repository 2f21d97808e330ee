/*
 * Settings-screen link targets read through a Moshi-generated adapter. They are an optional FAQ
 * link, a required list of links under "tos", and an optional chatbot URL under "chatboturl".
 * DEFAULT supplies a ready-made instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 設定画面の遷移先URL情報。[DEFAULT] は既定値
 */
@JsonClass(generateAdapter = true)
data class SettingUrlsInfo(
    @Json(name = "faq") val faq: DataUrlInfo?,
    @Json(name = "tos") val tos: List<DataUrlInfo>,
    @Json(name = "chatboturl") val chatBotUrl: String?
) {
    companion object {
        /**
         * Created once with the companion object. Its FAQ entry has an empty title, and its tos
         * list holds ids 2 to 4 in list order.
         */
        val DEFAULT = SettingUrlsInfo(
            faq = DataUrlInfo(1, "", "https://faq.sample-finance.example/faq_list.html?page=1&category=258"),
            tos = listOf(
                DataUrlInfo(2, "利用規約", "https://www.sample-finance.example/app/terms.html"),
                DataUrlInfo(3, "プライバシーポリシー", "https://www.sample-finance.example/policy/privacy.html"),
                DataUrlInfo(4, "ソフトウェアライセンス", "https://www.sample-finance.example/app/license.html")
            ),
            chatBotUrl = "https://supportbot-admin.userlocal.jp/pages/CHATBOT_PAGE_ID"
        )
    }
}
