/*
 * Renders a compose screen that creates or edits a manually entered account with a name, amount,
 * sign and registration date, and deletes existing ones. The screen reads each field from
 * ManualAccountDetailViewModel state and sends every edit, save, delete and back press back to
 * that view model. The view model answers with state changes: dialog content, pop-back events and
 * the save-enabled flag, which drive dialogs and navigation here. SessionViewModel is told when
 * this edit screen is active and whether manual changes are pending. Private composables below
 * build the bottom bar, the text fields and the date row, and a ZonedDateTime extension formats
 * dates for display.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DeleteIcon
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.FrameTextField
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SafeButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SafeIconButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.AmountVisualTransformation
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.getDefRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackOnClickBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.PlusMinusButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.EventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

@Composable
fun ManualAccountDetailScreen(
    navController: NavController,
    arguments: Bundle?,
    manualAccountDetailViewModel: ManualAccountDetailViewModel = mavericksViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    // Each collectAsState call takes a single State property, so the screen recomposes when any
    // one of these fields changes.
    val accountName by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::accountName)
    val accountSum by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::accountSum)
    val registrationDate by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::registrationDate)
    val originalAccount by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::originalAccount)
    val canSaveAccount by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::canSaveAccount)
    val popBackEvent by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::popBackEvent)
    val popBackToHomeEvent by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::popBackToHomeEvent)
    val isPlus by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::isPlus)
    val dialogContent by manualAccountDetailViewModel.collectAsState(ManualAccountDetailViewModel.State::dialogContent)

    val keyboardController = LocalSoftwareKeyboardController.current
    // One FocusRequester is shared: the amount field attaches it, and the name field's Next action
    // requests it to move focus there.
    val (sumFocus) = FocusRequester.createRefs()
    val context = LocalContext.current

    // A missing "accountId" argument means creation mode; it picks the title and hides the delete
    // button and the last-aggregated suffix.
    val accountId = arguments?.getString("accountId")
    val isCreation = accountId == null
    val title = if (isCreation) R.string.home_430__1_1_5_0_2_label else R.string.home_489__1_1_5_1_2_label

    // This runs during composition, so it runs again on every recomposition; the DisposableEffect
    // below resets the flag to false when the screen leaves composition.
    sessionViewModel.setIsTargetEditScreen(true)

    DisposableEffect(Unit) {
        onDispose { sessionViewModel.setIsTargetEditScreen(false) }
    }

    // Keyed on Unit, so this runs once per entry into composition; a null accountId is passed
    // through for creation mode.
    LaunchedEffect(Unit) {
        manualAccountDetailViewModel.setAccountId(accountId)
        sessionViewModel.setScreenName(if (isCreation) "ManualAcctEntry" else "ManualAcctChange")
    }

    // After popping, the event is set back to Event.OFF in state once navigation has been done.
    EventHandler(popBackEvent) {
        navController.popBackStack()
        manualAccountDetailViewModel.setPopBackEvent(Event.OFF)
    }

    EventHandler(popBackToHomeEvent) {
        // Pops back to the home top route, keeping it (inclusive = false), not just one screen.
        navController.popBackStack(HomeRoute.Top.getDefRoute(), false)
        manualAccountDetailViewModel.setPopBackToHomeEvent(Event.OFF)
    }

    // System back goes to the same onBackPress as the top-bar back arrow, so both take one path
    // through the view model.
    BackHandler {
        manualAccountDetailViewModel.onBackPress()
    }

    // The dialog is composed only while dialogContent is non-null; both callbacks end by setting
    // it to null, which closes it.
    dialogContent?.let {
        AppAlertDialog(
            onDismiss = {
                when (it) {
                    // Dismissing the cancel confirmation discards changes: the pending-change flag
                    // is cleared, the screen is popped and the edit-screen flag is reset; other
                    // cases only close the dialog.
                    DialogContentCase.ConfirmToCancelManual -> {
                        sessionViewModel.setManualChanged(false)
                        navController.popBackStack()
                        sessionViewModel.setIsTargetEditScreen(false)
                    }
                    else -> Unit
                }
                manualAccountDetailViewModel.setDialogContent(null)
            },
            onConfirm = {
                when (it) {
                    // Deletion runs only from the confirm action of the delete dialog, never
                    // directly from the delete button.
                    DialogContentCase.DeleteManualAccount -> {
                        manualAccountDetailViewModel.deleteAccount()
                        sendAnalytics(FireBaseEvent.TapManualAccountChangeDelete)
                    }
                    else -> Unit
                }
                manualAccountDetailViewModel.setDialogContent(null)
            },
            content = it,
        )
    }

    Scaffold(
        modifier = Modifier
            .systemBarsPadding(false)
            .background(color = Color.White),
        topBar = {
            TopBackOnClickBar(stringResource(title)) { manualAccountDetailViewModel.onBackPress() }
        },
        bottomBar = {
            BottomBar(
                {
                    // Save is requested from the view model, and the session's pending-change flag
                    // is cleared right after.
                    manualAccountDetailViewModel.saveAccount()
                    sessionViewModel.setManualChanged(false)
                },
                {
                    sessionViewModel.setManualChanged(false)
                    // The delete button only opens the confirmation dialog; deleteAccount is
                    // called from onConfirm above.
                    manualAccountDetailViewModel.setDialogContent(DialogContentCase.DeleteManualAccount)
                },
                canSaveAccount,
                !isCreation,
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            SubTitle(stringResource(R.string.home_431__1_1_5_0_3_label), Modifier.padding(top = 16.dp))
            NameTextField(manualAccountDetailViewModel, accountName, sumFocus)
            SubTitle(stringResource(R.string.home_432__1_1_5_0_4_label), Modifier.padding(top = 8.dp))
            AmountTextField(manualAccountDetailViewModel, accountSum, sumFocus, keyboardController, isPlus)
            RegistrationDateTitle(
                Modifier.padding(top = 12.dp),
                if (isCreation) {
                    // Null hides the parenthesized suffix entirely; in edit mode a missing
                    // lastAggregatedSuccess yields "", which still shows the suffix with an empty
                    // value.
                    null
                } else originalAccount?.lastAggregatedSuccess?.format() ?: ""
            )
            // Clicking the calendar icon builds a new DatePickerDialog seeded with the current
            // registration date.
            RegistrationDateText(registrationDate.format()) {
                // Let the user pick a new registration date
                DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth ->
                        manualAccountDetailViewModel.setRegistrationDate(year, month + 1, dayOfMonth)
                    },
                    registrationDate.year,
                    registrationDate.monthValue - 1,
                    registrationDate.dayOfMonth,
                ).show()
            }
        }
        // This is called on each composition of the content lambda and gives the view model a
        // callback that forwards its modified flag to the session.
        manualAccountDetailViewModel.setIsContentModified { sessionViewModel.setManualChanged(it) }
    }
}

/**
 * The bottom bar holds a delete button, shown only when shouldShowDelete, and a save button
 * enabled by enabledToSave.
 */
