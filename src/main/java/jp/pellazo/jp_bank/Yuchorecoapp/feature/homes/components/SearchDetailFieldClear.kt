/*
 * Clears a search field: it sets the shared text state to an empty TextFieldValue, then passes the
 * resulting text to loadText.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchDetailFieldClear(
    private val textVal: MutableState<TextFieldValue>,
    private val loadText: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        textVal.value = TextFieldValue("")
        // The state is read back after the write, so loadText receives the cleared text.
        loadText(textVal.value.text)
    }
}
