/*
 * Reads the isUpdated flag from a PWChangeViewModel.State and returns it unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

private object IsUpdatedGetter : (PWChangeViewModel.State) -> Boolean {
    override fun invoke(p1: PWChangeViewModel.State) = p1.isUpdated

}
