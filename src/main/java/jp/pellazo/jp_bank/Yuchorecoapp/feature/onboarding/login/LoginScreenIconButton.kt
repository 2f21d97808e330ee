/*
 * Back-arrow icon button that pops the navigation back stack when clicked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
internal fun LoginScreenIconButton(navController: NavController) {
    IconButton(onClick = { navController.popBackStack() }) {
        // The auto-mirrored arrow flips in right-to-left layouts, and the null description gives
        // the icon no label for accessibility services.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
