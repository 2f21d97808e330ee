package com.gallerio

/**
 * Filters for the vault's services page: service type, group and a search text.
 */
class VaultOpenServicesOptions(
    val type: String? = null,
    val group: String? = null,
    val search: String? = null
) {
    class Builder {
        private var type: String? = null
        private var group: String? = null
        private var search: String? = null

        fun type(type: String?) = apply { this.type = type }

        fun group(group: String?) = apply { this.group = group }

        fun search(search: String?) = apply { this.search = search }

        fun build() = VaultOpenServicesOptions(type, group, search)
    }
}
