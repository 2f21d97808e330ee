package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

private object PointDetailsViewModelFetchUserSuccess {
    /**
     * Success leaves state untouched, so the screen keeps its current data.
     */
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
        // A successful sync needs no further handling
    }
}