@Composable
private fun BottomBar(
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    enabledToSave: Boolean,
    shouldShowDelete: Boolean,
) {
    // Both buttons have weight(1f), so with delete shown they split the width around a 10dp
    // spacer; otherwise save takes the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = tlv_colors_white)
            .border(
                1.dp,
                tlv_colors_secondary_20,
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            )
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        if (shouldShowDelete) {
            // The delete button is always enabled, so its disabled colour is never used.
            SafeButton(
                onClick = onDeleteClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .weight(1f),
                enabled = true,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = tlv_colors_secondary_20,
                    disabledContainerColor = tlv_colors_primary_100.copy(alpha = 0.2f),
                ),
            ) {
                Text(text = "削除")
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
        SafeButton(
            onClick = onSaveClick,
            enabled = enabledToSave,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .weight(1f),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = tlv_colors_primary_100,
                disabledContainerColor = tlv_colors_primary_100.copy(alpha = 0.2f),
            ),
        ) {
            Text(text = "保存")
        }
    }
}

/**
 * Shared section label style used by every heading on the screen.
 */
@Composable
private fun SubTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier,
        color = tlv_colors_secondary_110,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun NameTextField(
    viewModel: ManualAccountDetailViewModel,
    accountName: String,
    sumFocus: FocusRequester,
) {
    // The Next IME action moves focus to the amount field through the shared FocusRequester.
    FrameTextField(
        modifier = Modifier.padding(top = 4.dp),
        textValue = accountName,
        onTextChange = { viewModel.setAccountName(it) },
        keyboardActions = KeyboardActions(onNext = { sumFocus.requestFocus() }),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        trailingIcon = {
            if (accountName.isNotEmpty()) DeleteIcon(
                Modifier.clickable(onClick = { viewModel.setAccountName("") })
            )
        },
    )
}

@Composable
private fun AmountTextField(
    viewModel: ManualAccountDetailViewModel,
    accountSum: Double?,
    sumFocus: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isPlus: Boolean,
) {
    FrameTextField(
        modifier = Modifier
            .focusRequester(sumFocus)
            .padding(top = 4.dp),
        textValue = accountSum?.takeIf { it >= 0.0 }?.toLong()?.toString() ?: "",
        onTextChange = { viewModel.setAccountSum(it) },
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        ),
        leadingIcon = { PlusMinusButton(Modifier.padding(start = 8.dp), isPlus) { viewModel.setIsPlus(!isPlus) } },
        trailingIcon = {
            if (accountSum != null) DeleteIcon(
                Modifier.clickable(onClick = { viewModel.setAccountSum("") })
            )
        },
        textStyle = TextStyle(textAlign = TextAlign.End),
        visualTransformation = AmountVisualTransformation(),
    )
}

@Composable
private fun RegistrationDateTitle(
    modifier: Modifier = Modifier,
    lastRegistrationDate: String? = null,
) {
    // Bottom alignment keeps the smaller suffix text on the same baseline area as the larger
    // heading.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
    ) {
        SubTitle(stringResource(R.string.home_492__1_1_5_1_5_label))
        // The suffix wraps the given value in full-width parentheses after a colon and label; null
        // skips it entirely.
        lastRegistrationDate?.let {
            Text(
                text = "（${stringResource(R.string.home_513__1_1_5_1_8_label)}：$it）",
                color = tlv_colors_secondary_110,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
        }
    }
}

@Composable
private fun RegistrationDateText(
    registrationDate: String,
    onIconSelect: () -> Unit,
) {
    // The date text is followed by a calendar icon button whose click calls onIconSelect.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = registrationDate,
            color = tlv_colors_secondary_110,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )
        SafeIconButton(
            onClick = { onIconSelect() },
        ) {
            Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
        }
    }
}

/**
 * Builds the year, month and day with 年, 月 and 日 and no zero padding, so month 3 and day 5 give
 * "…年3月5日".
 */
private fun ZonedDateTime.format(): String {
    val year = year
    val month = monthValue
    val day = dayOfMonth
    return "${year}年${month}月${day}日"
}
