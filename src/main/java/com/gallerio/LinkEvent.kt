/*
 * Lists notification kinds that listeners receive wrapped in LinkResult.Event.
 */
package com.gallerio

enum class LinkEvent {
    ExternalOAuthAdded,
    LinkWebSessionStarted,
    LinkWebSessionFinished,
    LoggedOut,
    WebAppLogout,
    RequestCancelled,
    VaultOpened,
    VaultClosed
}
