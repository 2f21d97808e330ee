/*
 * Calls storeWipScreen for the given screen and returns its Boolean result, so callers still see
 * false outcomes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

import timber.log.Timber

suspend fun MailAddressConfirmViewModel.storeWipScreenCheck(screen: WipScreen) =
  storeWipScreen.invoke(screen).also { result ->
    if (result) {
      Timber.d("storeWipScreen : Success: " + result)
      setStored(result)
    }
  }
