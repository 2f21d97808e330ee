/*
 * Singleton function that takes a PointDetailsViewModel.State and returns its
 * financialSummariesByAccount list as is, with the element type left as star.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailFinancialSummariesByAccountGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, kotlin.collections.List<*>?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): kotlin.collections.List<*> = p1.financialSummariesByAccount
}
