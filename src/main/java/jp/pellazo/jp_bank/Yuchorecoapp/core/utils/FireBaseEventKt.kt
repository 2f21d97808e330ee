/*
 * Logs an event to Firebase Analytics under the event's name, with its params.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

fun sendAnalytics(event: FireBaseEvent) {
    Firebase.analytics.logEvent(event.name, event.params)
}
