/*
 * Holds the onboarding colour constants as ARGB hex values, where the top byte is alpha.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.theme

import androidx.compose.ui.graphics.Color

/**
 * Alpha 0x1A over black gives a faint translucent shade.
 */
val PinCodeBackGround: Color = Color(0x1A000000)

val c0E432A_color: Color = Color(0xFF0E432A)

val c009900_color: Color = Color(0xFF009900)

/**
 * Holds the same value as c0E432A_color, just as FF009900_color matches c009900_color.
 */
val FF0E432A_color: Color = Color(0xFF0E432A)

val FF88A899_color: Color = Color(0xFF88A899)

val FFE7EEEB_color: Color = Color(0xFFE7EEEB)

val FF009900_color: Color = Color(0xFF009900)

val FFDC224F_color: Color = Color(0xFFDC224F)

val FF41755C_color: Color = Color(0xFF41755C)

val FFF3F6F5_color: Color = Color(0xFFF3F6F5)

val FFA0BAAD_color: Color = Color(0xFFA0BAAD)

val FF588670_color: Color = Color(0xFF588670)

val FFCFDCD6_color: Color = Color(0xFFCFDCD6)

/**
 * Alpha 0x14 makes this a translucent tint of 0x009900.
 */
val c14009900_color: Color = Color(0x14009900)
