/*
 * Wraps a no-argument callback as a function object, and invoking it runs onClick.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class CategoryItemClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
