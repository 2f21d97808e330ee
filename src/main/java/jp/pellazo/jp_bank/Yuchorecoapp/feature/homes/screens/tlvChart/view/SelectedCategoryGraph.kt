/*
 * Identifies a chosen year and month; default() builds a new instance fixed at 2007 and month 1.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

data class SelectedCategoryGraph(
    val year: Int,
    val month: Int,
) {
    companion object {
        fun default(): SelectedCategoryGraph {
            return SelectedCategoryGraph(
                year = 2007,
                month = 1,
            )
        }
    }
}
