/*
 * Wraps the view model as a Float callback that forwards each value to setHandScrollPosition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class HandScrollPositionSetter(private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel) : (Float) -> Unit {
    override fun invoke(input: Float) = digitalMoneyDetailsViewModel.setHandScrollPosition(input)

}
