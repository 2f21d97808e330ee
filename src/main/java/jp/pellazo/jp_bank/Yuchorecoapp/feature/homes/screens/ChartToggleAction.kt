package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ChartToggleAction(
    private val setShouldShowChart: (Boolean) -> Unit,
    private val shouldShowChart: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Writes the negation of the flag captured when this instance was built, not whatever the
        // state holds now.
        setShouldShowChart(!shouldShowChart)
    }
}
