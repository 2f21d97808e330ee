/*
 * Maps a State to a copy whose updateFlagState is the Boolean given at construction, whatever the
 * earlier value was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class UpdateFlagStateUpdate(private val isUpdate:Boolean) : Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State> {

    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return state.copy(updateFlagState =  isUpdate)
    }
}
