/*
 * Receives a token and resource server when a session starts, and a call when it ends.
 */
package com.gallerio.listener

interface ModuleSessionPlugin {
    fun newSession(
        token: String,
        resourceServer: String
    )

    fun endSession()
}
