package com.gallerio

/**
 * The failure the SDK reports; [error] tells which one.
 */
class MoneytreeLinkException(
    message: String,
    val error: LinkError,
    cause: Throwable? = null
) : Exception(message, cause) {

    companion object {
        fun toException(error: LinkError, cause: Throwable? = null): MoneytreeLinkException =
            MoneytreeLinkException(error.message, error, cause)

        @JvmName("errorToException")
        fun LinkError.toException(cause: Throwable? = null): MoneytreeLinkException =
            toException(this, cause)
    }
}
