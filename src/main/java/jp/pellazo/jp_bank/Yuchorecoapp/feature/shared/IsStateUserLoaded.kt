/*
 * True only when user is a Success; Loading, Fail and Uninitialized give false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.Success

internal val SessionViewModel.State.isStateUserLoaded: Boolean get() = user is Success
