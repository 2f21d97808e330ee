/*
 * Suspends for the caller's duration, then sets the dialog content to InfoNews; cancelling the
 * coroutine during the delay skips the update.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import kotlin.time.Duration
import kotlinx.coroutines.delay

suspend fun pinCodeAlertDialogDelayedInfoNews(
    delayTime: Duration,
    viewModel: SetUpPinCodeViewModel
) {
    delay(delayTime)
    viewModel.setDialogContent(DialogContentCase.InfoNews)
}
