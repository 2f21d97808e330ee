package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once and reused, so recomposition gets the same instance each time instead
 * of a new object.
 */
internal object ComposableSingletonsVerifyPinCodeSetScreenKt {
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        260408840,
        false,
        ComposableSingletonsVerifyPinCodeSetScreenKt1,
    ) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        4966153,
        false,
        ComposableSingletonsVerifyPinCodeSetScreenKt2,
    ) as Function2<Composer, Int, Unit>
}
