/*
 * Enumerates the three lifecycle states a host can be in.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

enum class HostState {
    Started,
    Resumed,
    Stopped
}
