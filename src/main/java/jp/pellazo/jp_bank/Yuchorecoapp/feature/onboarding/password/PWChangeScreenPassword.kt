package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PWChangeViewModel.State.password
internal object PWChangeScreenPassword : PropertyReference1Impl(PWChangeViewModel.State::class.java, "password", "getPassword()Ljava/lang/String;", 0) {
  /**
   * Reads the current password from the given state; a null or non-State receiver throws here.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as PWChangeViewModel.State).password
  }
}
