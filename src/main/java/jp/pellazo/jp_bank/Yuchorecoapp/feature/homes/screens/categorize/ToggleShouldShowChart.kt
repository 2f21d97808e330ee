/*
 * Chart toggle action. It passes the negation of the shouldShowChart value captured at
 * construction to setShouldShowChart.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal class ToggleShouldShowChart(
    private val setShouldShowChart: (Boolean) -> Unit,
    private val shouldShowChart: Boolean
) : Function0<Unit> {
    override fun invoke() {
        setShouldShowChart(!shouldShowChart)
    }
}
