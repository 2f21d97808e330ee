/*
 * Wraps a PIN string: fromPinCode keeps it only when it has exactly four characters, and any other
 * length yields the shared Empty object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.session

sealed class PinCode(val value: String) {

    companion object {
        private const val PIN_CODE_LENGTH = 4
        fun fromPinCode(value: String): PinCode =
            if (value.length == PIN_CODE_LENGTH) Value(value) else Empty
    }

    object Empty : PinCode("")
    private class Value(value: String) : PinCode(value)

    val isEmpty: Boolean get() = this is Empty
    val isNotEmpty: Boolean get() = isEmpty.not()

}
