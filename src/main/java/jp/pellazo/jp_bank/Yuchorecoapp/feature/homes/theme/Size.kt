/*
 * Holds numeric layout constants; separate_size_5 aliases separate_size_1, so both equal 5 and
 * change together.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme

const val padding_1_2 = 1.2F

const val angle_10 = 10
const val angle_100 = 100

const val offset_x_60 = 60
const val offset_y_0 = 0

const val separate_size_1 = 5
const val separate_size_2 = 2
const val separate_size_3 = 3
const val separate_size_4 = 4
const val separate_size_5 = separate_size_1
