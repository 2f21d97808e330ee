package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.State
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear

/**
 * スピナー選択時に画面名・ログを送信し、選択された月または年を設定
 */
fun SpinnerSelectionHandler(
    sessionViewModel: SessionViewModel,
    byMonthCategoryViewModel: ByMonthCategoryViewModel,
    selectedYearOrMonthDelegate: State<ByMonthOrYear>
): (Int) -> Unit = { index ->
    setScreenName(index, sessionViewModel)
    sendTapSpinnerLog(index, selectedYearOrMonthDelegate.value)
    byMonthCategoryViewModel.setSelectedMonthOrYear(index)
}
