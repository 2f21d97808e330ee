/*
 * True whenever isAuthenticated is a Success, even Success(false); other Async states give false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.Success

internal val SessionViewModel.State.isStateAuthenticated: Boolean get() = isAuthenticated is Success
