/*
 * Builds the Compose screen for entering a new manual transaction or editing an existing one,
 * depending on whether the navigation arguments carry a transactionId. Each field is read from
 * ManualTransactionCreateViewModel state, and edits go back through its setters. SessionViewModel
 * carries flags shared across screens: the edit-screen marker, the modified flag, the screen name
 * and a category key picked on another screen. Saving, deleting and leaving go through view-model
 * calls whose results come back as state: a dialogContent that shows AppAlertDialog, or a
 * popBackEvent that pops the navigation stack. Private composables below lay out the bottom
 * buttons, date row, amount and name fields, category row and repeat checkbox, and helpers format
 * the date and send analytics for the repeat dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DeleteIcon
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.FrameTextField
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SafeButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SafeIconButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.showDatePicker
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.AmountVisualTransformation
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackOnClickBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.CategoryIcon
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CategoryItemCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.PlusMinusButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.BooleanEventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.EventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import java.time.ZonedDateTime

/**
 * Entry composable for both modes; both view models default to Mavericks lookups, the transaction
 * one scoped to this screen and the session one to the activity, so the session state outlives
 * this screen.
 */
@Composable
fun ManualTransactionCreateScreen(
    navController: NavController,
    arguments: Bundle?,
    manualTransactionViewModel: ManualTransactionCreateViewModel = mavericksViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // Each collectAsState selects a single field, so this composable recomposes when that field
    // changes in the view-model state.
    val transactionName by manualTransactionViewModel.collectAsState { it.transactionName }
    val amount by manualTransactionViewModel.collectAsState { it.amount }
    val registrationDate by manualTransactionViewModel.collectAsState { it.registrationDate }
    val canSaveAccount by manualTransactionViewModel.collectAsState { it.canSaveAccount }
    val categoryEntityKey by manualTransactionViewModel.collectAsState { it.categoryEntityKey }
    val shouldRepeat by manualTransactionViewModel.collectAsState { it.shouldRepeat }
    val finishedSavingEvent by manualTransactionViewModel.collectAsState { it.popBackEvent }
    val isPlus by manualTransactionViewModel.collectAsState { it.isPlus }
    val dialogContent by manualTransactionViewModel.collectAsState { it.dialogContent }
    val originalRepeatId by manualTransactionViewModel.collectAsState { it.originalRepeatId }
    // Falls back to the uncategorized icon when the stored key maps to no known category, so the
    // category row always has a title and drawable to show.
    val icon = getCategoryIconClass(categoryEntityKey) ?: CategoryIcon.Uncategorized

    // Category key written to the session by the category screen; an empty value means nothing is
    // waiting to be applied here.
    val selectedCategoryEntityKey by sessionViewModel.collectAsState { it.entityKey }
    val transactionId = arguments?.getString("transactionId")
    // A missing accountId becomes an empty string rather than null before it is handed to
    // setTransactionId.
    val accountId = arguments?.getString("accountId") ?: ""
    // Mode switch for the whole screen: no transactionId means creation, which picks the title,
    // screen name, analytics events and whether Delete is shown.
    val isCreation = transactionId == null
    val title =
        if (isCreation) R.string.home_438__1_1_8_0_2_label else R.string.home_505__1_1_8_1_2_label

    val keyboardController = LocalSoftwareKeyboardController.current
    // Destructuring createRefs takes its first reference; the name field attaches it, and the
    // amount field's Next action requests it to move focus there.
    val (focusRequester) = FocusRequester.createRefs()
    val context = LocalContext.current
    // Plain local, not remembered, so it resets to false on every recomposition. The repeat
    // checkbox sets it and the save callback below reads it.
    var isChangeCheckOff = false
    // Runs on every recomposition, not once; the DisposableEffect below is what sets the flag back
    // to false when the screen leaves composition.
    sessionViewModel.setIsTargetEditScreen(true)
    DisposableEffect(Unit) {
        onDispose {
            sessionViewModel.setIsTargetEditScreen(false)
        }
    }
    // Keyed on Unit, so the view model receives the ids and the session receives the analytics
    // screen name once each time the screen enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        manualTransactionViewModel.setTransactionId(transactionId, accountId)
        sessionViewModel.setScreenName(
            if (isCreation) "ManualTranEntry" else "ManualTranChange"
        )
    }
    // Applies a category picked on another screen; resetting the session key to an empty string
    // right after turns the event condition false again, so the same pick is not applied twice.
    BooleanEventHandler(
        event = selectedCategoryEntityKey.isNotEmpty()
    ) {
        manualTransactionViewModel.setCategoryEntityKey(selectedCategoryEntityKey)
        sessionViewModel.setEntityKey("")
    }

    // Popping the stack and then setting the event to OFF keeps a later recomposition from popping
    // a second time.
    EventHandler(finishedSavingEvent) {
        navController.popBackStack()
        manualTransactionViewModel.setPopBackEvent(Event.OFF)
    }

    BackHandler(false) { //处理Android返回
        manualTransactionViewModel.onBackPress()
    }


    // The dialog exists only while dialogContent is non-null; both callbacks clear it at the end,
    // so every dismiss or confirm closes it whatever the case.
    dialogContent?.let { content ->
        AppAlertDialog(
            onDismiss = {
                when (content) {
                    // Dismissing the cancel-confirmation dialog is what leaves the screen: the
                    // modified flag is cleared and the edit-screen flag reset before the pop takes
                    // effect.
                    DialogContentCase.ConfirmToCancelManual -> {
                        sessionViewModel.setManualChanged(false)
                        navController.popBackStack()
                        sessionViewModel.setIsTargetEditScreen(false)
                    }

                    else -> {}
                }
                manualTransactionViewModel.setDialogContent(null)
            },
            onConfirm = {
                when (content) {
                    // Both repeat dialogs confirm by saving again with shouldCheckRepeat = false,
                    // then send the analytics held back in onSaveClick. shouldRepeat is the value
                    // captured at this composition.
                    DialogContentCase.TurnOnRepeat, DialogContentCase.TurnOffRepeat -> {
                        manualTransactionViewModel.save(shouldCheckRepeat = false)
                        sendAnalyticsOfRepeatCheckDialog(isCreation, shouldRepeat)
                    }

                    // Deletion runs only after this confirmation; the Delete button itself only
                    // opens the dialog.
                    DialogContentCase.DeleteManualTransaction -> {
                        manualTransactionViewModel.delete()
                        sendAnalytics(FireBaseEvent.TapManualTransactionChangeDelete)
                    }

                    else -> {}
                }
                manualTransactionViewModel.setDialogContent(null)
            },
            content = content
        )
    }
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(bottom = false)
            .background(Color.White),
        topBar = {
            TopBackOnClickBar(stringResource(id = title)) { //TopAppBar
                // The toolbar back arrow does not pop directly; it asks the view model, which
                // decides whether to leave or show a dialog.
                manualTransactionViewModel.onBackPress()
            }
        },
        bottomBar = { //底部栏UI
            BottomBar(
                onSaveClick = {
                    // The save is issued before analytics, so events are sent whatever the save
                    // outcome; the change event is suppressed when the repeat switch was last
                    // turned off.
                    manualTransactionViewModel.save(shouldCheckRepeat = true)
                    if (isCreation && !shouldRepeat) {
                        // Example: creating with repeat ticked sends nothing here; if a repeat
                        // dialog is then confirmed, sendAnalyticsOfRepeatCheckDialog sends
                        // EntrySave followed by EntryCheck, so the save is counted only once.
                        sendAnalytics(FireBaseEvent.TapManualTransactionEntrySave)
                    }
                    if (!isCreation && !isChangeCheckOff) {
                        // When editing and the checkbox was last unticked, ChangeSave is held back
                        // here; confirming a repeat dialog then sends ChangeSave plus ChangeCheck.
                        sendAnalytics(FireBaseEvent.TapManualTransactionChangeSave)
                    }
                },
                onDeleteClick = {
                    manualTransactionViewModel.setDialogContent(DialogContentCase.DeleteManualTransaction)
                },
                enabledToSave = canSaveAccount,
                shouldShowDelete = !isCreation
            )
        },
        containerColor = Color.White,
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                //Date
                SubTitle(
                    stringResource(id = R.string.home_439__1_1_8_0_3_label),
                    Modifier.padding(top = 12.dp)
                )
                // The picker starts from the current registration date; no date after now can be
                // picked.
                DateText(registrationDate.format()) {
                    // Hands the picker the context, the current registration date, an upper limit
                    // in epoch milliseconds from the current time, and the action that writes the
                    // picked date to the view model.
                    showDatePicker(
                        context,
                        registrationDate,
                        zonedDataTimeNow().toInstant().toEpochMilli(),
                        RegistrationDatePickedAction(manualTransactionViewModel)
                    )
                }
                //Amount
                SubTitle(
                    stringResource(id = R.string.home_440__1_1_8_0_4_label),
                    Modifier.padding(top = 16.dp)
                )
                // isPlus is passed down so the sign toggle inside the field shows and flips the
                // current sign.
                AmountTextField(manualTransactionViewModel, amount, focusRequester, isPlus)
                //Name
                SubTitle(
                    stringResource(id = R.string.home_443__1_1_8_0_7_label),
                    Modifier.padding(top = 16.dp)
                )
                // Receives the same focusRequester as the amount field, which is how Next on the
                // amount keyboard lands in this field.
                NameTextField(
                    manualTransactionViewModel,
                    transactionName,
                    focusRequester,
                    keyboardController
                )
                //Category
                SubTitle(
                    stringResource(id = R.string.home_150__1_1_3_0__4_label),
                    Modifier.padding(top = 16.dp)
                )

                // Title and drawable come from the resolved icon, so an unknown key shows the
                // uncategorized entry.
                CategoryItem(
                    Modifier.padding(top = 4.dp),
                    icon.title,
                    icon.resourceID
                ) {
                    // The category screen opens from the home graph. The pick comes back through
                    // the session's entityKey, which the handler above consumes.
                    NavigateToCategoryAction(navController)()
                }
                //repeat
                if (isCreation || originalRepeatId != null) {
                    // The repeat checkbox shows on creation, or when editing a transaction that
                    // already has an originalRepeatId. A plain one-off edit cannot turn repeating
                    // on. Tapping it toggles the box; turning repeat on or off is confirmed in a
                    // dialog when saving.
                    CheckBox(
                        Modifier.padding(top = 16.dp),
                        stringResource(id = R.string.home_441__1_1_8_0_5_label),
                        shouldRepeat
                    ) {
                        // Unticking sets isChangeCheckOff to true and ticking sets it to false;
                        // onSaveClick reads it to decide whether to send ChangeSave.
                        isChangeCheckOff = !it
                        manualTransactionViewModel.setShouldRepeat(it)
                    }
                }
            }
            manualTransactionViewModel.checkContentModified {
                sessionViewModel.setManualChanged(it)
            }
        }
    )
}

