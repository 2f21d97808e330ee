/*
 * Callback contract for reporting an authorization result, failures and progress events to the
 * host.
 */
package com.gallerio.internal

import com.gallerio.LinkEvent
import com.gallerio.MoneytreeLinkException
import com.gallerio.auth.model.OAuthCredential

interface ActionHandler {
  fun onAuthorized(token: OAuthCredential? = null)
  fun onError(error: MoneytreeLinkException)
  fun onEvent(event: LinkEvent)
}
