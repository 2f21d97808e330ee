/*
 * Assigns three document kinds fixed integer ids: 2, 3 and 4.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

enum class Tos(val id: Int) {
    TERMS_OF_SERVICE(2),
    PRIVACY_POLICY(3),
    LICENSE(4)
}
