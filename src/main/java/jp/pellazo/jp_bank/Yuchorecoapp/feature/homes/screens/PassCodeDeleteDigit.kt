/*
 * Removes the last passcode entry only if the list is non-empty and enableButton, fixed at
 * construction, is true; only then does loadSet receive the new size.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.Lambda

internal class PassCodeDeleteDigit(
    private val passcode: MutableList<Int?>,
    private val enableButton: Boolean,
    private val loadSet: (Int) -> Unit
) : () -> Unit, Lambda<Unit>(0) {
    public override fun invoke() {
        if (passcode.size > 0 && enableButton == true) {
            passcode.removeAt(passcode.size - 1)

            loadSet(passcode.size)
        }
    }
}
