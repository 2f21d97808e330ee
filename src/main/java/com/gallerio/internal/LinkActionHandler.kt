package com.gallerio.internal

import com.gallerio.ClientAccessToken
import com.gallerio.LinkEvent
import com.gallerio.LinkResult
import com.gallerio.LinkResultListener
import com.gallerio.MoneytreeLinkException
import com.gallerio.auth.model.OAuthCredential
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every result to the registered listeners, in the order they were added.
 */
internal class LinkActionHandler : ActionHandler {
    private val listeners = CopyOnWriteArrayList<LinkResultListener>()

    fun add(listener: LinkResultListener) {
        listeners.add(listener)
    }

    fun remove(listener: LinkResultListener) {
        listeners.remove(listener)
    }

    private fun dispatch(result: LinkResult) = listeners.forEach { it.onResult(result) }

    override fun onAuthorized(token: OAuthCredential?) {
        dispatch(
            LinkResult.Authorized(
                token?.let {
                    ClientAccessToken(it.accessToken, it.refreshToken, it.createdAt, it.expiresIn, it.resourceServer)
                }
            )
        )
    }

    override fun onError(error: MoneytreeLinkException) = dispatch(LinkResult.Error(error))

    override fun onEvent(event: LinkEvent) = dispatch(LinkResult.Event(event))
}
