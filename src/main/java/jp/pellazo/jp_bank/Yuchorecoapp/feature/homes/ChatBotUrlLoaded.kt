/*
 * Callback that opens the chat bot page in a custom tab when a SettingUrlsInfo arrives, keeping
 * the newest result at the front of the shared urls list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.content.ActivityNotFoundException

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState

import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.OpenCustomTab
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

class ChatBotUrlLoaded(
    private val urls: MutableList<SettingUrlsInfo>,
    private val url: MutableState<String>,
    private val sessionViewModel: SessionViewModel,
    private val activity: AppCompatActivity,
    private val loadShowChromeErrorDialog: (Boolean) -> Unit
) : (SettingUrlsInfo) -> Unit {
    override fun invoke(it: SettingUrlsInfo) {
        // A null or empty chatBotUrl skips the update, so the tab opens whatever url.value already
        // holds.
        if (it.chatBotUrl.isNullOrEmpty().not()) {
            urls.add(0, it)
            url.value = urls[0].chatBotUrl.toString()
        }
        sessionViewModel.setShowingChromeTab(true)
        try {
            OpenCustomTab.openTab(activity, url.value)
        } catch (e: ActivityNotFoundException) {
            e.stackTrace
            // When no activity can handle the tab, the error dialog is shown through the callback
            // instead.
            loadShowChromeErrorDialog(true)
        }
    }
}
