package com.gallerio.internal.model

import com.gallerio.internal.LinkSaga
import kotlinx.serialization.Serializable

/**
 * The saga started before the current one, and the current one.
 */
@Serializable
internal data class SagaMetaData(
    val lastSaga: LinkSaga? = null,
    val currentSaga: LinkSaga? = null
)
