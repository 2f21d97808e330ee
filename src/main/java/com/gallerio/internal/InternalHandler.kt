package com.gallerio.internal

import com.gallerio.LinkError
import com.gallerio.MoneytreeLinkException.Companion.toException

/**
 * Where the SDK's flows report their results; MoneytreeLink.init sets the handler.
 */
internal object InternalHandler {
    private var handler: ActionHandler? = null

    val actionHandler: ActionHandler
        get() = handler ?: throw LinkError.CLIENT_NOT_INITIALIZED.toException()

    fun setActionHandler(actionHandler: ActionHandler) {
        handler = actionHandler
    }
}
