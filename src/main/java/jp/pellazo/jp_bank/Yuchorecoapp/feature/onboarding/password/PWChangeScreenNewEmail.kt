package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PWChangeViewModel.State.newEmail
internal object PWChangeScreenNewEmail : PropertyReference1Impl(PWChangeViewModel.State::class.java, "newEmail", "getNewEmail()Ljava/lang/String;", 0) {
  /**
   * Any receiver that is not a PWChangeViewModel.State, including null, makes this cast throw
   * instead of returning null.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as PWChangeViewModel.State).newEmail
  }
}
