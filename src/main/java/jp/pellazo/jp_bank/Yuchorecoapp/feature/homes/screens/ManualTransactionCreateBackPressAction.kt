/*
 * A no-argument function object that holds the create view model, so back handling can be passed
 * anywhere a plain () -> Unit is expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Delegates hardware or toolbar back handling to the view model.
 */
class ManualTransactionCreateBackPressAction(private val manualTransactionViewModel: ManualTransactionCreateViewModel) :
    () -> Unit {
    override fun invoke() {
        manualTransactionViewModel.onBackPress()
    }
}
