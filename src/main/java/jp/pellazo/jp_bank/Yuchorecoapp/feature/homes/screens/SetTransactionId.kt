/*
 * Sets accountId and transactionId together in one State copy; DeleteTransaction reads
 * transactionId back, sending an empty string when null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class SetTransactionId(
	private val accountId: String?,
	private val id: String?
)  : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
	override fun invoke(state:  ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
		return state.copy(
			accountId = accountId,
			transactionId = id,
		)
	}
}
