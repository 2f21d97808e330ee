/*
 * Pairs a string key with one maintenance message kept as raw JSON text.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class MaintenanceMessageForPreference(
    val key: String,
    val maintenanceMessageJsonData:String
)
