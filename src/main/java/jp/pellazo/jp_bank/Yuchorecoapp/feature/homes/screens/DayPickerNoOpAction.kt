/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object DayPickerNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
