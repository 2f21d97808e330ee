/*
 * Optional settings for showVault; every field defaults to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

data class VaultRequest(
  val path: VaultRequestPath? = null,
  val pathSuffix: String? = null,
  val servicesOptions: VaultRequestServicesOption? = null,
)
