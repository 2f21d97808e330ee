/*
 * Shows the unread-marking setting as a list of radio buttons and writes the user's pick back
 * through UnreadSettingViewModel. The screen reads unreadSetting from the activity-scoped view
 * model; on first composition it records the screen name on SessionViewModel and asks for the
 * stored setting to be loaded. Each tap calls updateUnreadSetting, and the selected mark moves
 * only when the view model's state changes after saving.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.TextRadioButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingSection
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Settings screen for how unread transactions are marked: one radio button per setting, saved as
 * soon as it is chosen.
 */
@Composable
fun UnreadSettingScreen(
    navController: NavController,
    unreadSettingViewModel: UnreadSettingViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    // Null until fetchUnreadSetting has stored a value, so on the first frames no radio button is
    // selected.
    val unreadSetting by unreadSettingViewModel.collectAsState(UnreadSettingViewModel.State::unreadSetting)

    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("UnreadSetting")
        unreadSettingViewModel.fetchUnreadSetting()
    }

    Scaffold(
        modifier = Modifier
            .systemBarsPadding(false)
            .background(Color.White),
        topBar = { TopBackBar(stringResource(R.string.unread_setting_title), navController) },
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 20.dp, vertical = 24.dp)
        ) {
            SettingSection(title = R.string.unread_setting_subtitle) {
                // Buttons appear in the order of UNREAD_SETTING_LABELS; selected compares by
                // equality, so at most one button is marked.
                UNREAD_SETTING_LABELS.forEach { (setting, label) ->
                    TextRadioButton(
                        selected = unreadSetting == setting,
                        title = stringResource(label),
                        modifier = Modifier.fillMaxWidth(),
                        padding = PaddingValues(top = 8.dp, bottom = 8.dp),
                        onSelected = { unreadSettingViewModel.updateUnreadSetting(setting) }
                    )
                }
            }
        }
    }
}

/**
 * Pairs each UnreadSetting with its label resource; a setting absent from this list gets no
 * button, and the list order is the on-screen order.
 */
private val UNREAD_SETTING_LABELS = listOf(
    UnreadSetting.DO_NOT_SHOW to R.string.unread_setting_do_not_show,
    UnreadSetting.SHOW_AND_AUTOMATICALLY_READ to R.string.unread_setting_show_and_automatically_read,
    UnreadSetting.SHOW_AND_MANUAL_READ to R.string.unread_setting_show_and_manual_read,
)
