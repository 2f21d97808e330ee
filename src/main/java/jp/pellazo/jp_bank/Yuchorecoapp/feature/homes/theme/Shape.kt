/*
 * Defines Material 3 corner shapes: small and medium round by radius_4 in dp, and large stays
 * square.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Float, so .dp converts directly.
 */
const val radius_4 = 4F
const val radius_5 = 5F
const val radius_7 = 7F

val Shapes: Shapes =
    Shapes(
        small = RoundedCornerShape(radius_4.dp),
        medium = RoundedCornerShape(radius_4.dp),
        large = RoundedCornerShape(0.dp),
    )
