package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks

import com.airbnb.mvrx.MavericksViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory

/**
 * Creates a [HiltMvxViewModelFactory] for the reified view model type [VM].
 */
inline fun <reified VM : MavericksViewModel<S>, S : MvxState<A>, A: StateArgs> hiltMvxViewModelFactory(): HiltMvxViewModelFactory<VM, S, A> =
  HiltMvxViewModelFactory<VM, S, A>(VM::class.java)
