/*
 * Appends 4 to the passcode list while it has fewer than four entries; loadSet is then called with
 * the size, full or not.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.Lambda

internal class PassCodeAddDigit4(
    private val passcode: MutableList<Int?>,
    private val loadSet: (Int) -> Unit
) : () -> Unit, Lambda<Unit>(0) {
    public override fun invoke() {
        if (passcode.size < 4) {
            passcode.add(4)
        }

        loadSet(passcode.size)
    }
}
