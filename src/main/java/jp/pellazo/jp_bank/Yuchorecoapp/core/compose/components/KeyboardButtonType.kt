/*
 * Models numeric keypad keys and arranges them in four rows of three: digits 1 to 9, then an empty
 * slot, 0 and a clear key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

sealed class KeyboardButtonType {
    data class Number(val value: Int) : KeyboardButtonType()
    object ClearIcon : KeyboardButtonType()
    object None : KeyboardButtonType()

    companion object {
        val keyboards: List<List<KeyboardButtonType>> = listOf(
            (1..3).map { Number(it) },
            (4..6).map { Number(it) },
            (7..9).map { Number(it) },
            listOf(None, Number(0), ClearIcon)
        )
    }
}
