/*
 * Renders a password entry field with a show/hide toggle and, optionally, two status rows marked
 * with a check or cancel icon beneath it. The caller owns the text: it passes the current value in
 * and receives each edit through a callback, so the field shows only what the caller stores. The
 * only state kept here is whether the password is visible. The status rows get precomputed
 * booleans from the caller and pass them to a private row composable that picks the icon.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80

/**
 * The flags only affect display: isPWChange adds a label, isShowCheck shows the status rows, and
 * the other three set those rows' icons; none of them blocks input or marks the field as an error.
 */
@ExperimentalMaterial3Api
@Composable
fun PasswordTextField(
    textVal: String,
    onTextChange: (String) -> Unit,
    isValidPassword: Boolean = false,
    isConfirmCount: Boolean = false,
    isConfirmDifferent: Boolean = true,
    isShowCheck: Boolean = true,
    isPWChange: Boolean = false
) {
    // rememberSaveable keeps the visibility choice across recomposition and saved-state
    // restoration, so the password does not re-mask itself; the pair is the current value and its
    // setter.
    val (passwordVisible, loadPassWordVisible) = rememberSaveable { mutableStateOf(false) }
    // The controller can be null when no software keyboard is available, hence the safe call in
    // onDone below.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When passwordVisible is false, PasswordVisualTransformation masks only the display;
        // textVal and the values sent to onTextChange stay plain text.
        TextField(
            value = textVal,
            onValueChange = onTextChange,
            label = {
                if (isPWChange) Text(text = "パスワード", color = tlv_colors_secondary_110)
            },
            trailingIcon = {
                val image = if (passwordVisible)
                    painterResource(id = R.drawable.ic_visibility_on)
                else
                    painterResource(id = R.drawable.ic_visibility_off)


                val description = if (passwordVisible) "Hide password" else "Show password"

                IconButton(onClick = { loadPassWordVisible(!passwordVisible) }) {
                    // The description names the action a tap will perform, so it is the opposite
                    // of the current state.
                    Image(painter = image, contentDescription = description)
                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            readOnly = false,
            isError = false,
            singleLine = true,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = tlv_colors_secondary_110,
                backgroundColor = tlv_colors_secondary_5,
                focusedIndicatorColor = tlv_colors_secondary_40,
                unfocusedIndicatorColor = tlv_colors_secondary_40
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // With the defaults (isShowCheck true, isConfirmDifferent true), passing only
        // isValidPassword = true checks the first row.
        if (isShowCheck) {
            // The first row is checked only when both isValidPassword and isConfirmDifferent are
            // true; for example, valid=true with different=false, or valid=false with any value,
            // shows the cancel icon.
            SignUpCheckedText(
                stringResource(R.string.onBoarding_27__0_1_5_0__6_label),
                if (isValidPassword) isConfirmDifferent else isValidPassword
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The second row takes isConfirmCount directly and does not depend on isValidPassword.
            SignUpCheckedText(stringResource(R.string.onBoarding_28__0_1_5_0__7_label), isConfirmCount)
        }
    }

}
/**
 * Draws ic_check when isChecked is true and ic_cancel otherwise, followed by the given text in
 * small secondary-colored type.
 */
@Composable
private fun SignUpCheckedText(textValue: String, isChecked: Boolean = false) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(if (isChecked) R.drawable.ic_check else R.drawable.ic_cancel),
            contentDescription = "is checked"
        )
        Spacer(modifier = Modifier.size(5.5.dp))
        Text(
            text = textValue,
            color = tlv_colors_secondary_80,
            fontSize = 13.sp,
        )
    }
}
