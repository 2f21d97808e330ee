/*
 * Shows a settings screen with four notification switches and keeps them in step with a Mavericks
 * view model and a session view model. A switch tap updates the view model state at once and
 * raises a flag for that switch. A later composition turns one raised flag into an
 * enableNotificationSet request, and the shared isRequested guard holds back further requests
 * until the view model reports isUpdated. Server data loaded by syncNotificationData is copied
 * into the switch states on isUpdated and then cleared. When push or system notifications are off,
 * the switches are disabled and a banner is shown, and a dialog case opens the app's system
 * settings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.provider.Settings
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSettings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.launchActivitySystems
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import timber.log.Timber

/**
 * Both view models default to activity-scoped instances, so their state is shared with any other
 * screen of the same activity that asks for them. Most logic sits directly in the composable body
 * and reruns on every recomposition, so each if block resets its own trigger in the same pass so
 * that it acts once per change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSetScreen(
    navController: NavController,
    notificationSetViewModel: NotificationSetViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    val credit by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::credit)
    val salary by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::salary)
    val threeLess by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::lessThree)
    val three by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::three)
    val isUpdated by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::isUpdated)
    val notificationData by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::notificationResponseDataList)
    val dialogContent by notificationSetViewModel.collectAsState(NotificationSetViewModel.State::dialogContent)
    // Each is* flag marks a switch tap whose value has not been sent yet. remember keeps these
    // flags across recompositions, but not after the screen leaves composition.
    val (isCredit, loadIsCredit) = remember { mutableStateOf(false) }
    val (isSalary, loadIsSalary) = remember { mutableStateOf(false) }
    val (isLessThree, loadIsLessThree) = remember { mutableStateOf(false) }
    val (isThree, loadIsThree) = remember { mutableStateOf(false) }
    // The destructured isActive is the value read at the start of this pass, so a change made by
    // loadIsActive below shows only from the next recomposition.
    val (isActive, loadIsActive) = remember { mutableStateOf(true) }
    val (isLoadingExit, loadExit) = remember { mutableStateOf(false) }
    // isRequested is kept as a State object rather than destructured, so a write in one block is
    // seen by the later blocks in the same pass.
    val isRequested = remember { mutableStateOf(false) }
    val isPushEnabled by sessionViewModel.collectAsState(SessionViewModel.State::isPushNotification)
    val context = LocalContext.current
    // This is read fresh on each composition but is not Compose state, so a change in system
    // settings shows only when something else triggers a recomposition.
    val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // The screen is active only when both the session's push setting and the system permission are
    // on. If either is off, every switch is disabled and the banner appears.
    if (isPushEnabled && areNotificationsEnabled) {
        loadIsActive(true)
    } else {
        loadIsActive(false)
    }

    // While the exit flag handed to the top bar is true, the notification data is cleared on every
    // recomposition.
    if (isLoadingExit) {
        notificationSetViewModel.clearNotificationData()
    }
    // isUpdated ends the request in flight. Clearing isRequested lets the next pending switch flag
    // be sent, and setIsUpdate(false) resets the view model's flag.
    if(isUpdated){
        isRequested.value=false
        notificationSetViewModel.setIsUpdate(false)
    }
    //スイッチの変更の度に作動し、APIリクエストはisRequestedで制限する
    if(isCredit && !isRequested.value ){
        // This sends the value collected from the view model state, not the Switch callback
        // argument. Example: a user taps credit and then salary quickly. Credit is sent and
        // isRequested is set, so the salary flag stays raised. When isUpdated arrives, isRequested
        // is cleared and the salary block sends Salary in that same pass.
        notificationSetViewModel.enableNotificationSet(NotificationSettingsType.CreditCardPayment ,credit)
        Timber.d("enableNotificationSet:isCredit/$isCredit")
        isRequested.value=true
        // Clearing the flag means each tap is sent once. A tap made while a request is in flight
        // keeps its flag, so it waits rather than being lost.
        loadIsCredit(false)

    }
   


    // The blocks are checked in a fixed order: credit, salary, three, then lessThree. At most one
    // request goes out per pass.
    if(isSalary && !isRequested.value ){
        notificationSetViewModel.enableNotificationSet(NotificationSettingsType.Salary , salary)
        Timber.d("enableNotificationSet:isSalary/$isSalary")

        isRequested.value=true
        loadIsSalary(false)
    }


    if(isThree && !isRequested.value ){
        // three is sent as LargeExpense.
        notificationSetViewModel.enableNotificationSet(NotificationSettingsType.LargeExpense ,three)
        Timber.d("enableNotificationSet:isThree/$isThree")
        isRequested.value=true
        loadIsThree(false)
    }



    if(isLessThree && !isRequested.value){
        // threeLess, collected from lessThree, is sent as LargeIncome.
        notificationSetViewModel.enableNotificationSet(NotificationSettingsType.LargeIncome ,threeLess)
        Timber.d("enableNotificationSet:isLessThree/$isLessThree")
        isRequested.value=true
        loadIsLessThree(false)
    }

    // Keyed on the view model instance, so the sync runs once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(notificationSetViewModel) {
        notificationSetViewModel.syncNotificationData()
    }

    // The Unit key runs this once per entry into composition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("NotificationSettings")
    }
    // Server data is applied only on an isUpdated pass with a non-empty list. A null or empty list
    // is skipped.
    if (notificationData != null && notificationData?.isNotEmpty() == true && isUpdated) {
        for (elm in notificationData!!) {
            // Each entry sets the matching switch state. Any other notification type is ignored.
            when(elm.notificationType){
                NotificationSettingsType.LargeIncome->notificationSetViewModel.lessThreeChanged(elm.enabled)
                NotificationSettingsType.Salary->notificationSetViewModel.salaryChanged(elm.enabled)
                NotificationSettingsType.LargeExpense->notificationSetViewModel.threeChanged(elm.enabled)
                NotificationSettingsType.CreditCardPayment->notificationSetViewModel.creditChanged(elm.enabled)
                else->{}

            }
        }
        Timber.d("notificationData:$notificationData")
        // Clearing the list keeps the same entries from being applied again on a later isUpdated.
        notificationSetViewModel.clearNotificationData()


    }

    // The dialog shows while dialogContent is non-null. The content itself is passed in, and the
    // confirm handler branches on it.
    dialogContent?.let {
        AppAlertDialog(
            onDismiss = {
                notificationSetViewModel.clearDialogContent()
            },
            onConfirm = {
                when (it) {
                    DialogContentCase.InfoNewsSystem -> {
                        // The preference is stored before the system settings screen for the app
                        // is launched.
                        notificationSetViewModel.storeNotification("enable")
                        launchActivitySystems(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    }
                    else -> {}
                }
                notificationSetViewModel.clearDialogContent()
            },
            content = it
        )

    }

    // The top bar receives the loadExit setter, which is the only thing in this file that can set
    // isLoadingExit. Back navigation pops the back stack.
    Scaffold(
        topBar = {
            TopBackBarSettings(
                loadExit,
                { navController.popBackStack() },
                stringResource(R.string.settings_206__4_0_0__10_button)
            )
        },
        containerColor = tlv_colors_white,
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 24.dp)
            ) {
                // The banner appears only when the screen is inactive. Its trailing spacer keeps a
                // 24dp gap above the switch list.
                if (!isActive) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                tlv_colors_secondary_5,
                                RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Image(
                            painterResource(id = R.drawable.ic_notification_off),
                            contentDescription = null,
                            modifier = Modifier.width(24.dp)
                        )
                        Spacer(Modifier.size(8.dp))
                        // weight with fill=false lets the text use the leftover width without
                        // pushing the button off the row.
                        Text(
                            modifier = Modifier.weight(1f, fill = false),
                            text = stringResource(R.string.settings_287__4_4_0_1__1_label)
                            ,
                            fontSize = 13.sp,
                            color = tlv_colors_secondary_110,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true
                        )
                        Spacer(Modifier.size(10.dp))
                        // NotificationToggleAction is called during composition with the current
                        // permission value. The function it returns becomes the click handler.
                        Button(
                            onClick = NotificationToggleAction(areNotificationsEnabled, notificationSetViewModel),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = tlv_colors_primary_100,
                                contentColor = tlv_colors_white
                            ),
                            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
                        ) {
                            NotificationButtonLabel()
                        }

                    }
                    Spacer(Modifier.size(24.dp))
                }

                // A switch shows on only if its state and the system permission are both true.
                // Example: with credit true but system notifications off, the switch shows off and
                // is disabled.
                NotificationContent(
                    text = R.string.settings_283__4_4_0_0__3_label,
                    checked = credit && areNotificationsEnabled,
                    onCheckedChange = {
                        loadIsCredit(true)
                        notificationSetViewModel.creditChanged(it)
                    },
                    enabled = isActive
                )
                // Salary follows the same tap-then-send path as credit.
                NotificationContent(
                    text = R.string.settings_284__4_4_0_0__4_label,
                    checked = salary && areNotificationsEnabled,
                    onCheckedChange = {
                        loadIsSalary(true)
                        notificationSetViewModel.salaryChanged(it)
                    },
                    enabled = isActive
                )
                // This switch reads and writes the lessThree state.
                NotificationContent(
                    text = R.string.settings_285__4_4_0_0__5_label,
                    checked = threeLess && areNotificationsEnabled,
                    onCheckedChange = {
                        loadIsLessThree(true)
                        notificationSetViewModel.lessThreeChanged(it)
                    },
                    enabled = isActive
                )

                // This switch reads and writes the three state.
                NotificationContent(
                    text = R.string.settings_286__4_4_0_0__6_label,
                    checked = three && areNotificationsEnabled,
                    onCheckedChange = {
                        loadIsThree(true)
                        notificationSetViewModel.threeChanged(it)
                    },
                    enabled = isActive
                )
            }

        }

    }

}

/**
 * Label of the button that turns notifications on; the same text and size as the notification
 * list's button.
 */
