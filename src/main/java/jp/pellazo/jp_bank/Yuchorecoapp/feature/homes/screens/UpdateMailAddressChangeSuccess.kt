/*
 * On success the Unit payload is ignored, and setDialogContent is given the
 * MailAddressChangeComplete dialog case.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

suspend fun MailAddressConfirmViewModel.updateMailAddressChangeSuccess( success: UsecaseResult.Success<Unit> ) = setDialogContent(DialogContentCase.MailAddressChangeComplete)
