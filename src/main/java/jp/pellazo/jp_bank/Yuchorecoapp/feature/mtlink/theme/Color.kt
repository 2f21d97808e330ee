/*
 * Shared Compose colors for the mtlink theme, written as ARGB hex values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.theme

import androidx.compose.ui.graphics.Color

var LightGray = Color(0xFFECECEC)
val BorderDefault = Color(0x1A000000)
val c0E432A_color = Color(0xFF0E432A)
val c009900_color = Color(0xFF009900)
val CFDCD6_color = Color(0xFFCFDCD6)