@Composable
private fun NotificationButtonLabel() {
    Text(
        text = stringResource(R.string.notification_177__3_0_0_1__4_button),
        fontSize = 14.sp
    )
}

/**
 * Renders one label-and-switch row and passes the callback straight to the Switch. When disabled,
 * the label and the disabled switch colours drop to 30% alpha. The switch's enabled flag blocks
 * taps, so a disabled row never calls onCheckedChange.
 */
@Composable
fun NotificationContent(@StringRes text: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label shares the row width with the switch. Long text wraps, and any overflow is cut
        // with an ellipsis.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = stringResource(text),
            fontSize = 15.sp,
            color = if (enabled) tlv_colors_secondary_110 else tlv_colors_secondary_110.copy(alpha = 0.3f),
            overflow = TextOverflow.Ellipsis,
            softWrap = true
        )
        Spacer(Modifier.width(8.dp))
        // Checked colours use the primary tone, and unchecked colours use the secondary tones with
        // a border.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = tlv_colors_white,
                checkedTrackColor = tlv_colors_primary_100,
                uncheckedThumbColor = tlv_colors_secondary_110,
                uncheckedTrackColor = tlv_colors_secondary_20,
                uncheckedBorderColor = tlv_colors_secondary_110,
                disabledCheckedThumbColor = tlv_colors_white,
                disabledCheckedTrackColor = tlv_colors_primary_100.copy(alpha = 0.3f),
                disabledUncheckedThumbColor = tlv_colors_secondary_110.copy(alpha = 0.3f),
                disabledUncheckedTrackColor = tlv_colors_secondary_20.copy(alpha = 0.3f),
                disabledUncheckedBorderColor = tlv_colors_secondary_110.copy(alpha = 0.3f)
            )
        )
    }
}