/**
 * Bottom action row. Both buttons take weight 1f, so when Delete is shown the two split the width
 * equally around a 10dp gap; otherwise Save takes the full row.
 */
@Composable
private fun BottomBar(
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    enabledToSave: Boolean,
    shouldShowDelete: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(tlv_colors_white)
            .border(
                width = 1.dp,
                color = tlv_colors_secondary_20,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // Delete appears only in edit mode and is always enabled.
        if (shouldShowDelete) {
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
                    disabledContainerColor = tlv_colors_primary_100.copy(0.2f)
                ),
            ) {
                Text(
                    "",
                )
            }
            Spacer(Modifier.width(10.dp))
        }
        // Save follows enabledToSave, using the faded disabled colour while the form cannot be
        // saved.
        SafeButton(
            onClick = onSaveClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .weight(1f),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = tlv_colors_primary_100,
                disabledContainerColor = tlv_colors_primary_100.copy(0.2f)
            ),
            enabled = enabledToSave,
        ) {
            Text(
                "",
            )
        }
    }
}

/**
 * Bold, left-aligned section heading placed above each input group.
 */
@Composable
private fun SubTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = tlv_colors_secondary_110,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start
    )
}

/**
 * Card row that opens the category picker; the whole row is the click target through
 * safeClickable.
 */
