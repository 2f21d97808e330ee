/*
 * Shows the screen where a user enters the six-digit code sent to a new mail address and confirms
 * the address change. The composable reads three fields from the activity-scoped
 * MailAddressConfirmViewModel (otp, newEmail, dialogContent) and recomposes when any of them
 * changes. Typing, submitting, resending and leaving all go back to the view model as calls, and
 * the screen only reacts to the state those calls produce. Every way out of the screen, whether
 * the system back key or the top bar arrow, first raises the EscapeSendMail dialog. The screen is
 * left only when one of four dialog cases is confirmed, and that path calls deleteNewMail before
 * popping the back stack.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackOnClickBar

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun MailAddressConfirmScreen(
    navController: NavController,
    model: MailAddressConfirmViewModel = mavericksActivityViewModel()
) {
    // Destructured into a getter and a setter, so isConfirm can be passed straight to the submit
    // button's enabled flag while setConfirm rewrites it from the OTP length on each
    // recomposition.
    val (isConfirm, setConfirm) = remember { mutableStateOf(false) }
    var isStart by remember { mutableStateOf(false) }

    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Each collectAsState call takes a property reference, so the screen subscribes to that one
    // field of State and recomposes only when it changes.
    val otpState = model.collectAsState(MailAddressConfirmViewModel.State::otp)
    val newEmailState = model.collectAsState(MailAddressConfirmViewModel.State::newEmail)
    val dialogContentState = model.collectAsState(MailAddressConfirmViewModel.State::dialogContent)

    // Keyed on the view model instance, so this block runs when the screen enters composition and
    // again only if a different model is supplied. It does not run on ordinary recompositions. The
    // five calls are made one after another in this order.
    LaunchedEffect(model) {
        // The first and last calls load the pending new address and the last request time into
        // state.
        model.getNewMail()
        model.storeWipScreen()
        model.fetchUser()
        model.onExit()
        model.getTwoFactorTime()
    }
    // Re-derived from the current code on every recomposition. For example, "12345" has length 5
    // and the button stays disabled, while "123456" has length 6 and enables it. A seventh
    // character would disable it again.
    setConfirm(otpState.value.length == 6)

    // The dialog exists only while dialogContent is non-null. Both dismiss and confirm call
    // clearDialogContent, so either action removes it on the next recomposition.
    dialogContentState.value?.let { dcc ->
        AppAlertDialog(onDismiss = {
            model.clearDialogContent()
        }, onConfirm = {
            when (dcc) {
                // For these four cases, confirming discards the pending address and leaves the
                // screen. For example, pressing back sets EscapeSendMail, and confirming that
                // dialog runs deleteNewMail, then popBackStack, then clearDialogContent. Any other
                // case only closes the dialog and keeps the user here.
                DialogContentCase.TimeExpiration,
                DialogContentCase.NoMoreAttemptsMail,
                DialogContentCase.EscapeSendMail,
                DialogContentCase.MailAddressChangeComplete -> {
                    model.deleteNewMail()
                    navController.popBackStack()
                }
                else -> {}
            }
            model.clearDialogContent()
        }, content = dcc)
    }
    // Intercepts the system back action so it cannot pop the screen directly. It raises the same
    // EscapeSendMail dialog as the top bar arrow, which keeps both exits on the deleteNewMail
    // path.
    BackHandler {
        model.setDialogContent(DialogContentCase.EscapeSendMail)
    }

    // The top bar's onClick mirrors the BackHandler, so tapping the arrow never navigates by
    // itself.
    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
            TopBackOnClickBar(
                title = stringResource(id = R.string.settings_230__4_1_1__2_label),
                onClick = {
                    model.setDialogContent(DialogContentCase.EscapeSendMail)
                }
            )
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The outer column stacks the form block above the bottom information panel.
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Holds the address, the headings, the code field and the submit button, with 20dp
                // padding on each side.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            bottom = 0.dp,
                            end = 20.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // Shows the pending new address from state. An empty value renders as a blank
                    // line, not as placeholder text.
                    Text(
                        text = newEmailState.value.ifEmpty { "" },
                        fontSize = 22.sp,
                        color = tlv_colors_primary_100,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = stringResource(id = R.string.settings_239__4_1_2_0__3_label),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.size(32.dp))
                    Text(
                        text = stringResource(id = R.string.settings_240__4_1_2_0__4_label),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = stringResource(id = R.string.settings_241__4_1_2_0__5_label),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.size(40.dp))
                    Text(
                        text = stringResource(id = R.string.settings_242__4_1_2_0__6_label),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.fillMaxWidth()
                    )

                    Spacer(Modifier.size(8.dp))
                    // The field always displays otpState rather than its own local text. Each
                    // keystroke goes to otpChanged, and only the value the view model stores back
                    // into otp appears here and counts toward the six-character check.
                    TextField(
                        value = otpState.value,
                        onValueChange = model::otpChanged,
                        trailingIcon = {
                            if (otpState.value.isNotEmpty()) {
                                // The clear icon is shown only while some code has been entered.
                                // It has no content description, so screen readers skip it.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_cancel),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(17.dp)
                                        .clickable {
                                            // Clears through the same otpChanged path as typing.
                                            // The code length becomes 0 and the submit button is
                                            // disabled on the next recomposition.
                                            model.otpChanged("")
                                        },
                                    colorFilter = ColorFilter.tint(tlv_colors_secondary_80)
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            softwareKeyboardController?.hide()
                        }),
                        singleLine = true,
                        maxLines = 1,
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            containerColor = tlv_colors_secondary_5,
                            focusedIndicatorColor = tlv_colors_secondary_40,
                            unfocusedIndicatorColor = tlv_colors_secondary_40,
                            focusedPlaceholderColor = tlv_colors_secondary_70,
                            unfocusedPlaceholderColor = tlv_colors_secondary_70,
                        ),
                    )
                    // Enter Button
                    Spacer(Modifier.size(40.dp))
                    // Submits the entered code. The screen reads only otp, newEmail and
                    // dialogContent, so any result of updateMailAddressChange reaches the user
                    // only through those fields, such as a dialog handled above.
                    Button(
                        onClick = { model.updateMailAddressChange() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled = isConfirm,
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = tlv_colors_primary_100,
                            disabledContainerColor = tlv_colors_primary_100.copy(alpha = .2f)
                        )
                    ) {
                        // The button label stays white in both states. When disabled, only the
                        // container fades to 20 percent alpha of the primary color.
                        Text(
                            text = stringResource(id = R.string.settings_243__4_1_2_0__7_label),
                            fontSize = 16.sp,
                            color = tlv_colors_white,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(
                                end = 1.dp
                            )
                        )
                    }
                }

                Spacer(Modifier.size(40.dp))
                // Bottom-centred container for the rounded information panel, with 20dp side
                // padding and 8dp bottom padding.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // A light panel with 16dp rounded corners that holds the info icon, the note
                    // text and the resend button, centred horizontally.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .background(
                                tlv_colors_secondary_5, shape = RoundedCornerShape(16.dp)
                            )
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 15.dp,
                                bottom = 16.dp,
                            )
                    ) {
                        // The icon has a null content description, so accessibility services treat
                        // it as decorative and read only the text below it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_info),
                            contentDescription = null
                        )
                        Spacer(Modifier.size(7.dp))
                        Text(
                            text = stringResource(id = R.string.settings_244__4_1_2_0__8_label),
                            color = tlv_colors_secondary_80,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )

                        Spacer(Modifier.size(12.dp))
                        // Asks for the mail to be sent again through mailAddressChange with
                        // ignoreLimitTime set to false; the OTP already entered is left as it is.
                        ResendMailButton(
                            onClick = {
                                model.mailAddressChange(ignoreLimitTime = false)
                            }
                        )

                    }
                }
            }
        }
    }
}

/**
 * A stateless outlined text button. It performs no logic of its own and runs whatever onClick the
 * caller passes, here the resend request.
 */
@Composable
fun ResendMailButton(onClick: () -> Unit) {
    // The 1.25dp border drawn in the same color as the label gives this TextButton its outlined
    // look.
    TextButton(
        onClick = onClick,
        border = BorderStroke(1.25.dp, tlv_colors_secondary_110),
    ) {
        Text(
            text = stringResource(id = R.string.settings_245__4_1_2_0__9_label),
            fontSize = 14.sp,
            color = tlv_colors_secondary_110,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
