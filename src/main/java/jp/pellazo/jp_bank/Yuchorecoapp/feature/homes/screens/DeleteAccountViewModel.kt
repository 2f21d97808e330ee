/*
 * Runs the account deletion screen's logic on Mavericks state. deleteAccount launches a coroutine
 * that first clears the stored review for the user from preferences, then calls the delete use
 * case through handleResult. Success sets isFinishedDeletion; failure is mapped to a
 * DialogContentCase and stored as dialogContent, except for a forced logout. setDialogContent and
 * clearDialogContent let the UI show and dismiss that dialog. The assisted Factory and the
 * companion object connect Hilt injection to Mavericks creation of the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.DeleteReview
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.Delete
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult

import kotlinx.coroutines.launch

class DeleteAccountViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val delete: Delete,
    private val unauthorizedObserver: UnauthorizedObserver,
    private val getUserForPreference: GetUserForPreference,
    private val deleteReview: DeleteReview,
) : MvxViewModel<DeleteAccountViewModel.State>(
    initialState,
) {

    fun deleteAccount() {
        viewModelScope.launch {
            // The review is cleared before delete runs and is not restored, so it is already gone
            // even if the deletion then fails.
            clearReview()
            handleResult(
                { delete() },
                { setFinishedDeletion(true) },
                {
                    val message = it.findErrorMessage()
                    // A forced logout is passed to unauthorizedObserver and returns early, so no
                    // dialog is set for that error.
                    if (message == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                        return@handleResult
                    }
                    setState { copy(dialogContent = message) }
                },
            )
        }
    }

    fun setFinishedDeletion(isFinishedDeletion: Boolean) {
        setState { copy(isFinishedDeletion = isFinishedDeletion) }
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState { copy(dialogContent = dialogContent) }
    }

    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    private suspend fun clearReview() {
        // If no user is stored, the review step is skipped and deletion still goes ahead.
        getUserForPreference()?.let {
            deleteReview(it.id)
        }
    }

    data class State(
        val isFinishedDeletion: Boolean = false,
        val dialogContent: DialogContentCase? = null,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DeleteAccountViewModel, State>

    /**
     * Mavericks looks up the view model through this companion, which hands creation to
     * HiltMvxViewModelFactory for this class.
     */
    companion object :
        MavericksViewModelFactory<DeleteAccountViewModel, State> by HiltMvxViewModelFactory<DeleteAccountViewModel, State, StateArgs>(
            DeleteAccountViewModel::class.java,
        )
}
