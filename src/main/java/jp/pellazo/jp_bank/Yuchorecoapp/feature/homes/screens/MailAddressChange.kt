/*
 * Displays a form where the user types a new email address twice, shows their current address, and
 * starts the address change from a confirm button. Field text, the user, dialogs and the one-shot
 * flags isUpdated, isFinishedSendOTP and prohibitedDomainsState all live in the Mavericks view
 * model, which the screen reads through collectAsState. Each recomposition recomputes the error
 * code and button enablement from the two field values. The button's click handler comes from
 * LoadProhibitedDomainsAction, and the screen reacts to the prohibitedDomainsState that results.
 * After acting on a one-shot flag, the screen resets it, so a later recomposition does not repeat
 * the action.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validateEmail
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validateEmailLength
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSettings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * Both view models default to activity-scoped instances, so their state survives leaving and
 * reopening this screen within the same activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MailAddressChangeScreen(
    navController: NavController,
    mailAddressChangeViewModel: MailAddressChangeViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // -1: incomplete, 0: valid and matching, 1: confirmation mismatch, 5: invalid address
    val (mailErrorCode, setMailErrorCode) = remember { mutableStateOf(-1) }
    // Mirrors mailErrorCode == 0 and, together with isDisabled, decides whether the confirm button
    // is enabled.
    val (isConfirm, setIsConfirm) = remember { mutableStateOf(false) }
    // Set true while a domain check or change is in progress, and set false again when any dialog
    // is dismissed.
    val (isDisabled, setIsDisabled) = remember { mutableStateOf(false) }
    // Remembered, so the isUpdated handling below runs at most once for as long as this
    // composition lives, even if isUpdated turns true again.
    val hasExited = remember { mutableStateOf(false) }
    
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // The new address field is backed by the state's email, its confirmation by newEmail.
    val newMailState = mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::email)
    // The State holders are kept as well as the delegated values, because the clear icons receive
    // the holder and not the string.
    val newMail by newMailState
    val confirmNewMailState = mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::newEmail)
    val confirmNewMail by confirmNewMailState
    val user by mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::user)
    val isUpdate by mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::isUpdated)
    val dialogContent by mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::dialogContent)
    val isFinishedSendOTP by mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::isFinishedSendOTP)
    val prohibitedDomainsState by mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::prohibitedDomainsState)
    val prohibitedDomains by mailAddressChangeViewModel.collectAsState(MailAddressChangeViewModel.State::prohibitedDomains)

    // Keyed on the view model, so it runs once per instance: it fetches the user shown below, then
    // calls onExit, the same call both back paths make.
    LaunchedEffect(key1 = mailAddressChangeViewModel) {
        mailAddressChangeViewModel.fetchUser()
        mailAddressChangeViewModel.onExit()
    }

    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("MailChange")
    }

    // onExit and setUpdated(false) run first, and hasExited then blocks any repeat during this
    // composition.
    if (isUpdate && !hasExited.value) {
        mailAddressChangeViewModel.onExit()
        mailAddressChangeViewModel.setUpdated(false)
        hasExited.value = true
    }

    // Format checks come first, so an invalid new address gives 5 even when the confirmation
    // differs. With a valid new address: an empty confirmation gives -1, a different one gives 1,
    // and an equal one gives 0.
    if (newMail.isNotEmpty()) {
        when {
            !newMail.validateEmail() || !newMail.validateEmailLength() -> setMailErrorCode(5)
            confirmNewMail.isEmpty() -> setMailErrorCode(-1)
            newMail != confirmNewMail -> setMailErrorCode(1)
            else -> setMailErrorCode(0)
        }
    } else {
        // An empty new address always gives -1, whatever the confirmation holds, so neither error
        // message shows.
        setMailErrorCode(-1)
    }

    if (mailErrorCode == 0) {
        setIsConfirm(true)
    } else {
        setIsConfirm(false)
    }

    // The flag is cleared before navigating, so the next recomposition does not navigate twice.
    // Popping first removes this screen, so going back from the confirm screen skips it.
    if (isFinishedSendOTP) {
        mailAddressChangeViewModel.setIsFinishedOTP(false)
        navController.popBackStack()
        navController.navigate(HomeRoute.MailAddressConfirm.mainRoute)
    }

    // Confirm and dismiss share one action: it clears the dialog and re-enables the button.
    dialogContent?.let { data ->
        val onDismissAction = {
            mailAddressChangeViewModel.clearDialogContent()
            setIsDisabled(false)
            if (data == DialogContentCase.ProhibitedDomainsFetchError) {
                // Without this reset, the ERROR branch below would set the fetch-error dialog
                // again on the next recomposition.
                mailAddressChangeViewModel.setProhibitedDomainsState(MailAddressChangeViewModel.ProhibitedDomainsState.NONE)
            }
        }
        AppAlertDialog(
            onDismiss = onDismissAction,
            onConfirm = onDismissAction,
            content = data
        )
    }

    // prohibitedDomainsState carries the result of the domain-list load that the button starts.
    // NONE and any other value do nothing.
    when (prohibitedDomainsState) {
        MailAddressChangeViewModel.ProhibitedDomainsState.SUCCESS -> {
            // The format is checked again because the field can change between the click and the
            // result arriving.
            if (newMail.validateEmail() && newMail.validateEmailLength()) {
                setIsDisabled(true)
                if (isValidDomain(newMail, prohibitedDomains)) {
                    // The change request and the saving of the new address run only after both the
                    // format check and the domain check pass.
                    mailAddressChangeViewModel.mailAddressChange()
                    mailAddressChangeViewModel.saveNewEmail()
                } else {
                    mailAddressChangeViewModel.setDialogContent(DialogContentCase.InvalidDomain)
                }
            } else {
                // This sets the error shown under the new address field. isDisabled is left
                // untouched in this branch.
                setMailErrorCode(5)
            }
            // The reset to NONE makes each SUCCESS result run this branch only once.
            mailAddressChangeViewModel.setProhibitedDomainsState(MailAddressChangeViewModel.ProhibitedDomainsState.NONE)
        }

        // The state stays ERROR until the dialog's dismiss action resets it, so the dialog is set
        // again on every recomposition until then.
        MailAddressChangeViewModel.ProhibitedDomainsState.ERROR -> {
            mailAddressChangeViewModel.setDialogContent(DialogContentCase.ProhibitedDomainsFetchError)
        }

        else -> {
        }
    }

    // System back and the top bar's back arrow both call onExit before popping.
    BackHandler {
        mailAddressChangeViewModel.onExit()
        navController.popBackStack()
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
            TopBackBarSettings(
                onNavigation = {
                    mailAddressChangeViewModel.onExit()
                    navController.popBackStack()
                },
                titleText = stringResource(id = R.string.settings_230__4_1_1__2_label)
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = tlv_colors_white)
                    .border(
                        width = 1.dp,
                        color = tlv_colors_secondary_20,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .padding(all = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Enabled only when both addresses are valid and equal and no check is pending.
                // The click handler receives the setIsDisabled setter so it can change the pending
                // flag.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    onClick = LoadProhibitedDomainsAction(
                        loadIsDisabled = setIsDisabled,
                        viewModel = mailAddressChangeViewModel
                    ),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = tlv_colors_primary_100,
                        disabledContainerColor = tlv_colors_primary_100.copy(0.2f),
                    ),
                    enabled = isConfirm && !isDisabled,
                ) {
                    ConfirmButtonLabel()
                }
            }
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 20.dp,
                    top = innerPadding.calculateTopPadding(),
                    end = 20.dp,
                    bottom = innerPadding.calculateBottomPadding() + 150.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 40dp top gap is added only on screens taller than 700dp. For example, a
            // 640dp-tall screen gets 0dp.
            val scrollHeight = LocalConfiguration.current.screenHeightDp
            Spacer(modifier = Modifier.height(if (scrollHeight > 700) 40.dp else 0.dp))

            Text(
                text = stringResource(id = R.string.settings_231__4_1_1__3_label),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.size(8.dp))

            // user is null until fetchUser fills it, and the current address line is left out
            // until then.
            user?.let {
                Text(
                    text = it.email,
                    modifier = Modifier.fillMaxWidth(),
                    color = tlv_colors_primary_100,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.size(48.dp))

            Text(
                text = stringResource(id = R.string.settings_232__4_1_1__4_label),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.size(8.dp))

            // Typing goes through emailChanged, and the shown text comes back from state.email.
            TextField(
                value = newMail,
                onValueChange = mailAddressChangeViewModel::emailChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = tlv_colors_secondary_5,
                        shape = RoundedCornerShape(12.dp)
                    ),
                colors = TextFieldDefaults.textFieldColors(
                    focusedTextColor = tlv_colors_secondary_110,
                    unfocusedTextColor = tlv_colors_secondary_110,
                    containerColor = tlv_colors_secondary_5,
                    focusedIndicatorColor = tlv_colors_secondary_40,
                    unfocusedIndicatorColor = tlv_colors_secondary_40,
                    focusedPlaceholderColor = tlv_colors_secondary_70,
                    unfocusedPlaceholderColor = tlv_colors_secondary_70
                ),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                placeholder = {
                    NewMailPlaceholder()
                },
                trailingIcon = {
                    EmailClearIcon(newMailState, mailAddressChangeViewModel)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = remember(keyboardController) { { keyboardController?.hide() } }),
                singleLine = true,
                maxLines = 1,
            )
            // Code 5 shows the format error under the new address field, whether it came from the
            // live check or the SUCCESS branch.
            if (mailErrorCode == 5) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(R.string.settings_233__4_1_1__5_label),
                    modifier = Modifier.fillMaxWidth(),
                    color = tlv_colors_tertiary_attention_100,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }

            Spacer(modifier = Modifier.size(32.dp))

            Text(
                text = stringResource(id = R.string.settings_234__4_1_1__6_label),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Typing goes through newEmailChanged, and the shown text comes from state.newEmail,
            // which the error code compares with the first field.
            TextField(
                value = confirmNewMail,
                onValueChange = mailAddressChangeViewModel::newEmailChanged,
                modifier = Modifier.fillMaxWidth(),
                colors = TextFieldDefaults.textFieldColors(
                    focusedTextColor = tlv_colors_secondary_110,
                    unfocusedTextColor = tlv_colors_secondary_110,
                    containerColor = tlv_colors_secondary_5,
                    focusedIndicatorColor = tlv_colors_secondary_40,
                    unfocusedIndicatorColor = tlv_colors_secondary_40,
                    focusedPlaceholderColor = tlv_colors_secondary_70,
                    unfocusedPlaceholderColor = tlv_colors_secondary_70
                ),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                placeholder = {
                    ConfirmMailPlaceholder()
                },
                trailingIcon = {
                    NewEmailClearIcon(confirmNewMailState, mailAddressChangeViewModel)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = remember(keyboardController) { { keyboardController?.hide() } }),
                singleLine = true,
                maxLines = 1,
            )

            // Code 1 appears only when the new address is valid, so this mismatch message and the
            // format message are never shown together.
            if (mailErrorCode == 1) {
                Spacer(modifier = Modifier.size(8.dp))

                Text(
                    text = stringResource(R.string.settings_235__4_1_1__7_label),
                    modifier = Modifier.fillMaxWidth(),
                    color = tlv_colors_tertiary_attention_100,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
        }
    }
}

// Returns false when the address contains any of the prohibited domains.
fun isValidDomain(email: String, domains: List<String>?): Boolean {
    domains?.forEach { domain ->
        if (email.contains(domain)) return false
    }
    return true
}

/**
 * Label of the confirm button; white on the filled primary button.
 */
@Composable
private fun RowScope.ConfirmButtonLabel() {
    // The RowScope receiver means this label can only be called inside a row-scoped slot such as
    // the Button content.
    Text(
        text = stringResource(R.string.settings_236__4_1_1__8_button),
        color = tlv_colors_white,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The new address field starts empty, like the password fields.
 */
@Composable
private fun NewMailPlaceholder() {
    // The placeholder renders an empty Text, so nothing appears in the field while it is empty.
    Text("")
}

/**
 * Like NewMailPlaceholder, this renders empty text in the confirmation field.
 */
@Composable
private fun ConfirmMailPlaceholder() {
    Text("")
}
