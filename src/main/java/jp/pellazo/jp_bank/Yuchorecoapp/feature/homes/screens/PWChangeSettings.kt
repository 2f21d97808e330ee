/*
 * Renders a password-change settings screen that takes a new password twice, checks it as it is
 * typed, and passes submission to SubmitPasswordAction. The password, confirmation, user, update
 * flag and dialog content come from PWChangeSettingsViewModel state. Validity flags, icons,
 * visibility toggles and dialog switches are local Compose state that is recomputed on each
 * recomposition. On entry the view model's onExit and then fetchUser run. The Indicator spinner is
 * hidden by each result dialog: success, view-model dialog content or the email-match error.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validatePassword
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSettings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

/**
 * Both view models default to activity-scoped Mavericks instances, so this screen shares their
 * state with anything else in the same activity that asks for them. The screen observes password,
 * newPassWord, user, isUpdated and dialogContent, and it writes back only through view-model
 * methods.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordChangeSettingsScreen(
    navController: NavController,
    pwChangeSettingsViewModel: PWChangeSettingsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // The State holder is kept alongside the delegated value because SubmitPasswordAction is given
    // the holder itself rather than an unwrapped String. The same is done for newPassWord and
    // user.
    val passwordState = pwChangeSettingsViewModel.collectAsState(PWChangeSettingsViewModel.State::password)
    val password by passwordState
    val newPassWordState = pwChangeSettingsViewModel.collectAsState(PWChangeSettingsViewModel.State::newPassWord)
    val newPassWord by newPassWordState
    // isSuccess drives the completion dialog. It is set from the view model's isUpdated flag, not
    // directly by the submit action.
    var isSuccess by remember { mutableStateOf(false) }
    var isCountValid by remember { mutableStateOf(false) }
    var isEqualText by remember { mutableStateOf(true) }
    var validIcon by remember { mutableStateOf(R.drawable.ic_check) }
    var countIcon by remember { mutableStateOf(R.drawable.ic_check) }
    // Only the two visibility toggles use rememberSaveable, so they survive a configuration
    // change. The remaining flags are plain remember and reset when the screen is recreated.
    var passWordVisible1 by rememberSaveable { mutableStateOf(false) }
    var passWordVisible2 by rememberSaveable { mutableStateOf(false) }
    var showIndicator by remember { mutableStateOf(false) }
    var showPwErrorDialog by remember { mutableStateOf(false) }
    var isSameEmailError by remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    val isUpdate by pwChangeSettingsViewModel.collectAsState(PWChangeSettingsViewModel.State::isUpdated)
    val userState = pwChangeSettingsViewModel.collectAsState(PWChangeSettingsViewModel.State::user)
    val user by userState
    val dialogContent by pwChangeSettingsViewModel.collectAsState(PWChangeSettingsViewModel.State::dialogContent)

    // Keyed on the view model instance, so this runs once per entry and again only if a different
    // instance is supplied. onExit is called before fetchUser, and user stays null until the fetch
    // fills it.
    LaunchedEffect(pwChangeSettingsViewModel) {
        pwChangeSettingsViewModel.onExit()
        pwChangeSettingsViewModel.fetchUser()
    }

    // The Unit key makes this run once each time the screen enters composition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("PWChange")

    }

    // The one-shot update flag is consumed here. Copying it into local isSuccess and resetting it
    // in the view model means the completion dialog is raised once per update. Once the user
    // confirms it, a later recomposition does not reopen it.
    if (isUpdate) {
        isSuccess = true
        pwChangeSettingsViewModel.setUpdated(false)
    }

    // This is recomputed on every recomposition, so the rule icon follows each keystroke. The same
    // validatePassword check also gates the submit button.
    validIcon = if (validatePassword(password))
        R.drawable.ic_check
    else
        R.drawable.ic_cancel

    // The range is inclusive. With 9 characters the icon shows cancel; with 10 or 256 it shows
    // check; with 257 it shows cancel again. count() counts UTF-16 chars, so a character outside
    // the Basic Multilingual Plane counts as two.
    if (password.count() in 10..256) {
        countIcon = R.drawable.ic_check
        isCountValid = true
    } else {
        countIcon = R.drawable.ic_cancel
        isCountValid = false
    }

    // This is an exact, case-sensitive comparison. Two empty fields count as equal, but the button
    // stays disabled because a length of 0 fails the range check.
    isEqualText =
        (password == newPassWord)

    // The check is skipped while user is null, i.e. before fetchUser has filled it. The flag is
    // only raised here, never lowered.
    user?.run {
        if (isPasswordEqualEmail(email = email, password = password, newPassWord = newPassWord)) {
            isSameEmailError = true
        }
    }

    // Showing the completion dialog hides the spinner. Confirming it clears the local flag and
    // leaves the screen through popBackStack.
    if (isSuccess) {
        showIndicator = false
        AppAlertDialog(
            onConfirm = {
                isSuccess = false
                navController.popBackStack()
            },
            content = DialogContentCase.PasswordChangeComplete
        )
    }

    // The error dialog itself only shows while showPwErrorDialog is true. That flag is set through
    // SubmitPasswordAction's setShowDialog, so a match alone does not open it.
    if (isSameEmailError) {
        // While the email-match state holds, the spinner is hidden. The dialog is shown only if
        // showPwErrorDialog is true.
        showIndicator = false
        ShowPWErrorDialog(showPwErrorDialog) { showPwErrorDialog = it }
    }

    // Any non-null dialog content from the view model is shown and hides the spinner. Both dismiss
    // and confirm clear it in the view model, and the dialog vanishes on the next recomposition
    // once the state is null.
    dialogContent?.let {
        showIndicator = false
        AppAlertDialog(
            onDismiss = { pwChangeSettingsViewModel.clearDialogContent() },
            onConfirm = { pwChangeSettingsViewModel.clearDialogContent() },
            content = it
        )
    }

    // The top bar's back action pops the back stack the same way the completion dialog does.
    Scaffold(modifier = Modifier.systemBarsPadding(false), topBar = {
        TopBackBarSettings(
            onNavigation = { navController.popBackStack() },
            titleText = stringResource(R.string.settings_254__4_2_1__2_label)
        )
    },
        bottomBar = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The submit panel is a white box with a 1dp border rounded only at its top
                // corners, pinned to the bottom by the outer full-size box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(tlv_colors_white)
                        .border(
                            1.dp, tlv_colors_secondary_20, RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp
                            )
                        )
                        .padding(20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // SubmitPasswordAction receives setters for the error dialog and the spinner,
                    // plus the State holders for user, password and confirmation. The screen's
                    // local flags change only through those setters. Enabled requires all three
                    // checks. For example, a 12-character entry that passes validatePassword and
                    // matches the confirmation enables the button, while changing one confirmation
                    // character disables it.
                    Button(
                        onClick = SubmitPasswordAction(
                            setShowDialog = { showPwErrorDialog = it },
                            viewModel = pwChangeSettingsViewModel,
                            setIndicator = { showIndicator = it },
                            userDelegate = userState,
                            passwordDelegate = passwordState,
                            newPassWordDelegate = newPassWordState,
                        ),
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        enabled = isCountValid && isEqualText && (validatePassword(password)),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = tlv_colors_primary_100,
                            disabledContainerColor = tlv_colors_primary_100.copy(0.2f),
                        )
                    ) {
                        AutoSizeText(stringResource(id = R.string.common_1__lib_tag), fontSize = 17.sp)
                    }
                }
            }
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
    ) {
        // Only the Scaffold's top padding is applied. The space at the bottom comes from the
        // column's 200dp bottom padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // The 200dp bottom padding extends the scrollable content so the last fields can
            // scroll up clear of the bottom submit panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 20.dp, end = 20.dp, bottom = 200.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // The 96dp top gap is used only when the screen is taller than 650dp. On shorter
                // screens it collapses to 0 to keep the fields visible.
                Spacer(
                    Modifier
                        .size(
                            if (LocalConfiguration.current.screenHeightDp > 650) 96.dp
                            else 0.dp
                        )
                )

                Text(
                    stringResource(R.string.settings_255__4_2_1__3_label),
                    modifier = Modifier.padding(start = 2.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                )

                Spacer(Modifier.size(8.dp))

                // The field shows the view model's password, and each edit goes through
                // passwordChanged. Typed text appears once the view-model state updates and
                // collectAsState recomposes.
                TextField(
                    colors = TextFieldDefaults.textFieldColors(
                        containerColor = tlv_colors_secondary_5,
                        unfocusedIndicatorColor = tlv_colors_secondary_40,
                        focusedIndicatorColor = tlv_colors_secondary_40,
                        focusedPlaceholderColor = tlv_colors_secondary_70,
                        unfocusedPlaceholderColor = tlv_colors_secondary_70,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    value = password,
                    onValueChange = pwChangeSettingsViewModel::passwordChanged,
                    placeholder = { Text("") },
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    trailingIcon = { PasswordVisibilityIcon(passWordVisible1) { passWordVisible1 = it }},
                    visualTransformation = if (passWordVisible1) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = HideKeyboardAction(keyboardController)
                    )
                )

                Spacer(Modifier.size(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This shows the validatePassword result as a check or cancel icon, using the
                    // validIcon value computed earlier in this composition.
                    Image(
                        painter = painterResource(validIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 3.5.dp, end = 5.5.dp, top = 1.5.dp)
                            .size(15.dp),
                        contentScale = ContentScale.Fit
                    )

                    Text(
                        stringResource(R.string.settings_256__4_2_1__4_label),
                        color = tlv_colors_secondary_80,
                        fontSize = 13.sp,
                    )
                }

                Spacer(Modifier.size(4.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This shows the 10 to 256 length check as a check or cancel icon, using
                    // countIcon.
                    Image(
                        painter = painterResource(countIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 3.5.dp, end = 5.5.dp)
                            .size(15.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        stringResource(R.string.settings_257__4_2_1__5_label),
                        color = tlv_colors_secondary_80,
                        fontSize = 13.sp,
                    )
                }

                Spacer(Modifier.size(32.dp))

                Text(
                    stringResource(R.string.settings_258__4_2_1__6_label),
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                )

                Spacer(Modifier.size(8.dp))

                // The confirmation field is bound to newPassWord through newPasswordChanged. Its
                // own visibility toggle, passWordVisible2, is independent of the first field's.
                TextField(
                    colors = TextFieldDefaults.textFieldColors(
                        containerColor = tlv_colors_secondary_5,
                        unfocusedIndicatorColor = tlv_colors_secondary_40,
                        focusedIndicatorColor = tlv_colors_secondary_40,
                        focusedPlaceholderColor = tlv_colors_secondary_70,
                        unfocusedPlaceholderColor = tlv_colors_secondary_70,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    value = newPassWord,
                    onValueChange = pwChangeSettingsViewModel::newPasswordChanged,
                    placeholder = { Text("") },
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    trailingIcon = { PasswordVisibilityIcon(passWordVisible2) { passWordVisible2 = it }},
                    singleLine = true,
                    maxLines = 1,
                    visualTransformation = if (passWordVisible2) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardAlternateAction(keyboardController)
                    )
                )

                // The mismatch message appears only after something is typed in the confirmation
                // field, so an empty confirmation shows no error even though isEqualText is then
                // false.
                if (newPassWord.isNotEmpty() && !isEqualText) {
                    Spacer(Modifier.size(8.dp))
                    Text(
                        "パスワードが一致しません。",
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 13.sp,
                        color = tlv_colors_tertiary_attention_100,
                    )
                }
            }
        }
    }

    // The spinner is composed only while showIndicator is true. Its dismiss callback writes false
    // back into the same flag.
    if (showIndicator) {
        Indicator(showIndicator) { showIndicator = it }
    }
}

/**
 * Shows a modal spinner that rotates an image from 0 to 360 degrees every 800ms at constant speed,
 * restarting from 0 each cycle. The dialog cannot be closed by back press or outside tap. It goes
 * away when the caller's flag turns false, and any dismiss request is reported through
 * setIndicator(false).
 */
