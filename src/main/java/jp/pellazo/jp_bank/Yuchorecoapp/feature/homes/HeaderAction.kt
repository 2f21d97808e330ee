/*
 * A shared action that does nothing when invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

internal object HeaderAction : () -> Unit {
    override fun invoke() = Unit
}
