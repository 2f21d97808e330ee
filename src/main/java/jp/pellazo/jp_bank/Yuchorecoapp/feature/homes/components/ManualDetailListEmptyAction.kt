/*
 * Supplies a zero-argument callback that does nothing when invoked and returns Unit.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components


internal object ManualDetailListEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
