/*
 * Produces a state copy whose isAddHomeLoan flag is the constructor value, with all other fields
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

class AddHomeLoanReducer(
    private val isAddHomeLoan: Boolean
) : (HomeViewModel.State) -> HomeViewModel.State {

    override fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(isAddHomeLoan = isAddHomeLoan)
    }
}
