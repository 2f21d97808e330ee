package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to State.isNumericMask; a Boolean getter keeps its "is" name, matching
 * "isNumericMask()Z".
 */
internal object MaskMoneyIsNumericMaskProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "isNumericMask", "isNumericMask()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomeViewModel.State).isNumericMask
    }
}
