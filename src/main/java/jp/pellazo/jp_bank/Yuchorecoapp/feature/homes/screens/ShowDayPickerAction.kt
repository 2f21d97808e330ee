/*
 * Calls the injected setter with true each time; never false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class ShowDayPickerAction(private val setShowDayPicker: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDayPicker(true)
    }
}
