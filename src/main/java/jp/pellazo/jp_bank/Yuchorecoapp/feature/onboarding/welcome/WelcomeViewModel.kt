/*
 * Holds the welcome screen's state and runs its data-clearing actions when the user exits or
 * changes user. State carries a page number, a new-user flag and an optional dialog, and
 * setDialogContent and clearDialogContent swap that dialog through setState. onExit may delete
 * only the stored user, while changeUser deletes the user, the data store and all financial data.
 * Both deletions run in viewModelScope, so they stop if the view model is cleared.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome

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
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.DeleteDataStoreAll
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteAllFinancial
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.DeleteUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeViewModel @AssistedInject constructor(
  @Assisted initialState: State,
  internal val deleteUserForPreference: DeleteUserForPreference,
  internal val deleteDataStoreAll: DeleteDataStoreAll,
  internal val deleteAllFinancial: DeleteAllFinancial,
  private val getNewMailForPreference: GetNewMailForPreference,
  private val getWipScreen: GetWipScreen,
  private val dispatchers: AppDispatchers,
) :
  MvxViewModel<WelcomeViewModel.State>(initialState = initialState) {

  @AssistedFactory
  interface Factory : AssistedViewModelFactory<WelcomeViewModel, State>

  /**
   * Lets Mavericks build this view model through the Hilt assisted Factory above.
   */
  companion object : MavericksViewModelFactory<WelcomeViewModel, State> by HiltMvxViewModelFactory<WelcomeViewModel, State, StateArgs>(WelcomeViewModel::class.java)

  /**
   * By default the state is page 0, not a new user, and has no dialog.
   */
  data class State(
    val number: Int = 0,
    val isNewUser: Boolean = false,
    val dialogContent: DialogContentCase? = null
  ) : MvxStateNoArgs()

  /**
   * Returns at once, because the deletion runs in a launched coroutine that may finish later.
   */
  fun onExit(){
      deleteUser()
  }

    // Only removes the stored user when no screen is in progress and a mail address has been saved
    private fun deleteUser(){
        viewModelScope.launch {
            if (getWipScreen() != WipScreen.NONE) return@launch
            val email = getNewMailForPreference()
            if (email.isNullOrEmpty()) return@launch
            deleteUserForPreference()
        }
    }

    fun changeUser() {
        viewModelScope.launch {
            // The three deletions run one after another on the IO dispatcher, in this order, and a
            // throw from one skips the ones after it.
            withContext(dispatchers.io) {
                deleteUserForPreference()
                deleteDataStoreAll()
                deleteAllFinancial()
            }
        }
    }

  fun setDialogContent(dialogContent: DialogContentCase){
    setState { copy(dialogContent = dialogContent) }
  }
  /**
   * A null dialogContent means no dialog is shown.
   */
  fun clearDialogContent(){
    setState { copy(dialogContent = null) }
  }
}
