/*
 * Acts on the view model directly rather than mapping a State: it stores the flag on every call
 * and first clears guidance when the flag is true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class UpdateShouldNeverShowGuidance(val model: DigitalMoneyDetailsViewModel,private val shouldNeverShowGuidance: Boolean) {
    suspend fun invoke(): Unit {
        // A false flag leaves any current guidance in the state.
        if (shouldNeverShowGuidance) {
            model.setState { state ->
                state.copy(guidance = null)
            }
        }
        model.setShouldNeverShowGuidance(shouldNeverShowGuidance)
    }
}
