package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

/**
 * ガイダンスを閉じ、今後表示しない設定を保存
 */
internal fun guidanceDismissListener(
    setShouldShowGuide: (Boolean) -> Unit,
    byCategoryDetailViewModel: ByCategoryDetailViewModel
): (Boolean) -> Unit = { shouldNeverShow ->
    setShouldShowGuide(false)
    byCategoryDetailViewModel.updateShouldNeverShowGuidance(shouldNeverShow)
}
