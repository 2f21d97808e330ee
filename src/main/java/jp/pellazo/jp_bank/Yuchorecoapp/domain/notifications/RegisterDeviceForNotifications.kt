/*
 * Registers the device's push token with the repository, but only for a stored user whose
 * confirmed flag is set; otherwise an error is logged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class RegisterDeviceForNotifications @Inject constructor(
    private val repository: NotificationsRepository,
    private val getUserDataStore: GetUserForPreference,
    private val scope: CoroutineScope
) : suspend (String) -> Unit {

    override suspend fun invoke(
        devicePushToken: String
    ) {
        // Work runs in the injected scope, so invoke returns before registration finishes and any
        // failure is not seen by the caller.
        scope.launch {
            getUserDataStore()
                ?.takeIf { it.confirmed }
                ?.let {
                    repository.registerDevice(devicePushToken)
                } ?: Timber.e("Device couldn't be registered for notifications")
        }
    }
}
