/*
 * Lists each outcome the link interactor reports to observers: authorization tokens, session and
 * vault open/close events, cancellation, logout and errors.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

sealed class MtLinkResponse {
  /**
   * Both tokens and the tag are nullable, so observers must check them.
   */
  class OnAuthorize(
    val accessToken: String?,
    val refreshToken: String?,
    val tag: MtAuthorizationTag?,
  ) : MtLinkResponse()

  /* マネーツリー判定中に外部ログイン認証を開始した場合 */
  object ExternalOAuthAdded : MtLinkResponse()

  /* マネーツリー判定中にアカウント連携ページが開始した場合 */
  object LinkWebSessionStarted : MtLinkResponse()
  /* マネーツリー判定中にアカウント連携ページが閉じた場合 */
  object LinkWebSessionFinished : MtLinkResponse()

  /* ユーザーがログインリクエストをキャンセルした場合 */
  object RequestCancelled : MtLinkResponse()

  /* Vault（マネーツリー画面）が表示された場合 */
  object VaultOpened : MtLinkResponse()
  /* Vault（マネーツリー画面）が閉じた場合 */
  object VaultClosed : MtLinkResponse()


  class LoggedOut(val shouldUnlinkBackend: Boolean) : MtLinkResponse()

  object WebAppLogout : MtLinkResponse()

  /**
   * Unauthorized failures are a separate type from other errors, so observers can handle them
   * apart.
   */
  class OnUnauthorized(val error: Exception) : MtLinkResponse()
  class OnError(val error: Exception) : MtLinkResponse()
}
