/*
 * Shows a list of three tappable text rows, and each row opens one terms document in a custom tab.
 * The SessionViewModel is scoped to the activity, so its state is shared with other screens in
 * that activity. On first composition the screen reports its name "TOS" to that model. A tap calls
 * getUrl, and the callback picks the tos entry by row position, marks a custom tab as showing,
 * then launches it. If no activity can handle the tab, the caught exception turns on a local flag
 * that shows the error dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.OpenCustomTab
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.FF0E432A_color
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeWebListScreen(
    navController: NavController,
    model: SessionViewModel = mavericksActivityViewModel(),
) {
    // The cast means this screen must be composed inside an Activity; any other Context type
    // throws ClassCastException here, before anything is drawn.
    val context = LocalContext.current as Activity
    // Starts empty; each tap sets it to the tapped row's document before the tab opens.
    var url by remember { mutableStateOf("") }
    // Destructured into the value and its setter; the same setter goes to the dialog and to every
    // catch block below.
    val (showChromeErrorDialog, loadShowChromeErrorDialog) = remember {
        mutableStateOf(false)
    }

    // The Unit key runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.setScreenName("TOS")
    }

    // The dialog is in the tree only while the flag is true; it gets the setter so it can change
    // the flag itself.
    if (showChromeErrorDialog) {
        ShowChromeErrorDialog(
            showDialog = showChromeErrorDialog,
            setShowDialog = loadShowChromeErrorDialog
        )
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
            TopBackBar(
                title = stringResource(id = R.string.settings_294__4_7_0__2_label),
                navController = navController,
            )
        }
    ) {
        // Background comes before padding(it), so white fills the whole area while the rows start
        // below the top bar's inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .clickable {
                        // Row position maps to list index: this first row reads tos[0] and the
                        // next two read tos[1] and tos[2], so tos must hold at least three
                        // entries.
                        model.getUrl { urlsinfo: SettingUrlsInfo ->
                            url = urlsinfo.tos[0].url

                            // The showing flag is set before openTab runs, so it is already true
                            // when the tab launches.
                            model.setShowingChromeTab(true)
                            try {
                                OpenCustomTab.openTab(
                                    context = context,
                                    url = url
                                )
                            } catch (e: ActivityNotFoundException) {
                                e.stackTrace
                                // Only ActivityNotFoundException is caught; setting the flag makes
                                // the next recomposition show ShowChromeErrorDialog.
                                loadShowChromeErrorDialog(true)
                            }

                        }
                    }
                    .fillMaxWidth()
                    .padding(
                        vertical = 17.dp,
                        horizontal = 28.dp
                    ),
                text = stringResource(id = R.string.settings_295__4_7_0__3_label),
                color = FF0E432A_color,
                fontSize = 15.sp,
            )

            Text(
                modifier = Modifier
                    .clickable {
                        // Same flow as the first row, using the second tos entry.
                        model.getUrl { urlsinfo: SettingUrlsInfo ->
                            url = urlsinfo.tos[1].url

                            model.setShowingChromeTab(true)
                            try {
                                OpenCustomTab.openTab(
                                    context = context,
                                    url = url
                                )
                            } catch (e: ActivityNotFoundException) {
                                e.stackTrace
                                // Same dialog path as the first row.
                                loadShowChromeErrorDialog(true)
                            }

                        }
                    }
                    .fillMaxWidth()
                    .padding(
                        vertical = 17.dp,
                        horizontal = 28.dp
                    ),
                text = stringResource(id = R.string.settings_296__4_7_0__4_label),
                color = FF0E432A_color,
                fontSize = 15.sp,
            )

            Text(
                modifier = Modifier
                    .clickable {
                        // Same flow again with tos[2], the last index this screen reads.
                        model.getUrl { urlsinfo: SettingUrlsInfo ->
                            url = urlsinfo.tos[2].url

                            model.setShowingChromeTab(true)
                            try {
                                OpenCustomTab.openTab(
                                    context = context,
                                    url = url
                                )
                            } catch (e: ActivityNotFoundException) {
                                e.stackTrace
                                // Same dialog path as the first row.
                                loadShowChromeErrorDialog(true)
                            }

                        }
                    }
                    .fillMaxWidth()
                    .padding(
                        vertical = 17.dp,
                        horizontal = 28.dp
                    ),
                text = stringResource(id = R.string.settings_297__4_7_0__5_label),
                color = FF0E432A_color,
                fontSize = 15.sp,
            )
        }
    }
}