@Composable
fun Indicator(indicator: Boolean, setIndicator: (Boolean) -> Unit) {
    // The transition and angle are created before the indicator check, so the animation state
    // exists even on a composition where indicator is false.
    val transition = rememberInfiniteTransition()
    val angle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Restart)
    )

    if (indicator) {
        Dialog(
            onDismissRequest = { setIndicator(false)},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(
                        color = tlv_colors_white,
                        shape = RoundedCornerShape(32.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.indicator_progress), contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .rotate(angle)
                )
            }
        }
    }
}

/**
 * Returns true when the password equals the email, or equals the part of the email before its
 * first "@". If password is "abc", the second field is "abc" and the email is "abc", the first
 * branch returns true. If the email is "abc@x" and the password is "abc", the second branch
 * returns true whatever non-empty text is in newPassWord.
 */
fun isPasswordEqualEmail(email: String, password: String, newPassWord: String): Boolean {
    // An empty password or confirmation always yields false, so nothing is reported before both
    // fields have input.
    if (password.isEmpty()) return false
    if (newPassWord.isEmpty()) return false

    return if (newPassWord == password && email == password) {
        true
    } else if (email.contains("@")) {
        // split("@")[0] is the text before the first "@". An email starting with "@" gives an
        // empty part, which never matches, because an empty password has already returned false.
        email.split("@")[0] == password
    } else
        false
}

/**
 * Shows the same-email error alert only while showDialog is true. Confirming it calls
 * setShowDialog(false), which the screen wires to its showPwErrorDialog flag.
 */
@Composable
fun ShowPWErrorDialog(showDialog: Boolean, setShowDialog: (Boolean) -> Unit) {
    if (showDialog) {
        AppAlertDialog(
            onConfirm = { setShowDialog(false) },
            content = DialogContentCase.InvalidSameEMailPassword,
        )
    }
}
