/*
 * Named vault destinations, each carrying its path string in value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

enum class VaultRequestPath(val value: String) {
  Service("service"),
  ServiceSettings("connection"),
  Support("customer-support");

}
