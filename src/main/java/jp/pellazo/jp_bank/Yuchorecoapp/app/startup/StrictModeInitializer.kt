/*
 * Does no work itself. Its dependency list makes androidx.startup run all six listed initializers
 * before it, so starting it brings up the whole startup chain.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.startup.Initializer

class StrictModeInitializer : Initializer<Unit> {

    override fun create(context: Context) { }

    override fun dependencies(): List<Class<out Initializer<Unit>>> {
        return listOf(
            AnalyticsInitializer::class.java,
            FlipperInitializer::class.java,
            MaverickInitializer::class.java,
            MoneytreeInitializer::class.java,
            TimberInitializer::class.java,
            WorkManagerInitializer::class.java
        )
    }
}
