/*
 * Holds one compile-time string constant, name, equal to "CurrentVersion".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.version

object CurrentVersion {
    const val name = "CurrentVersion"
}
