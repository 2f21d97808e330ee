@file:JvmName("ColorKt")

package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.theme

import androidx.compose.ui.graphics.Color

/** ================================
 * 赤系 DC224F（ARGB）
 * ================================ */
var DC224F_Color = Color(0xFF_DC224F)
