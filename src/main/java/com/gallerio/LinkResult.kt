/*
 * Three possible outcomes: authorization with a nullable token, an event, or an error.
 */
package com.gallerio

sealed class LinkResult {
    class Authorized(val token: ClientAccessToken?) : LinkResult()
    class Event(val event: LinkEvent) : LinkResult()
    class Error(val moneytreeLinkException: MoneytreeLinkException) : LinkResult()
}
