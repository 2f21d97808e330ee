package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The device window as the link screens size their art by it.
 */
object WindowInfo {
    /**
     * The current screen height in dp.
     */
    val heightDp: Dp
        get() = Resources.getSystem().configuration.screenHeightDp.dp
}
