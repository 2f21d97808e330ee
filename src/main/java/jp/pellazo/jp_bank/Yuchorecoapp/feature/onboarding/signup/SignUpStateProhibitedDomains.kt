/*
 * Acts as a property reference to SignUpViewModel.State.prohibitedDomains, a java.util.List.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateProhibitedDomains : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "prohibitedDomains",
    "getProhibitedDomains()Ljava/util/List;",
    0
) {
    /**
     * Returns the State's own list reference, and a receiver that is not a State throws on the
     * cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).prohibitedDomains
    }
}
