/*
 * Singleton function that reads selectedTabId from a SessionViewModel.State rather than the point
 * details state, and returns it as a non-null String.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

object PointsDetailSelectedTabIdGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel.State, kotlin.String?> {
    override operator fun invoke(p1: SessionViewModel.State): kotlin.String = p1.selectedTabId
}
