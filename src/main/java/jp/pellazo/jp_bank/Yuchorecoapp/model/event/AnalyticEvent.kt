/*
 * Closed set of analytics events, each with a name, parameter values and the services it targets.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.event

sealed class AnalyticEvent(
    val event: String,
    val values: Map<String, Any> = emptyMap(),
    val services: Set<AnalyticService> = emptySet(),
) {

    object TestEvent : AnalyticEvent(
        event = "test",
        values = mapOf("test_data" to "110"),
        services = setOf(AnalyticService.AppsFlyer),
    )
}
