/*
 * Defines the app's shared palette: Compose Color constants built from 32-bit ARGB literals for
 * use in composables, plus functions that return the same kind of ARGB value as a plain Int for
 * android.graphics and View-based APIs. Several constants hold identical values under different
 * names, so changing one leaves its twins as they were.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Declared var, so any assignment changes the value every later reader sees, while the other
 * colors are fixed vals.
 */
var LightGray = Color(0xFFECECEC)

/**
 * Same ARGB value as tlv_colors_primary_100 and tlv_colors_tab_selected, but each is a separate
 * constant.
 */
val c009900_color = Color(0xFF009900)
val FFE7EEEB_color = Color(0xFFE7EEEB)

val tlv_colors_black = Color(0xFF000000)
val tlv_colors_white = Color(0xFFFFFFFF)
val tlv_colors_primary_100 = Color(0xFF009900)
val tlv_colors_primary_30 = Color(0xFFB3E0B3)

val tlv_colors_secondary_5 = Color(0xFFF3F6F5)
val tlv_colors_secondary_10 = Color(0xFFE7EEEB)
val tlv_colors_secondary_20 = Color(0xFFCFDCD6)
val tlv_colors_secondary_30 = Color(0xFFB8CBC2)
val tlv_colors_secondary_40 = Color(0xFFA0BAAD)
val tlv_colors_secondary_50 = Color(0xFF88A899)
val tlv_colors_secondary_70 = Color(0xFF588670)
val tlv_colors_secondary_80 = Color(0xFF41755C)
/**
 * Holds the same value as tlv_colors_secondary_5.
 */
val tlv_colors_80 = Color(0xFFF3F6F5)
val tlv_colors_secondary_60 = Color(0xFF709785)
val tlv_colors_secondary_110 = Color(0xFF0E432A)
val tlv_colors_tertiary_attention_100 = Color(0xFFDC224F)
val tlv_colors_tertiary_income_100 = Color(0xFF33C1CA)

// Category Graph
val tlv_colors_category_large = Color(0xFF51D2A4)
val tlv_colors_category_medium = Color(0xFFFAD255)
val tlv_colors_category_small = Color(0xFF3E77AA)

val tlv_colors_tooltip_background = Color(0xFFFCF16E)

val tlv_colors_gray_33 = Color(0xFF333333)
/**
 * The alpha byte 0x14 over black gives a faint translucent shade rather than an opaque gray.
 */
val tlv_colors_gray_14 = Color(0x14000000)

val tlv_colors_graph_white = Color(0xFFBAD46B)
val tlv_colors_graph_orange = Color(0xFFF98D17)

// SnackBar
val tlv_colors_snackbar_navy = Color(0xFF2D3F63)

val tlv_colors_floating_deposit = Color(0xFF51D2A4)
val tlv_colors_fixed_deposit = Color(0xFFFF0000)
val tlv_colors_electric_money = Color(0xFFFAD255)
val tlv_colors_investment = Color(0xFF3E77AA)
val tlv_colors_pension = Color(0xFFEFB083)
val tlv_colors_others = Color(0xFFB8CBC2)

val tlv_colors_home_loan = Color(0xFF918CCA)
val tlv_colors_card_loan = Color(0xFFB3D281)
val tlv_colors_other_loan = Color(0xFF7191A8)
val tlv_colors_credit_card = Color(0xFFB8CBC2)

// Tab Selected
val tlv_colors_tab_selected = Color(0xFF009900)

/**
 * Parses the hex string on every call and returns a packed ARGB Int. This orange has the same RGB
 * value as tlv_colors_graph_orange.
 */
fun parseColorOrange(): Int = android.graphics.Color.parseColor("#F98D17")
fun parseColorLightOrange(): Int = android.graphics.Color.parseColor("#F8EDE0")
fun parseColorGreen(): Int = android.graphics.Color.parseColor("#009900")
fun parseColorLightGreen(): Int = android.graphics.Color.parseColor("#E0ECDC")

fun parseColorLineChartGreen(): Int = android.graphics.Color.parseColor("#BAD46B")
/**
 * The leading 00 alpha makes the result fully transparent, whatever the RGB part.
 */
fun parseColorTransparent(): Int = android.graphics.Color.parseColor("#00FFFFFF")
