/*
 * Callback for an operation that either succeeds or reports a MoneytreeLinkException.
 */
package com.gallerio.listener

import com.gallerio.MoneytreeLinkException

interface Action {
    fun onSuccess()

    fun onError(exception: MoneytreeLinkException)
}
