/*
 * Reads the dialog content field out of a details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object DigitalDetailDialogContent {
    operator fun invoke(
        state: DigitalMoneyDetailsViewModel.State,
    ) = state.dialogContent
}
