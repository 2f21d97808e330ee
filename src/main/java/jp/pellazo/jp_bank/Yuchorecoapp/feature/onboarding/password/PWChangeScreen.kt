/*
 * Shows a password change form whose two fields mirror the password and newpassword properties of
 * an activity-scoped PWChangeViewModel, and sends each keystroke back through passwordChanged and
 * newPasswordChanged. On every recomposition the screen works out the rule icons and the match
 * flag from those two values. The bottom button is enabled only when the length, validatePassword
 * and equality checks all pass. Pressing it shows the spinning Indicator dialog and calls
 * updatePassWord; the model then reports the outcome through isUpdated, which opens the success
 * dialog, or through dialogContent, which opens an alert. The toolbar arrow, the system back
 * button and some dialog confirmations leave the screen by popping the back stack.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

/**
 * The model defaults to the Mavericks view model scoped to the activity, so its state outlives
 * this navigation entry and is not tied to the screen's own lifecycle.
 */
@ExperimentalMaterial3Api
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PWChangeScreen(
    navController: NavController,
    model: PWChangeViewModel = mavericksActivityViewModel()
) {
    // Each collectAsState call subscribes to a single state property, so the screen recomposes
    // when that property changes; the field values shown below are always these model values, not
    // local copies.
    val password: String by model.collectAsState(prop1 = PWChangeViewModel.State::password)
    val newPassWord: String by model.collectAsState(prop1 = PWChangeViewModel.State::newpassword)
    val isUpdated: Boolean by model.collectAsState(prop1 = PWChangeViewModel.State::isUpdated)
    val newEmail: String by model.collectAsState(prop1 = PWChangeViewModel.State::newEmail)
    // Non-null while the model wants an alert shown; the dialogContent block below renders it
    // until clearDialogContent is called.
    val dialogContent: DialogContentCase? by model.collectAsState(prop1=PWChangeViewModel.State::dialogContent)
    val keyboardController = LocalSoftwareKeyboardController.current

    // These two eye toggles use rememberSaveable, so the show or hide choice for each field
    // survives a configuration change, while the remember values below start over.
    var passWordVisible1 by rememberSaveable { mutableStateOf(false) }
    var passWordVisible2 by rememberSaveable { mutableStateOf(false) }
    // Initial icon only; both icon states are overwritten on every recomposition from the current
    // password.
    var countIcon by remember { mutableStateOf(R.drawable.ic_check) }
    var validIcon by remember { mutableStateOf(R.drawable.ic_check) }
    var showIndicator by remember { mutableStateOf(false) }
    var isCountValid by remember { mutableStateOf(false) }
    // Starts true so that two empty fields do not count as a mismatch; it is recomputed from the
    // model values on each pass.
    var isEqualText by remember { mutableStateOf(true) }

    // Local flags for the two locally driven dialogs at the end of the function; the model's own
    // alerts go through dialogContent instead.
    var showErrorDialog by remember { mutableStateOf(false) }
    var showSuccessDialog by remember { mutableStateOf(false) }
    // Content for the local error dialog; it starts as the generic case and is switched to the
    // same-email case by the check below.
    var errorDialogContent by remember {
        mutableStateOf(
            DialogContentCase.GenericError
        )
    }

    // Keyed on the model, so onExit runs once when the screen enters composition and runs again
    // only if a different model instance is passed in.
    LaunchedEffect(key1=model, block={
        model.onExit()
    })

    // The rule icon follows validatePassword on the first field only; the confirmation field is
    // not checked here.
    if(password.validatePassword()) {
        validIcon=R.drawable.ic_check
    } else {
        validIcon=R.drawable.ic_cancel
    }

    // The length rule is inclusive at both ends: 10 and 256 characters pass, while 9 or 257
    // characters show the cancel icon and disable the button.
    when(password.length) {
        in 10..256 -> {
            countIcon=R.drawable.ic_check
            isCountValid=true
        }
        else ->  {
            countIcon=R.drawable.ic_cancel
            isCountValid=false
        }
    }

    // A plain string comparison, so two empty fields count as equal; the button still stays
    // disabled because an empty password fails the length rule.
    if(password != newPassWord) {
        isEqualText=false
    } else {
        isEqualText=true
    }

    // Skipped while the model has no new email. Otherwise the same-email check can only switch the
    // error content; it never switches it back.
    if(newEmail.isNotEmpty()) {
        if (isPasswordEqualEmail(newEmail, password, newPassWord)) {
            errorDialogContent = DialogContentCase.InvalidSameEMailPassword
        }
    }

    // Dialog 表示
    dialogContent?.run {
        // Hides the spinner so that the model's alert is not covered by the indicator dialog
        // started by the button.
        showIndicator=false
        // Only TimeExpiration leaves the screen on confirm; every case then asks the model to
        // clear its dialog content.
        AppAlertDialog(
            content = this,
            onConfirm = {
                when(this) {
                    DialogContentCase.TimeExpiration -> {
                        navController.popBackStack()
                    }
                    else -> {}
                }
                model.clearDialogContent()
            }
        )
    }

    // Enabled at all times, so the system back button always pops this entry instead of falling
    // through to any other back handling.
    BackHandler(true) {
        navController.popBackStack()
    }

    // The top bar holds the back arrow, the bottom bar holds the submit button, and the content
    // slot holds both password fields.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
        ,
        topBar = {
            SmallTopAppBar(
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white
                ),
                title = { },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.popBackStack()
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.back_button),
                            contentDescription = "Back",
                            alignment = Alignment.Center
                        )
                    }
                },
            )

        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // A white sheet with rounded top corners and a 1 dp border, drawn behind the
                // submit button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = tlv_colors_secondary_20,
                            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .padding(20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Enabled only when the length rule, the equality check and validatePassword
                    // all pass. On click it opens the indicator before calling updatePassWord, so
                    // the spinner is up while the request runs.
                    Button(
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                        onClick = {
                            showErrorDialog = false
                            showIndicator = true
                            model.updatePassWord()
                        },
                        enabled = (isCountValid && isEqualText && password.validatePassword()),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = tlv_colors_primary_100,
                            disabledContainerColor = tlv_colors_primary_100.copy(alpha = 0.2f)
                        )
                    ) {
                        // Button label from the core string resources.
                        Text(
                            stringResource(R.string.common_26_button),
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding()
                )
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The 300 dp bottom padding adds scrollable space after the fields, and the top
            // padding comes from the Scaffold so the content starts below the app bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 300.dp)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed 115 dp top offset places the form in the upper part of the screen, with
                // 20 dp side margins.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 20.dp,
                            top = 115.dp,
                            end = 20.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Heading for the first password field; the same string is also used as its
                    // placeholder.
                    Text(
                        stringResource(R.string.settings_255__4_2_1__3_label),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The field shows the model's password and sends each change to
                    // passwordChanged. Typed text therefore only appears once the model state has
                    // updated.
                    TextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(tlv_colors_secondary_5, RoundedCornerShape(12.dp)),
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            containerColor = tlv_colors_secondary_5,
                            focusedIndicatorColor = tlv_colors_secondary_40,
                            unfocusedIndicatorColor = tlv_colors_secondary_40,
                            focusedPlaceholderColor = tlv_colors_secondary_70,
                            unfocusedPlaceholderColor = tlv_colors_secondary_70
                            ),
                        onValueChange = {
                            model.passwordChanged(it)
                        },
                        value = password,
                        placeholder = {
                            Text(stringResource(R.string.settings_255__4_2_1__3_label))
                        },
                        trailingIcon = {
                            Image(
                                painter = if (passWordVisible1) painterResource(id = R.drawable.eye) else painterResource(
                                    id = R.drawable.eye
                                ),
                                contentDescription = if (passWordVisible1) "Hide password" else "Show password",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        // Switches between plain text and
                                        // PasswordVisualTransformation for this field only; the
                                        // icon image itself stays the same in both states.
                                        passWordVisible1 = !passWordVisible1
                                    }
                            )
                        },
                        visualTransformation = if (passWordVisible1) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { keyboardController?.hide() }
                        )
                    )
                    // Below the first field are two rule rows, each an icon followed by a label;
                    // they update as the password is typed.
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Shows the check or the cancel drawable chosen by validatePassword above.
                        Image(painter = painterResource(
                            validIcon),
                            contentDescription = null
                        )
                        // Fixed 5.5 dp gap between each rule icon and its label.
                        Spacer(modifier = Modifier.size(5.5.dp))
                        Text(
                            stringResource(R.string.settings_256__4_2_1__4_label),
                            color = tlv_colors_secondary_80,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.size(4.dp))
                    // This row reflects the 10 to 256 character length rule through countIcon.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painter = painterResource(
                            countIcon),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.size(5.5.dp))
                        Text(
                            stringResource(R.string.settings_257__4_2_1__5_label),
                            color = tlv_colors_secondary_80,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                    // A larger gap separates the rule rows from the confirmation heading.
                    Spacer(modifier = Modifier.size(32.dp))
                    Text(
                        stringResource(R.string.settings_258__4_2_1__6_label),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The confirmation field writes to newPasswordChanged. Its Done action hides
                    // the keyboard, while the first field's Next action also just hides it without
                    // moving focus here.
                    TextField(
                        modifier = Modifier
                            .fillMaxWidth(),
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            containerColor = tlv_colors_secondary_5,
                            focusedIndicatorColor = tlv_colors_secondary_40,
                            unfocusedIndicatorColor = tlv_colors_secondary_40,
                            focusedPlaceholderColor = tlv_colors_secondary_70,
                            unfocusedPlaceholderColor = tlv_colors_secondary_70
                            ),
                        onValueChange = {
                            model.newPasswordChanged(it)
                        },
                        value = newPassWord,
                        placeholder = {
                            Text(stringResource(R.string.settings_258__4_2_1__6_label))
                        },
                        trailingIcon = {
                            Image(
                                painter = if (passWordVisible2) painterResource(
                                    id = R.drawable.eye
                                ) else painterResource(id = R.drawable.eye),
                                contentDescription = if (passWordVisible2) "Hide password" else "Show password",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        // Separate from passWordVisible1, so each field can be
                                        // revealed on its own.
                                        passWordVisible2 = !passWordVisible2
                                    }
                            )
                        },
                        visualTransformation = if (passWordVisible2) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { keyboardController?.hide() }
                        )
                    )
                    // The mismatch message appears only after the confirmation field has text. An
                    // empty confirmation disables the button without any message.
                    if(newPassWord.isNotEmpty() && !isEqualText ) {
                        Spacer(modifier = Modifier.size(8.dp))
                        // A fixed Japanese message in the attention colour saying that the
                        // passwords do not match; it is not taken from string resources.
                        Text(
                            "パスワードが一致していません。",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = tlv_colors_tertiary_attention_100,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
    // The indicator can be hidden by any of the dialog blocks in this function, by isUpdated, or
    // by its own dismiss callback.
    if(showIndicator) {
        Indicator(
            indicator = showIndicator,
            loadIndicator = {
                showIndicator = it
            }
        )
    }

    // Runs on every recomposition while the model reports isUpdated, so the success dialog keeps
    // being turned back on until the model state changes.
    if(isUpdated) {
        showSuccessDialog = true
        showIndicator = false
    }
    // On confirm, setChanged(false) is sent to the model before the local flag is cleared and the
    // screen pops back.
    if(showSuccessDialog) {
        showIndicator = false
        AppAlertDialog(
            content = DialogContentCase.PasswordRecoveryComplete,
            onConfirm = {
                model.setChanged(false)
                showSuccessDialog = false
                navController.popBackStack()
            },
        )
    }
    // Shows errorDialogContent, which is either the generic error or the same-email case set
    // above; confirming only closes it.
    if(showErrorDialog) {
        showIndicator = false
        AppAlertDialog(
            content = errorDialogContent,
            onConfirm = {
                showErrorDialog = false
            },
        )
    }
}

/**
 * Returns true when the password matches the whole email or the part of the email before its first
 * at sign. Example: with an email whose part before the first at sign is abc, a password of abc
 * returns true even when the confirmation differs, as long as it is not empty.
 */
fun isPasswordEqualEmail(email: String, password: String, newPassWord: String): Boolean {
    // Either field being empty always returns false, so partly filled forms never trigger the
    // same-email case.
    if (password.isEmpty()) { return false }
    if (newPassWord.isEmpty()) { return false }
    // A match against the whole email counts only when both fields are equal; an email without an
    // at sign can match only through this branch.
    if (password == newPassWord) {
        if (email == password) {
            return true
        }
    }
    // indexOf finds the first at sign, so for an email with two at signs only the text before the
    // first one is compared.
    if (email.contains("@")) {
        val index=email.indexOf("@")
        if (email.substring(0,index) == password) {
            return true
        }
    }
    return false
}

/**
 * Shows a modal spinner while indicator is true. loadIndicator receives false when the dialog asks
 * to be dismissed, and the caller uses it to reset its own flag.
 */
@Composable
fun Indicator(
    indicator: Boolean,
    loadIndicator: (Boolean) -> Unit
) {
    // The transition is created before the visibility check, so the animation state is kept across
    // recompositions whether the dialog is visible or not.
    val infiniteTransition = rememberInfiniteTransition()
    // Goes linearly from 0 to 360 degrees over 800 ms and restarts at 0, so the image makes one
    // full turn every 800 ms without easing at the ends.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // Both back press and outside taps are disabled, so the user cannot close the spinner while it
    // is up; only the caller's flag removes it.
    if(indicator) {
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            onDismissRequest = {
                loadIndicator(false)
            }
        ) {
            // A 100 dp white tile with 32 dp rounded corners, centred by the dialog.
            Box(
                Modifier
                    .size(100.dp)
                    .background(tlv_colors_white, shape = RoundedCornerShape(32.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The 48 dp progress image is rotated by the animated angle on each frame.
                Image(
                    painter = painterResource(R.drawable.indicator_progress),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .rotate(angle)
                )
            }
        }
    }
}
