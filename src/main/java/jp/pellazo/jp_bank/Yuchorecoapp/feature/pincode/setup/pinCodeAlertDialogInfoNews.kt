/*
 * Waits a fixed 100 milliseconds, then sets the dialog content to InfoNews; cancelling the
 * coroutine during the wait skips the update.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun pinCodeAlertDialogInfoNews(
    viewModel: SetUpPinCodeViewModel
) {
    delay(100.milliseconds)
    viewModel.setDialogContent(DialogContentCase.InfoNews)
}
