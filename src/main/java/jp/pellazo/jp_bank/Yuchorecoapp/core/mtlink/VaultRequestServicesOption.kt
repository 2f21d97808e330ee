/*
 * Filters for a vault services listing, convertible to the VaultOpenServicesOptions type.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

import com.gallerio.VaultOpenServicesOptions

data class VaultRequestServicesOption(
  val type: VaultServiceType? = null,
  val group: VaultServiceGroup? = null,
  val searchQuery: String? = null,
) {
  // Convert to MT format
  fun toVaultOpenServicesOptions(): VaultOpenServicesOptions {
    // Enum fields pass their value strings; nulls stay null.
    return VaultOpenServicesOptions(
      type?.value,
      group?.value,
      searchQuery,
    )
  }
}
