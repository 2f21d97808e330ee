/*
 * Builds a callback that passes the negation of shouldShowChart, as captured when built, to
 * setShouldShowChart.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal fun ToggleChartAction(
    setShouldShowChart: (Boolean) -> Unit,
    shouldShowChart: Boolean
): () -> Unit {
    return {
        // The flag is read at creation, so a callback built with true sets false on every call.
        setShouldShowChart(!shouldShowChart)
    }
}
