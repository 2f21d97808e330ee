/*
 * Flips chart visibility using the value captured at construction, not live state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ToggleChartAction(private val setShouldShowChart: (Boolean) -> Unit, val shouldShowChart: Boolean)
    : () -> Unit{
override fun invoke() {
    setShouldShowChart(!shouldShowChart)
}
}
