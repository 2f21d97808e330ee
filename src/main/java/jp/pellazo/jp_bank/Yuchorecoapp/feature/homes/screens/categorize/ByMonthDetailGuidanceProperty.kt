/*
 * Lets code that takes a KProperty1 read the guidance card; the constructor names the owner class,
 * the property and its JVM getter, and get casts then reads.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reflection-style property reference that reads guidance; the receiver must be a
 * ByMonthDetailViewModel.State.
 */
internal object ByMonthDetailGuidanceProperty :
    PropertyReference1Impl(
        ByMonthDetailViewModel.State::class.java,
        "guidance",
        "getGuidance()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/Guidance;",
        0
    ) {
    override fun get(receiver: Any?): Any? = (receiver as ByMonthDetailViewModel.State).guidance
}
