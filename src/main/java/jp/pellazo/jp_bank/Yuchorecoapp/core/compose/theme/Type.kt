package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme

import androidx.compose.material3.Typography

/**
 * Text styles of the app theme: the Material 3 defaults.
 */
val typography = Typography()
