package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

/**
 * Selects which detail screen to open; only these six destinations exist.
 */
enum class TargetScreen {
    BANK_DETAIL,
    CREDIT_DETAIL,
    DIGITAL_DETAIL,
    POINTS_DETAIL,
    SECURITIES_CASH_DETAIL,
    MANUAL_DETAIL,
    // The search bar's focus targets that TopBackBarSearch records (assetFocus, byMonthFocus)
    DETAIL,
    CHART
}
