package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Reads the state ref's element at each call, so a value set after construction is still picked
 * up.
 */
internal class SessionViewModelStoreAddHomeLoanCheck(
    private val viewModel: SessionViewModel,
    private val isAddHomeLoanState: Ref.ObjectRef<String>
) {
    // Calls the StoreAddHomeLoan use case held by the view model, not the view model's own function
    suspend operator fun invoke() = viewModel.storeAddHomeLoan.invoke(
        isAddHomeLoanState.element
        ).also {
        // Logs only on a true result; false passes through silently.
        if(it) Timber.d("storeAddHomeLoan Success")
    }
}
