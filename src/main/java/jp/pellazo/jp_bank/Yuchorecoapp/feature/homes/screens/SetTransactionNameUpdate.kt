/*
 * State reducer that sets transactionName to the name captured at construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SetTransactionNameUpdate(private val name: String) :
    (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    /**
     * copy keeps every other field of the given state unchanged.
     */
    override fun invoke(setState: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State = setState.copy(
        transactionName = name,
    )
}
