/*
 * Singleton function that returns the refreshes list from a PointDetailsViewModel.State,
 * star-typed, and passes it through unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailRefreshesGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, kotlin.collections.List<*>?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): kotlin.collections.List<*> = p1.refreshes
}
