/*
 * Singleton function that returns the UnreadSetting stored in a PointDetailsViewModel.State; the
 * override narrows the nullable Function1 result to non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailUnreadSettingGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting =
        p1.unreadSetting
}
