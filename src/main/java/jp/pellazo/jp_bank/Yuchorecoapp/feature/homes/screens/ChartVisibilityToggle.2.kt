/*
 * Callable object that hands the inverse of the captured shouldShowChart to setShouldShowChart
 * when invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * 表示/非表示トグル用のラムダ式
 */
class ChartVisibilityToggle(
    private val setShouldShowChart: (Boolean) -> Unit,
    private val shouldShowChart: Boolean
) : () -> Unit {
    override fun invoke() {
        setShouldShowChart(!shouldShowChart)
    }
}
