/*
 * Singleton function returning the handScrollPosition float stored in a
 * PointDetailsViewModel.State, with no clamping or conversion applied.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailHandScrollPositionGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, kotlin.Float?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): kotlin.Float = p1.handScrollPosition
}
