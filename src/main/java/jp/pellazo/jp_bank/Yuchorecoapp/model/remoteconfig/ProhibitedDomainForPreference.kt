/*
 * Pairs a key string with a prohibited domains JSON string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

data class ProhibitedDomainForPreference(val key: String, val prohibitedDomainsJson: String)
