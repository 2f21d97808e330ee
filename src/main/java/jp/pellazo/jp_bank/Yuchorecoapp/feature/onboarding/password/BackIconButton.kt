/*
 * Draws a back-arrow icon button; a tap pops the top destination off the NavController passed in.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

private class BackIconButton(
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = {
                navController.popBackStack()
            },
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) },
        )
    }
}
