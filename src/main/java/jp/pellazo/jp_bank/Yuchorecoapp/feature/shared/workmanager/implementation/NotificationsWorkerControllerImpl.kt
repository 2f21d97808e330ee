/*
 * Hands a device push token and the injected WorkManager to
 * RegisterDeviceForNotificationsWorker.queue, so the registration is queued as worker work.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation

import androidx.work.WorkManager
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.NotificationsWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RegisterDeviceForNotificationsWorker

class NotificationsWorkerControllerImpl @Inject constructor(
    private val workManager: WorkManager
) : NotificationsWorkerController {

    /**
     * A null token is passed on unchanged; this class adds no check.
     */
    override fun registerDevice(devicePushToken: String?) {
        RegisterDeviceForNotificationsWorker.queue(workManager, devicePushToken)
    }
}
