/*
 * Saves and reads one home-screen flag, whether money amounts are masked, in the Preferences
 * DataStore named "home". The Boolean is stored as its string form under a single key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.dataStore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The home screen's own preferences (the money mask). */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "home")

class HomeDataStore {

    val isnumericmaskkey: Preferences.Key<String> = stringPreferencesKey("isNumericMask")

    suspend fun saveIsNumericMask(context: Context, isNumericMask: Boolean) {
        context.dataStore.edit {
            it[isnumericmaskkey] = isNumericMask.toString()
        }
    }

    // Masking is on unless a value has been stored
    suspend fun getIsNumericMask(context: Context): Boolean {
        // first() takes the current snapshot and stops collecting, so each call returns one value
        // and does not follow later edits.
        return context.dataStore.data.map {
            it[isnumericmaskkey] ?: "true"
        }.first().toBoolean()
    }
}
