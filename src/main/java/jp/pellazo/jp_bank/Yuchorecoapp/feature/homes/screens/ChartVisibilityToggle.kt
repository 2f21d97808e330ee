/*
 * Flips chart visibility by passing the negation of the flag captured at construction to the
 * setter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ChartVisibilityToggle(
    private val setShouldShowChart: (Boolean) -> Unit,
    private val shouldShowChart: Boolean
) : () -> Unit {
    override fun invoke() {
        setShouldShowChart(!shouldShowChart)
    }
}
