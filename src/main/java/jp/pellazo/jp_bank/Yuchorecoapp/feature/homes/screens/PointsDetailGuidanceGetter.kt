/*
 * Singleton function that reads the Guidance from a PointDetailsViewModel.State; the override
 * returns non-null even though the Function1 type permits null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PointsDetailGuidanceGetter : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State, jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance?> {
    override operator fun invoke(p1: PointDetailsViewModel.State): jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance = p1.guidance
}
