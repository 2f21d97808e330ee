package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared single instance of the back-arrow icon lambda, so recompositions reuse it.
 */
@Suppress("unused", "UNCHECKED_CAST")
object `ComposableSingletons$MtLinkNavGraphKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1159430921,
        false,
        @Composable {
            // No contentDescription is given, so any accessible label has to come from the
            // enclosing button.
            Icon(Icons.Default.ArrowBack, null)
        }
    ) as Function2<Composer, Int, Unit>
}
