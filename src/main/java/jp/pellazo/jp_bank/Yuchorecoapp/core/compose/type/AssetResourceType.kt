/*
 * Pairs the asset and debt sides with an inline title and a card-title string resource, and
 * selects a side by its position.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type

import androidx.annotation.StringRes
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

enum class AssetResourceType(
    val titleString: String,
    @StringRes val cardTitleString: Int
) {
    Asset("資産", R.string.home_517__1_2_0_0_3_label),
    Debt("負債", R.string.home_519__1_2_0_1_3_label);

    companion object {
        /**
         * Index 0 gives Asset and 1 gives Debt; a negative or larger index throws instead of
         * returning null.
         */
        fun fromIndex(index: Int): AssetResourceType =
            AssetResourceType.values().getOrNull(index) ?: throw IllegalArgumentException("out of index : $index")
    }
}
