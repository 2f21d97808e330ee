/*
 * Two Compose email inputs share one look: a rounded, single-line TextField with an email
 * keyboard, a placeholder address, and a clear icon that appears only when the field holds text.
 * Both are stateless, so the caller owns the text. Every edit reaches the caller through
 * onTextChange, including the empty string sent by the clear icon, and the field changes only when
 * the caller passes the new value back as textVal. The sign-up variant also takes a validity flag
 * from its caller and shows an error line beneath the field via SignUpCheckedText. The recovery
 * variant adds a fixed label and has no error line.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import timber.log.Timber

/**
 * Sign-up email field: it does no validation itself, since the caller computes isValid and passes
 * it in, and isShowCheck lets the caller hide the error line regardless of validity.
 */
@ExperimentalMaterial3Api
@Composable
fun EMailTextField(
    textVal: String,
    onTextChange: (String) -> Unit,
    isValid: Boolean = true,
    isShowCheck: Boolean = true
) {
    // Read during composition and may be null when no software keyboard controller is available,
    // hence the safe call in onNext, which then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The action key is shown as Next, but its handler only hides the keyboard and does not
        // move focus. The trailing icon returns early on empty text, so no clear icon is drawn
        // until something is typed, and tapping it sends "" to onTextChange.
        TextField(
            value = textVal,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = tlv_colors_secondary_5,
                    shape = RoundedCornerShape(12.dp)
                ),
            colors =
                TextFieldDefaults.textFieldColors(
                    focusedTextColor = tlv_colors_secondary_110,
                    unfocusedTextColor = tlv_colors_secondary_110,
                    containerColor = tlv_colors_secondary_5,
                    focusedIndicatorColor = tlv_colors_secondary_40,
                    unfocusedIndicatorColor = tlv_colors_secondary_40,
                    focusedPlaceholderColor = tlv_colors_secondary_70,
                    unfocusedPlaceholderColor = tlv_colors_secondary_70
                ),
            placeholder = {
                Text(text = "user@mail.example",
                    color = tlv_colors_secondary_70,
                    fontSize = 18.sp)
                },
            shape =
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            ),
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = {
                        keyboardController?.hide()
                    }
                ),
            singleLine = true,
            maxLines = 1,
            trailingIcon = {
                if (textVal.isEmpty()) return@TextField
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_cancel
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(17.dp)
                        .clickable { onTextChange("") },
                    colorFilter = ColorFilter.tint(tlv_colors_secondary_80)
                )
            }
        )
        // The error line appears only when all three conditions hold: the caller marks the value
        // invalid, the text is non-empty, and isShowCheck is true. For example, isValid=false with
        // textVal "" shows nothing, so clearing the field also clears the error.
        if (!isValid && (textVal.length > 0) && (isShowCheck == true)) {
            // Inside the Column, so it stacks below the text field and aligns to the start edge.
            SignUpCheckedText(textVal)
        }
    }
}

/**
 * Recovery variant with the same colours, keyboard handling and clear icon as EMailTextField, plus
 * a fixed label; it takes no validity parameters and never shows an error line.
 */
@ExperimentalMaterial3Api
@Composable
fun EMailTextFieldFromRecovery(
    textVal: String,
    onTextChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Material 3 moves the label above the value when focused or filled and shows the
        // placeholder only while focused and empty, so both can be set here.
        TextField(
            value = textVal,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = tlv_colors_secondary_5,
                    shape = RoundedCornerShape(12.dp)
                ),
            colors =
            TextFieldDefaults.textFieldColors(
                focusedTextColor = tlv_colors_secondary_110,
                unfocusedTextColor = tlv_colors_secondary_110,
                containerColor = tlv_colors_secondary_5,
                focusedIndicatorColor = tlv_colors_secondary_40,
                unfocusedIndicatorColor = tlv_colors_secondary_40,
                focusedPlaceholderColor = tlv_colors_secondary_70,
                unfocusedPlaceholderColor = tlv_colors_secondary_70
            ),
            label = {
                Text(
                    text = "メールアドレス",
                    color = tlv_colors_secondary_70,
                    fontSize = 18.sp
                )
            },
            placeholder = {
                Text(
                    text = "user@mail.example",
                    color = tlv_colors_secondary_70,
                    fontSize = 18.sp
                )
            },
            shape =
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp
                ),
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = {
                        keyboardController?.hide()
                    }
                ),
            singleLine = true,
            maxLines = 1,
            trailingIcon = {
                if (textVal.isEmpty()) return@TextField
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_cancel
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(17.dp)
                        .clickable { onTextChange("") },
                    colorFilter = ColorFilter.tint(tlv_colors_secondary_80)
                )
            }
        )
    }
}

/**
 * Error line for the sign-up field: an 8 dp gap, then a message from string resources in the
 * attention colour at 14 sp. Because it is private, only EMailTextField in this file uses it.
 */
@Composable
private fun SignUpCheckedText(email: String) {
    Spacer(Modifier.height(8.dp))
    // Runs on every composition of this function while the error is visible, so it may log
    // repeatedly for the same value rather than once per invalid entry.
    Timber.d("InValid Email: "+email)
    Text(
        text = stringResource(R.string.onBoarding_25__0_1_5_0__4_label),
        color = tlv_colors_tertiary_attention_100,
        fontSize = 14.sp )
}
