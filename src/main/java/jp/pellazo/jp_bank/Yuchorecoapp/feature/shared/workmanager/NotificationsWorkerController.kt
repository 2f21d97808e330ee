/*
 * Declares one call, registerDevice, whose push token argument may be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager

/**
 * Registers the device for push notifications through a worker.
 */
interface NotificationsWorkerController {
    fun registerDevice(devicePushToken: String?)
}
