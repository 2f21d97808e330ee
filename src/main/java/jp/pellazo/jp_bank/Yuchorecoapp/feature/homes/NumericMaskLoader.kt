/*
 * Reads the numeric-mask preference from HomeDataStore and copies it into the view model's
 * isNumericMask state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.content.Context

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.dataStore.HomeDataStore

class NumericMaskLoader(
    private val context: Context,
    private val model: HomeViewModel
) {

    suspend operator fun invoke() {
        // Each call creates a new store instance and reads the value through the given context.
        val dataStore = HomeDataStore()
        val isMask = dataStore.getIsNumericMask(context)
        model.applyState { copy(isNumericMask = isMask) }
    }
}