@Composable
private fun CategoryItem(
    modifier: Modifier = Modifier,
    title: String,
    resourceID: Int,
    onClick: () -> Unit
) {
    CategoryItemCard(
        modifier = modifier,
        backgroundColor = tlv_colors_white
    ) {
        Row(
            modifier = Modifier
                .safeClickable {
                    onClick()
                }
                .padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(resourceID),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tlv_colors_primary_100
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                color = tlv_colors_secondary_110,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The weighted spacer takes the leftover width, pushing the chevron to the far end
            // however long the title is.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.width(22.dp)
            )
        }
    }
}

/**
 * Amount input with a sign toggle as the leading icon and a clear button as the trailing icon; raw
 * text goes to setAmount, and AmountVisualTransformation changes only how the digits are
 * displayed.
 */
@Composable
private fun AmountTextField(
    manualTransactionViewModel: ManualTransactionCreateViewModel,
    amount: Double?,
    focusRequester: FocusRequester,
    isPlus: Boolean
) {
    // Negative amounts are shown as an empty field
    val content = amount?.let {
        // Example: 1234.56 is shown as "1234" because toLong drops the fraction, -5.0 is shown as
        // "", and null is also shown as "".
        if (it >= 0) {
            it.toLong().toString()
        } else ""
    } ?: ""
    FrameTextField(
        textValue = content,
        modifier = Modifier.padding(top = 4.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next
        ), keyboardActions = KeyboardActions(
            onNext = {
                focusRequester.requestFocus()
            }
        ), onTextChange = { text ->
            manualTransactionViewModel.setAmount(text)
        },
        textStyle = TextStyle(textAlign = TextAlign.End),
        leadingIcon = {
            PlusMinusButton(
                modifier = Modifier.padding(start = 8.dp),
                isPlus = isPlus,
                onClick = {
                    manualTransactionViewModel.setIsPlus(!isPlus)
                }
            )
        },
        trailingIcon = {
            amount?.let {
                // The clear icon depends only on amount being non-null, so it also shows when a
                // negative amount renders as an empty field; tapping it sends an empty string to
                // setAmount.
                DeleteIcon(
                    modifier = Modifier.clickable {
                        manualTransactionViewModel.setAmount("")
                    }
                )
            }
        },
        visualTransformation = AmountVisualTransformation()
    )
}

