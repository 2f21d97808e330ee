package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PWChangeViewModel.State.newpassword
internal object PWChangeScreenNewPassword : PropertyReference1Impl(PWChangeViewModel.State::class.java, "newpassword", "getNewpassword()Ljava/lang/String;", 0) {
  /**
   * The name and signature passed above must keep matching this getter, or reflection on the
   * reference will fail.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as PWChangeViewModel.State).newpassword
  }
}
