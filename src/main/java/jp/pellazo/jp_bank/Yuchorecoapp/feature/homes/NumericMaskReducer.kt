/*
 * Produces a state copy whose isNumericMask flag is the constructor value, with all other fields
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

class NumericMaskReducer(
    private val isNumericMask: Boolean
) : (HomeViewModel.State) -> HomeViewModel.State {

    override fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(isNumericMask = isNumericMask)
    }
}
