/*
 * Adapts a Boolean callback into a no-argument action that always passes true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class LoadIsCertainTrueAction(private val loadIsCertain: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        loadIsCertain(true)
    }
}
