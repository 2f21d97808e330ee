package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

/**
 * AuthType
 */
public enum class AuthType {

  /** [PKCE] refers to authorization code flow with proof key exchange */
  PKCE;
}
