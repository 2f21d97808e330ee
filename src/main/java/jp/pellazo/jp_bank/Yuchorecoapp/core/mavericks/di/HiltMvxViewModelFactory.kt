/*
 * Builds a Hilt-registered Mavericks view model for viewModelClass, first storing the context's
 * args on the initial state so the view model starts with them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di

import android.app.Application
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint
import dagger.hilt.EntryPoints
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxState
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs

/**
 * Creates view models through the Hilt Mavericks view model factories and sets the state's args
 * directly from [ViewModelContext.args]. The setter of [MvxState.args] is `internal`.
 */
class HiltMvxViewModelFactory<VM : MavericksViewModel<S>, S : MvxState<A>, A : StateArgs>(
    private val viewModelClass: Class<out MavericksViewModel<S>>,
) : MavericksViewModelFactory<VM, S> {
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // A new view model component is built from the application's entry point on each call.
        val componentBuilder = EntryPoints.get(
            viewModelContext.app<Application>(),
            CreateMavericksViewModelComponent::class.java,
        ).mavericksViewModelComponentBuilder()
        // Looks up the assisted factory keyed by viewModelClass; a missing or mismatched entry
        // becomes null.
        @Suppress("UNCHECKED_CAST")
        val viewModelFactory = EntryPoints.get(
            componentBuilder.build(),
            HiltMavericksEntryPoint::class.java,
        ).viewModelFactories[viewModelClass] as? AssistedViewModelFactory<VM, S>
        // Done before create so the state handed to the factory already holds the args.
        state.args = viewModelContext.args as? A
        // If no factory was found, casting null to VM throws.
        return viewModelFactory?.create(state) as VM
    }
}
