package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart

/**
 * Enum to denote the type of chart view.
 */
enum class ChartViewType(val isShowLineView: Boolean, val chartDetail: ChartDetail) {
    /**
     * The Boolean sets isShowLineView; only BankDetail, DigitalMoneyDetail and PointsDetail show
     * the line view.
     */
    BankDetail(true, ChartDetail.Bank),
    DebitCard(false, ChartDetail.Bank),
    DigitalMoneyDetail(true, ChartDetail.Bank),
    PointsDetail(true, ChartDetail.Bank),
    SecuritiesCashDetail(false, ChartDetail.Bank),
    /**
     * MonthlyBalance and Category alone use BalanceOfPayments detail.
     */
    MonthlyBalance(false, ChartDetail.BalanceOfPayments),
    Category(false, ChartDetail.BalanceOfPayments);

    /**
     * Nested enum to denote level of chart detail.
     */
    enum class ChartDetail {
        Bank, BalanceOfPayments
    }
}
