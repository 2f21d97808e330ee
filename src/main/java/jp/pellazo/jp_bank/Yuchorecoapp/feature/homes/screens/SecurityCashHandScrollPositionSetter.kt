/*
 * A (Float) -> Unit function object wrapping setHandScrollPosition, so the setter can be passed
 * wherever a plain scroll callback is expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SecurityCashHandScrollPositionSetter(
    private val securityCashDetailsViewModel: SecurityCashDetailsViewModel,
) : (Float) -> Unit {
    override fun invoke(scrollPosition: Float) {
        // Forwards every scroll offset to the view model unchanged, with no range checks.
        securityCashDetailsViewModel.setHandScrollPosition(scrollPosition)
    }
}
