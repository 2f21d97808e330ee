/*
 * Renders the Mt link details screen: a top bar with a back arrow, an illustration picked by
 * screen height, and a bordered bottom panel holding one action button. On first composition it
 * asks the view model to fetch the user. Whenever the view model holds dialog content, it shows an
 * alert dialog. The button handler combines the fetched user, the interactor's login status, the
 * handler's link-success flag and the "fromSetting" argument to choose one of four flows: vault,
 * account settings, authorization or onboarding.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.OnScopeButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState

/**
 * Both view models default to activity-scoped Mavericks instances, so their state is shared with
 * other screens hosted by the same activity rather than reset per screen.
 */
@ExperimentalMaterial3Api
@Composable
fun MoneyTreeDetailsScreen(
    navHostController: NavController,
    arguments: Bundle?,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    mtLinkDetailsViewModel: MtLinkDetailsViewModel = mavericksActivityViewModel(),
) {
    val mtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    // Read on each recomposition rather than observed, so the button lambda sees the login status
    // as of the last recomposition.
    val loggedIn = mtLinkInteractor.isLoggedIn()
    val state = mtLinkDetailsViewModel.collectAsState(MtLinkDetailsViewModel.State::user)
    // A null bundle yields false, and getBoolean also returns false when the key is absent.
    val fromSetting = arguments?.getBoolean("fromSetting") ?: false
    val dialogContent = mtLinkDetailsViewModel.collectAsState(MtLinkDetailsViewModel.State::dialogContent)
    val mtHandler = LocalMtHandlerProvider.current
    // Kept as Compose State so the click handler reads the current flag at click time, not a value
    // captured earlier.
    val isMtLinkConnectionSuccess = mtHandler.isLinkConnectionSuccess.collectAsState()
    // Falls back to the placeholder address while the user is not loaded or has no mtEmail; the
    // same literal is reused below as the onboarding fallback.
    val mtEmail = state.value?.mtEmail ?: "example@example.com"
    val blankMail = "example@example.com"
    val scope = rememberCoroutineScope()
    // Keyed on the view model instance, so the fetch runs once when the screen enters composition
    // and again only if a different view model is supplied.
    LaunchedEffect(key1 = mtLinkDetailsViewModel) {
        mtLinkDetailsViewModel.fetchUser()
    }
    // The dialog stays visible while dialogContent is non-null; dismissing clears it, which
    // removes the dialog on the next recomposition.
    dialogContent.value?.let { dcc ->
        AppAlertDialog(
            onDismiss = { mtLinkDetailsViewModel.clearDialogContent() },
            content = dcc
        )
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            SmallTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.Rounded.ArrowBackIosNew,
                            contentDescription = ""
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white,
                    navigationIconContentColor = tlv_colors_secondary_110
                )
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = tlv_colors_secondary_20,
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp
                        )
                    )
                    .background(tlv_colors_white)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                OnScopeButton(
                    text = stringResource(id = R.string.mtLink_120__1_5_0__5_button),
                    coroutineScope = scope
                ) {
                    // Set before any branching, so it takes effect even when the handler returns
                    // early below.
                    sessionViewModel.setMtAuthenticationState(true)
                    // If the user has not loaded yet, the press only requests user data and does
                    // not navigate; a second press is needed once state arrives.
                    if (state.value == null) {
                        mtLinkDetailsViewModel.getUserDataForPreference()
                    }else {
                        if (loggedIn) {
                            // When logged in, continuing requires either the link-success flag or
                            // a Connected user. For example, flag false with mtConnection
                            // Disconnected returns here and nothing opens.
                            if ((isMtLinkConnectionSuccess.value || state.value?.mtConnection == MtConnectionState.Connected).not()) return@OnScopeButton
                            // Entering from settings opens account settings for mtEmail; any other
                            // entry opens the vault.
                            if (fromSetting.not()) {
                                mtLinkInteractor.showVault(null)
                            } else {
                                mtLinkInteractor.showMtAccountSettings(mtEmail)
                            }
                        } else {
                            // The tag records which entry point started authorization or
                            // onboarding.
                            val tag =
                                if (fromSetting) MtAuthorizationTag.SETTING else MtAuthorizationTag.LIST
                            // A known connection, either Connected or Disconnected, goes straight
                            // to authorization. Any other mtConnection value, including null,
                            // takes the onboarding path instead.
                            if (state.value?.mtConnection == MtConnectionState.Connected ||
                                state.value?.mtConnection == MtConnectionState.Disconnected
                            ) {
                                mtLinkInteractor.showAuthorization(mtEmail, false, tag)
                            } else {
                                // The analytics event fires only on this onboarding path.
                                sendAnalytics(FireBaseEvent.MTAccountInitial)
                                // Onboarding prefers getAvailableEmail() and falls back to the
                                // placeholder when that returns null.
                                mtLinkInteractor.showOnboarding(
                                    state.value?.getAvailableEmail() ?: blankMail,
                                    tag
                                )
                                // Only the onboarding branch removes this screen from the back
                                // stack; the other flows leave it in place underneath.
                                navHostController.popBackStack()
                            }
                        }
                    }
                }
            }
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Screens shorter than 700 dp get the _sp drawable; for example, heightDp 640 selects
            // ic_mt_link_details_sp, while 800 selects ic_mt_link_details.
            val src =
                if (WindowInfo.heightDp.value < 700) R.drawable.ic_mt_link_details_sp else R.drawable.ic_mt_link_details
            Column(
                Modifier.fillMaxSize()
            ) {
                // weight(1f) gives this box all remaining height in the column, and BottomCenter
                // anchors the image to the bottom, so any spare space appears above it.
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .background(tlv_colors_white), contentAlignment = Alignment.BottomCenter
                ) {
                    // FillWidth scales the image to the full width while keeping its aspect ratio,
                    // so its height follows the screen width.
                    Image(
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                        painter = painterResource(id = src),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}
