/*
 * Draws a white top app bar with a title and a navigation button that calls navigateUp on the
 * given NavController, moving back one level in the caller's navigation graph.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding

/**
 * titleText defaults to an empty string, which leaves the title slot blank; navController has no
 * default and must be supplied by the caller.
 */
@Composable
@ExperimentalMaterial3Api
fun TopBackBar(titleText: String = "", navController: NavController) {
    // The bar's padding comes from the project's systemBarsPadding helper, and only the container
    // colour is set, so every other colour keeps the defaults from smallTopAppBarColors.
    SmallTopAppBar(
        title = {
            Text(
                text = titleText
            )
        },
        modifier = Modifier.systemBarsPadding(),
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
            }
        },
        colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = Color.White)
    )
}
