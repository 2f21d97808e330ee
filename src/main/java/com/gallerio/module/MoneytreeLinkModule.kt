package com.gallerio.module

import android.content.Context
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.listener.ModuleSessionPlugin

/**
 * A module built on the SDK; its plugin is told when the user's session starts and ends.
 */
interface MoneytreeLinkModule {
    val plugin: ModuleSessionPlugin

    fun interface Factory {
        fun create(context: Context, configuration: MoneytreeLinkConfiguration): MoneytreeLinkModule
    }
}
