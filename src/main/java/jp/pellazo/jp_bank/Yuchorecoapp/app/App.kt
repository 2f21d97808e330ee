/*
 * Hilt application class that forces light mode on startup and applies dynamic colors to
 * activities when the device supports them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.color.DynamicColors

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        DynamicColors.applyToActivitiesIfAvailable(this)
    }
}
