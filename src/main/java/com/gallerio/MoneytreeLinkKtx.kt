package com.gallerio

import androidx.lifecycle.LifecycleOwner

/**
 * Listens for authorizations while [owner] lives.
 */
fun MoneytreeLink.onAuthorized(owner: LifecycleOwner, block: (ClientAccessToken?) -> Unit) =
    addOnLinkResult(owner) { result -> if (result is LinkResult.Authorized) block(result.token) }

/**
 * Listens for errors while [owner] lives.
 */
fun MoneytreeLink.onError(owner: LifecycleOwner, block: (MoneytreeLinkException) -> Unit) =
    addOnLinkResult(owner) { result -> if (result is LinkResult.Error) block(result.moneytreeLinkException) }

/**
 * Listens for events while [owner] lives.
 */
fun MoneytreeLink.onEvent(owner: LifecycleOwner, block: (LinkEvent) -> Unit) =
    addOnLinkResult(owner) { result -> if (result is LinkResult.Event) block(result.event) }