/**
 * Name input that owns the focus target the amount field jumps to; Done hides the keyboard rather
 * than moving on.
 */
@Composable
private fun NameTextField(
    manualTransactionViewModel: ManualTransactionCreateViewModel,
    transactionName: String,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    FrameTextField(
        modifier = Modifier
            .focusRequester(focusRequester)
            .padding(top = 4.dp),
        textValue = transactionName,
        onTextChange = { text ->
            manualTransactionViewModel.setTransactionName(text)
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        trailingIcon = {
            if (transactionName.isNotEmpty()) {
                // Shown only while the name has text, and clears it by setting an empty string.
                DeleteIcon(
                    modifier = Modifier.clickable {
                        manualTransactionViewModel.setTransactionName("")
                    }
                )
            }
        }
    )
}

/**
 * Checkbox with a label. A null onCheckedChange is passed straight to the Material3 Checkbox,
 * which then does not respond to taps.
 */
@Composable
private fun CheckBox(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // Only the box itself takes taps; the label Text has no click handler.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = tlv_colors_primary_100,
                uncheckedColor = tlv_colors_primary_100
            )
        )
        Text(
            text = title,
            color = tlv_colors_secondary_110,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Shows the formatted date next to an icon button; only the button calls onIconSelect, which here
 * opens the date picker.
 */
@Composable
private fun DateText(
    date: String,
    onIconSelect: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = date,
            color = tlv_colors_secondary_110,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        SafeIconButton(
            onClick = {
                onIconSelect()
            }
        ) {
            Text(
                "",
            )
        }
    }
}

private fun ZonedDateTime.format(): String {
    // Joins year, month and day with the 年, 月 and 日 markers, with no zero padding, so a
    // single-digit month or day shows one digit.
    return "$year" + "年" + "$monthValue" + "月" + "$dayOfMonth" + "日"
}

/**
 * Sends the analytics held back in onSaveClick once a repeat dialog is confirmed, choosing entry
 * or change events by mode.
 */
private fun sendAnalyticsOfRepeatCheckDialog(isCreation: Boolean, shouldRepeat: Boolean) {
    if (isCreation) {
        sendAnalytics(FireBaseEvent.TapManualTransactionEntrySave)
        // On creation the extra check event is sent only when repeat is on.
        if (shouldRepeat) {
            sendAnalytics(FireBaseEvent.TapManualTransactionEntryCheck)
        }
    } else {
        sendAnalytics(FireBaseEvent.TapManualTransactionChangeSave)
        // When editing, the extra check event is sent only when repeat is off, the case where
        // onSaveClick skipped ChangeSave.
        if (!shouldRepeat) {
            sendAnalytics(FireBaseEvent.TapManualTransactionChangeCheck)
        }
    }
}
