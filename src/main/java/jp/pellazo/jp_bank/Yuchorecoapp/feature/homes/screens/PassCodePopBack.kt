/*
 * When invoked, pops the back stack of the given NavController, returning the user to the previous
 * navigation destination.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class PassCodePopBack(
    private val navController: NavController
) : () -> Unit, Lambda<Unit>(0) {
    public override fun invoke() {
        navController.popBackStack()
    }
}
