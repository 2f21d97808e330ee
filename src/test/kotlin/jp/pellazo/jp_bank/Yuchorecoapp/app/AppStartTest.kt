/*
 * Checks a cold start: after HostProcess.start, the default Firebase app, messaging and
 * Crashlytics exist, WorkManager uses the Hilt worker factory, and the linking SDK's instance can
 * be read. A second test opens the app database from the bundled asset through the module's
 * provider and reads an empty category list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.gallerio.MoneytreeLink
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di.LocalDbModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun startInitialisesFirebaseAndTheStartupChainWithTheAppsGraph() {
        // Creating the manifest's content providers here runs the app's startup chain, so the
        // checks below only read what it made.
        HostProcess.start(app)
        // Firebase from the google-services values, its components found through the manifest
        assertEquals("yuchoreco-placeholder", FirebaseApp.getInstance().options.projectId)
        assertNotNull(FirebaseMessaging.getInstance())
        assertNotNull(FirebaseCrashlytics.getInstance())
        // StrictModeInitializer's dependencies: WorkManager with the app's Hilt worker factory, the SDK
        assertTrue(WorkManager.getInstance(app).configuration.workerFactory is HiltWorkerFactory)
        // instance throws if the SDK was never initialised, so reading it is the check.
        assertNotNull(MoneytreeLink.instance)
    }

    @Test
    fun databaseOpensFromTheBundledAsset() = runBlocking {
        // The module's provider is called directly, outside the app graph, so this test owns the
        // database and closes it.
        val db = LocalDbModule().providesAppDatabase(app)
        assertEquals(emptyList<Any>(), db.categoryDao().getCategories().first())
        db.close()
    }
}
