/*
 * Persists the numeric-mask flag through a new HomeDataStore instance, using the given Android
 * Context.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.content.Context
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.dataStore.HomeDataStore

internal suspend fun HomeViewModel.saveNumericMask(context: Context, isNumericMask: Boolean) {
    HomeDataStore().saveIsNumericMask(context, isNumericMask)
}
