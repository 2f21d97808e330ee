/*
 * Defines a fixed, closed set of notification categories. Each one bundles a route key, a Japanese
 * display title, a drawable resource and a theme colour. Because the class is sealed, a `when`
 * over it can cover every category without an else branch.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import androidx.compose.ui.graphics.Color

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_income_100

/**
 * All four properties are set once through the constructor. The only instances are the five
 * objects below.
 */
sealed class NotificationCategoryIcon (
    val route: String,
    val title: String,
    val resourceID: Int,
    val color: Color
) {
    /**
     * Salary, Card and Others all use the primary colour. Only Expense and Income get their own
     * tertiary colours.
     */
    object Salary: NotificationCategoryIcon(
        route = "salary",
        title = "入出金",
        resourceID = R.drawable.ic_salary,
        color = tlv_colors_primary_100
    )

    object Card: NotificationCategoryIcon(
        route = "card",
        title = "クレジットカード",
        resourceID = R.drawable.ic_creditcard,
        color = tlv_colors_primary_100
    )

    object Expense: NotificationCategoryIcon(
        route = "expense",
        title = "出金",
        resourceID = R.drawable.ic_expense,
        color = tlv_colors_tertiary_attention_100
    )

    object Income: NotificationCategoryIcon(
        route = "income",
        title = "入金",
        resourceID = R.drawable.ic_income,
        color = tlv_colors_tertiary_income_100
    )

    /**
     * Others is the only category that falls back to the generic notification drawable rather than
     * a dedicated icon.
     */
    object Others: NotificationCategoryIcon(
        route = "others",
        title = "その他",
        resourceID = R.drawable.ic_notification,
        color = tlv_colors_primary_100
    )
}
