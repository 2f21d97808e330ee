/*
 * Records a laid-out element's height, converted from pixels to Dp with the given Density, into
 * shared mutable state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

internal class BlockHeightCallback(
    private val density: Density,
    private val block1Height: Ref.ObjectRef<MutableState<Dp>>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val heightPx = layoutCoordinates.size.height
        val heightDp = with(density) {
            heightPx.toDp()
        }
        // Writes through the Ref to whichever MutableState it currently holds, so readers of that
        // state see the new height.
        block1Height.element.value = heightDp
    }
}
