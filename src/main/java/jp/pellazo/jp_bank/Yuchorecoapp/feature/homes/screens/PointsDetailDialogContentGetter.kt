/*
 * Singleton function that returns the dialogContent held in a PointDetailsViewModel.State, typed
 * as non-null DialogContentCase though its Function1 type allows null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailDialogContentGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase = p1.dialogContent
}
