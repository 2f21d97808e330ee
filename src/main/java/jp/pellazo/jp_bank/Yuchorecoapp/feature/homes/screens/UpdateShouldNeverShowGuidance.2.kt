/*
 * Clears any shown guidance through ClearGuidanceState only when the flag is true, then passes the
 * flag to setShouldNeverShowGuidance in both cases.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

suspend fun updateShouldNeverShowGuidance(viewModel: CreditCardDetailsViewModel, shouldNeverShowGuidance: Boolean) {
    if(shouldNeverShowGuidance){
        viewModel.setState(ClearGuidanceState)
    }
    viewModel.setShouldNeverShowGuidance(shouldNeverShowGuidance)
}
