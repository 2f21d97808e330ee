/*
 * Asks the view model to store the given WipScreen and returns whether that succeeded, logging a
 * debug line only on success.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

import timber.log.Timber

internal class StoreWipScreenRequest(
  private val model: SendEmailViewModel,
  private val screen: WipScreen,
) {
  suspend operator fun invoke(): Boolean = model.storeWipScreen(screen).also {
    // A false result is passed through unchanged and is not logged.
    if (!it) return@also

    Timber.d("storeWipScreen : Success: $it")
  }
}
