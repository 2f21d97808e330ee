/*
 * Click handler for the settings questions row: it logs an analytics tap, asks the session view
 * model for URLs, then opens the resulting FAQ page in a custom tab, showing the error dialog when
 * no activity can handle it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.content.ActivityNotFoundException

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState

import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.OpenCustomTab
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

class QuestionsClick(
    private val sessionViewModel: SessionViewModel,
    private val urls: MutableList<SettingUrlsInfo>,
    private val url: MutableState<String>,
    private val activity: AppCompatActivity,
    private val loadShowChromeErrorDialog: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        sendAnalytics(FireBaseEvent.TapSettingsQuestions)
        sessionViewModel.getUrl {
            // Only a result with a non-empty chatBotUrl is stored at index 0; url.value then takes
            // that entry's faq URL, otherwise the previous value is reopened.
            if (it.chatBotUrl.isNullOrEmpty().not()) {
                urls.add(0, it)
                url.value = urls[0].faq?.url.toString()
            }
            sessionViewModel.setShowingChromeTab(true)
            try {
                OpenCustomTab.openTab(activity, url.value)
            } catch (e: ActivityNotFoundException) {
                e.stackTrace
                loadShowChromeErrorDialog(true)
            }
        }
    }
}
