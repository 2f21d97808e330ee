/*
 * Integer and float constants for offsets, angles, padding and separator sizes used by the mtlink
 * theme.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.theme

const val offset_x_60 = 60
const val offset_y_0 = 0
const val angle_10 = 10
const val angle_100 = 100
const val padding_1_2 = 1.2f
const val separate_size_1 = 5
const val separate_size_2 = 2
const val separate_size_3 = 3
const val separate_size_4 = 4
const val separate_size_5 = 5
