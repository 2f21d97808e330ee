/*
 * Wraps the Material 3 TextField as a single-line, full-width input with fixed secondary-palette
 * colours and 12dp rounded corners. It holds no text of its own: the caller passes the current
 * text in as textValue and gets each edit through onTextChange. The field only shows new input
 * once the caller feeds the updated string back in. Icons, keyboard settings, text style and
 * visual transformation are passed through unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70

/**
 * The opt-in covers the experimental Material 3 API used for the colour setup below; the caller's
 * modifier runs first and fillMaxWidth and background are chained after it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FrameTextField(
    modifier: Modifier = Modifier,
    textValue: String,
    onTextChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Focused and unfocused colours are the same, so only the cursor shows focus. Because
    // singleLine is set, Enter goes to keyboardActions and does not insert a newline.
    TextField(
        value = textValue,
        onValueChange = onTextChange,
        modifier = modifier
            .fillMaxWidth()
            .background(tlv_colors_secondary_5, RoundedCornerShape(12.dp)),
        colors = TextFieldDefaults.textFieldColors(
            focusedTextColor = tlv_colors_secondary_110,
            unfocusedTextColor = tlv_colors_secondary_110,
            containerColor = tlv_colors_secondary_5,
            focusedIndicatorColor = tlv_colors_secondary_40,
            unfocusedIndicatorColor = tlv_colors_secondary_40,
            focusedPlaceholderColor = tlv_colors_secondary_70,
            unfocusedPlaceholderColor = tlv_colors_secondary_70
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        textStyle = textStyle,
        visualTransformation = visualTransformation
    )
}
