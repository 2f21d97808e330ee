package com.gallerio.internal

// Shared preferences names and keys
internal const val LINK_CORE_PREF_NAME = "MTLinkSDK"
/**
 * Holds the fallback Armadillo store; the meta file name adds "_meta".
 */
internal const val CRYPTO_PREF_NAME = "MTLinkSDK_Crypto"
/**
 * Preference key recording whether a LinkKit session is running.
 */
internal const val PREF_KEY_LINK_KIT_SESSION_RUNNING = "LinkKitRunning"

// Deprecated preference name
internal const val DEPRECATED_PREF_NAME = "MTIsshoTsucho"
