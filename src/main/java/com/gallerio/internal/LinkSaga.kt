package com.gallerio.internal

/**
 * The kinds of flow LinkSagaContext runs.
 */
internal enum class LinkSaga {
    AuthCode,
    AuthPkce,
    AuthMagicLink,
    MyAccount,
    Vault,
    Logout
}
