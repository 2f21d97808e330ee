/*
 * Builds a single-line text field from Compose's BasicTextField, drawing its own row of an
 * optional leading slot, a placeholder with the typed text, and an optional trailing slot. The
 * caller owns the text as a MutableState<TextFieldValue>. Each edit is written back into that
 * state, and the field reads the new value on recomposition. The parameterless previews create
 * remembered empty state and hand it to the parameterized previews, which style the field with
 * bordered, rounded modifiers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5

/**
 * The default placeholderTextStyle reads fontSize, so setting only fontSize scales the typed text
 * and the placeholder together. Passing placeholderTextStyle explicitly makes the placeholder
 * ignore fontSize.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomTextField(
    text: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholderText: String = "Placeholder",
    fontSize : TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    placeholderTextStyle: TextStyle = LocalTextStyle.current.copy(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontSize = fontSize
    )

){

    // Can be null when no software keyboard controller is available, hence the safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Only onDone is handled: it hides the keyboard and leaves the text and focus unchanged.
    val keyboardActions = KeyboardActions(
        onDone = {
            keyboardController?.hide()
        }
    )

    // Typed text uses the full-alpha onSurface color, while the default placeholder uses the same
    // color at 0.3 alpha.
    val baseTextStyle = LocalTextStyle.current.copy(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = fontSize
    )

    // The caller's modifier comes first in the chain, so any background it supplies is painted
    // first. The theme surface background is then drawn over it within the same bounds.
    BasicTextField(
        value = text.value,
        onValueChange = {
            text.value = it
        },
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.small)
            .fillMaxWidth(),
        singleLine = true,
        textStyle = baseTextStyle,
        keyboardActions = keyboardActions,
        decorationBox = {innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment =  Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ){
                // Without a leading icon, a 16dp spacer keeps the text off the left edge.
                if(leadingIcon != null){
                    leadingIcon()
                }else{
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // weight(1f) gives this box all remaining width, which pushes any trailing icon to
                // the right end.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ){
                    // The placeholder is drawn only while the text is empty. Because it comes
                    // before innerTextField, the cursor is layered above it at the same top-start
                    // position.
                    if(text.value.text.isEmpty()){
                        Text(
                            text = placeholderText,
                            style = placeholderTextStyle,
                        )
                    }
                    innerTextField()
                }

                // No spacer is added when this is absent, so the text can reach the right edge.
                if(trailingIcon != null){
                    trailingIcon()
                }
            }
        }
    )

}

@Preview(showBackground = true)
@Composable
private fun CustomTextPreview(
    textVal: MutableState<TextFieldValue>
) {
    // The border and background share a 50dp corner radius, so at 40dp height both ends are fully
    // rounded.
    val modifier = Modifier
        .border(1.dp, Color.DarkGray, shape = RoundedCornerShape(50.dp))
        .background(color = tlv_colors_secondary_5, shape = RoundedCornerShape(50.dp))
        .height(40.dp)

    CustomTextField(
        text = textVal,
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        placeholderText = "Search",
        fontSize = 15.sp,
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
private fun CustomTextPreview2(
    textVal: MutableState<TextFieldValue>
) {
    // Here the placeholder is 18sp black while the typed text stays 15sp, because the explicit
    // style overrides the fontSize-based default.
    CustomTextField(
        text = textVal,
        placeholderText = "Search",
        fontSize = 15.sp,
        placeholderTextStyle = TextStyle(
            color = Color.Black,
            fontSize = 18.sp
        ),
        modifier = Modifier
            .border(1.dp, Color.DarkGray, shape = RoundedCornerShape(10.dp))
            .background(color = Color.Gray, shape = RoundedCornerShape(10.dp))
            .height(40.dp),
    )
}

@Preview(showBackground = true)
@Composable
private fun CustomTextFieldPreview() {
    // remember keeps the same state across recompositions, so text typed in interactive preview is
    // not reset.
    CustomTextPreview(remember { mutableStateOf(TextFieldValue("")) })
}

@Preview(showBackground = true)
@Composable
private fun CustomTextField2Preview(){
    CustomTextPreview2(remember { mutableStateOf(TextFieldValue("")) })
}
