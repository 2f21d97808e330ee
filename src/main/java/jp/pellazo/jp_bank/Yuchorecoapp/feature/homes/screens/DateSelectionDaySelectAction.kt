/*
 * Wraps a no-argument callback so invoking this calls onDaySelect.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class DateSelectionDaySelectAction(private val onDaySelect: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDaySelect()
    }
}
