package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this local without a provider throws, so an MtHandler must be provided above.
 */
val LocalMtHandlerProvider = staticCompositionLocalOf<MtHandler> {
    throw IllegalStateException("MtLinkHandler not provided")
}
