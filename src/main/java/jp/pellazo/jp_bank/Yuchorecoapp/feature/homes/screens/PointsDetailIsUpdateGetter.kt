/*
 * Singleton function that returns the isUpdate flag of a PointDetailsViewModel.State without
 * changing it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailIsUpdateGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, kotlin.Boolean?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): kotlin.Boolean = p1.isUpdate
}
