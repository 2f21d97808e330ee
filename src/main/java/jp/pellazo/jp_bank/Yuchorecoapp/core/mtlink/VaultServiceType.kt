/*
 * Service type filter; All maps to an empty value string, not null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

enum class VaultServiceType(val value: String) {
  All(""),
  Bank("bank"),
  CreditCard("credit_card");
}
