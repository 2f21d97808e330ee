/*
 * Builds the help and terms rows of the settings screen, each a SettingItem given a click action,
 * an icon and a label. The FAQ row's action is a QuestionsClick object built from the same
 * arguments the section receives. The chat bot row logs an analytics event, then asks the session
 * view model for a URL and hands it a ChatBotUrlLoaded callback. The terms row logs its own event
 * and navigates inside the app.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingItem
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

/**
 * Settings rows for the help pages: the FAQ and the chat bot open in a custom tab with the URLs the
 * session fetches; a missing browser raises the Chrome error flag.
 */
@Composable
internal fun ColumnScope.ServiceSettingItems(
    sessionViewModel: SessionViewModel,
    list: ArrayList<SettingUrlsInfo>,
    settingUrl: MutableState<String>,
    activity: AppCompatActivity,
    setShowChromeErrorDialog: (Boolean) -> Unit,
) {
    SettingItem(
        QuestionsClick(sessionViewModel, list, settingUrl, activity, setShowChromeErrorDialog),
        R.drawable.ic_faq,
        R.string.settings_209__4_0_0__13_button,
    )
    SettingItem(
        {
            // The event is sent first, on every tap, before the URL request is made.
            sendAnalytics(FireBaseEvent.TapSettingsChatBot)
            // Nothing is opened here; getUrl receives a callback object carrying the list, the URL
            // holder, the activity and the dialog setter, so the work after the request happens in
            // that object.
            sessionViewModel.getUrl(
                ChatBotUrlLoaded(list, settingUrl, sessionViewModel, activity, setShowChromeErrorDialog)
            )
        },
        R.drawable.ic_question,
        R.string.settings_210__4_0_0__14_button,
    )
}

/**
 * The row that opens the list of terms and policies.
 */
@Composable
internal fun ColumnScope.LanguageSettingItem(navController: NavController) {
    SettingItem(
        {
            sendAnalytics(FireBaseEvent.TapSettingsTOS)
            // Navigation stays inside the app, going to the main route of the web view list rather
            // than to a browser.
            navController.navigate(HomeRoute.HomeWebViewList.mainRoute)
        },
        R.drawable.ic_terms,
        R.string.settings_212__4_0_0__16_button,
    )
}
