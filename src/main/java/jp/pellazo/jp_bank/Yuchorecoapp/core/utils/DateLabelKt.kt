/*
 * Builds Japanese year and month labels from plain integers, with no range check and no padding.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

/**
 * Year and month with no zero padding: (2024, 5) gives "2024年5月".
 */
fun getYearMonthLabel(year: Int, month: Int): String = "${year}年${month}月"

/**
 * 2024 gives "2024年"; any Int, even 0 or a negative one, is written as it is.
 */
fun getYearLabel(year: Int): String = "${year}年"

/**
 * Chart axis label: January carries its year ("2024年1月") so each new year is marked, and the
 * other months show the month alone ("5月").
 */
fun getYearOrYearMonthLabel(year: Int, month: Int): String =
    if (month == 1) getYearMonthLabel(year, month) else "${month}月"
