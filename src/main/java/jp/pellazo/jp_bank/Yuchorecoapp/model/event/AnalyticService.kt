/*
 * Lists the analytics services that an event can be sent to.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.event

enum class AnalyticService {
    AppsFlyer,
}
