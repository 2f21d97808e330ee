/*
 * Declares shared Compose colors for the home feature, as 0xAARRGGBB Color values plus a few raw
 * Long constants.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme

import androidx.compose.ui.graphics.Color

/**
 * Declared var, so any code may reassign it and readers get the current value.
 */
var LightGray = Color(0xFFECECEC)

val BorderDefault = Color(0x1A000000)

val c009900_color = Color(0xFF009900)
var FF0E432A_color = Color(0xFF0E432A)
var FF88A899_color = Color(0xFF88A899)
var FFE7EEEB_color = Color(0xFFE7EEEB)

var FF009900_color = Color(0xFF009900)
var FFDC224F_color = Color(0xFFDC224F)

var FF41755C_color = Color(0xFF41755C)
var FFF3F6F5_color = Color(0xFFF3F6F5)

var FFA0BAAD_color = Color(0xFFA0BAAD)
var FF588670_color = Color(0xFF588670)

var FFCFDCD6_color = Color(0xFFCFDCD6)

var FFECECEC_color = Color(0xFFECECEC)

var FF33C1CA_color = Color(0xFF33C1CA)

/**
 * The leading 0x14 is the alpha byte, so this green is drawn mostly transparent.
 */
var c14009900_color = Color(0x14009900)
/**
 * These are raw numbers, not Color: the first two exceed Int range and so are Long, while the next
 * two use an explicit L suffix.
 */
var FFCFDCD6 = 0xFFCFDCD6
var FF0E432A = 0xFF0E432A
var c500E432A = 0x500E432AL
var c50CFDCD6 = 0x50CFDCD6L

// アラート
var notification_off = Color(0xFFF3F6F5)
var notification_icon_filter = Color(0xFFF3F6F5)
var notification_off_button_container = Color(0xFF009900)
var notification_off_button_disable_container = Color(0xFFECECEC)
var notification_delete_off_button = Color(0xFFB8CBC2)
var notification_off_filter = Color(0xFF41755C)
var notification_delete_filter = Color(0xFFDC224F)
var notification_card_stoke = Color(0xFFE7EEEB)
var notification_card_content = Color(0xFF0E432A)
