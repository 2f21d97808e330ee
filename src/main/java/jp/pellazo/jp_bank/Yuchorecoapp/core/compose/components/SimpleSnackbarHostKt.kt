/*
 * Hosts snackbars from a SnackbarHostState in a caller-chosen container color, with the message
 * centered across the full width.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun SimpleSnackbarHost(
    modifier: Modifier = Modifier,
    hostState: SnackbarHostState,
    containerColor: Color
) {
    SnackbarHost(
        modifier = modifier,
        hostState = hostState
    ) { data ->
        Snackbar(containerColor = containerColor) {
            // Only the message from the snackbar visuals is drawn, so any action label or dismiss
            // action in the data is not shown.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = data.visuals.message,
                textAlign = TextAlign.Center
            )
        }
    }
}
