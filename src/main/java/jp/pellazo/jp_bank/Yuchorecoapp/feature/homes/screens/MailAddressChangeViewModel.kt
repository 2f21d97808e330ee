/*
 * Backs a mail-address change screen with Mavericks state. Text edits update State; fetchUser
 * syncs the user remotely and then reads the stored copy; loadProhibitedDomain fills the
 * blocked-domain list and falls back to stored domains; mailAddressChange starts the change and
 * records when the code was sent. Use-case failures become a DialogContentCase, except
 * ForceLogOut, which is posted to unauthorizedObserver instead of shown. Every change goes through
 * setState or execute, so the screen always observes a single immutable State copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.ZoneId
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomains
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomainsFromDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StartMailAddressChange
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Created by Hilt through assisted injection, with Mavericks supplying initialState through
 * Factory and the companion object.
 */
class MailAddressChangeViewModel @AssistedInject constructor(
    @Assisted initialState: MailAddressChangeViewModel.State,
    private val getUserDataStore: GetUserForPreference,
    private val syncUser: SyncUser,
    private val insertNewMailForPreference: InsertNewMailForPreference,
    private val dispatchers: AppDispatchers,
    private val startMailAddressChange: StartMailAddressChange,
    private val insertTwoFactorTimeForPreference: InsertTwoFactorTimeForPreference,
    private val getProhibitedDomains: GetProhibitedDomains,
    private val getProhibitedDomainsFromDataStore: GetProhibitedDomainsFromDataStore,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<MailAddressChangeViewModel.State>(initialState) {

    /**
     * Routes through the same setters the text fields use, so both inputs end empty and
     * isFormValid turns false.
     */
    fun onExit() {
        emailChanged("")
        newEmailChanged("")
    }
    /**
     * Immutable screen state, and each setter replaces it with a copy. prohibitedDomains stays an
     * empty list until a load succeeds.
     */
    data class State(
        val email: String = "",
        val newEmail: String = "",
        val isUpdated: Boolean = false,
        val user: User? = null,
        val userStoreAsync: Async<User?> = Uninitialized,
        val storeTwoFactorAsync:Async<Boolean> = Uninitialized,
        val dialogContent: DialogContentCase? = null,
        val isFinishedSendOTP:Boolean = false,
        val prohibitedDomains: List<String>? = emptyList(),
        val prohibitedDomainsState: ProhibitedDomainsState = ProhibitedDomainsState.NONE,
    ) : MvxStateNoArgs() {
        /**
         * Checks only that both fields are non-empty, not their format. For example, email "a"
         * with newEmail "b" counts as valid.
         */
        fun isFormValid(): Boolean {
            return email.isNotEmpty() && newEmail.isNotEmpty()
        }
    }

    /**
     * NONE means no load has finished. SUCCESS means a domain list was set from the remote call or
     * the store. ERROR means the stored fallback was null or empty.
     */
    enum class ProhibitedDomainsState {
        NONE,
        SUCCESS,
        ERROR
    }

    fun fetchUser() {
        viewModelScope.launch {
            // The sync is wrapped as a suspend lambda rather than called here, so handleResult
            // decides when to invoke it and which branch follows.
            val result = suspend {syncUser()}
            // After a successful sync, the user is read back from local storage, not from the sync
            // result.
            handleResult(callUseCase = result, success = {
                getUserDataForPreference()
            }, error = { failure: UsecaseResult.Failure ->
                val dialogContentCase = failure.findErrorMessage()
                if(dialogContentCase == DialogContentCase.ForceLogOut){
                    // ForceLogOut is handled by posting to the shared observer, so no dialog is
                    // set for it.
                    unauthorizedObserver.post()
                }else{
                    setState {
                        copy(dialogContent = dialogContentCase)
                    }
                }
            })
        }
    }

    /**
     * execute runs the read on dispatchers.io and publishes Loading, then Success or Fail, into
     * userStoreAsync. A null user still ends as Success(null).
     */
    internal fun getUserDataForPreference() {
        withState {
            suspend {
                val user = getUserDataStore()
                // user is only overwritten when the store returns one, so a previously loaded user
                // survives a null read.
                if (user != null) {
                    setUserData(user)
                    Timber.d("Got Log / userForPreference: getUserData/ success")
                }
                user
            }.execute(dispatchers.io) { copy(userStoreAsync = it) }
        }
    }

    internal fun setUserData(user: User) {
        setState {
            copy(user = user)
        }
    }
    fun emailChanged(email: String) {
        setState {
            copy(email = email)
        }
    }

    /**
     * awaitState returns the state after queued setState calls have applied, so the stored value
     * is the email field as it stands then.
     */
    fun saveNewEmail() {
        viewModelScope.launch {
            val state = awaitState()
            insertNewMailForPreference(state.email)
        }
    }

    fun newEmailChanged(newEmail: String) {
        setState {
            copy(newEmail = newEmail)
        }
    }
    /**
     * isUpdated is only set through this setter; nothing else in this class reads or writes it.
     */
    fun setUpdated(isUpdated: Boolean) {
        setState {
            copy(isUpdated = isUpdated)
        }
    }

    fun setIsFinishedOTP(isFinishedSendOTP: Boolean) {
        setState {
            copy(isFinishedSendOTP = isFinishedSendOTP)
        }
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState {
            copy(dialogContent = dialogContent)
        }
    }

    /**
     * Clearing to null lets the screen hide the dialog; both error paths set it to a non-null case
     * again.
     */
    fun clearDialogContent() {
        setState {
            copy(dialogContent = null)
        }
    }

    /**
     * getProhibitedDomains receives a fallback lambda and returns a list or null. A non-null
     * result is applied as SUCCESS, and the fallback reads stored domains in its own coroutine.
     */
    fun loadProhibitedDomain() {
        viewModelScope.launch {
            getProhibitedDomains {
                // fall back to the stored domains
                viewModelScope.launch {
                    val prohibitedDomains = getProhibitedDomainsFromDataStore()
                    // An empty stored list is treated the same as null, so ERROR is set and
                    // prohibitedDomains keeps its previous value.
                    if (prohibitedDomains.isNullOrEmpty()) {
                        setState {
                            copy(
                                prohibitedDomainsState = ProhibitedDomainsState.ERROR,
                            )
                        }
                    } else {
                        setState {
                            copy(
                                prohibitedDomainsState = ProhibitedDomainsState.SUCCESS,
                                prohibitedDomains = prohibitedDomains
                            )
                        }
                    }
                }
            }?.let { prohibitedDomains ->
                setState {
                    // The remote list replaces prohibitedDomains wholesale, and the state becomes
                    // SUCCESS.
                    copy(
                        prohibitedDomainsState = ProhibitedDomainsState.SUCCESS,
                        prohibitedDomains = prohibitedDomains
                    )
                }
            }
        }
    }

    /**
     * Lets the screen set the load state directly, for example back to NONE after reacting to
     * ERROR.
     */
    fun setProhibitedDomainsState(prohibitedDomainsState: ProhibitedDomainsState) {
        setState {
            copy(
                prohibitedDomainsState = prohibitedDomainsState
            )
        }
    }

    fun mailAddressChange() {
        viewModelScope.launch {
            val email = awaitState().email
            // The email comes from the latest state, and resetCode is always true here.
            val result = suspend { startMailAddressChange(StartMailAddressChange.Param(email = email, resetCode = true)) }
            // On success, the current time in epoch seconds is narrowed to Int with toInt and
            // stored, and then isFinishedSendOTP is raised for the screen.
            handleResult(callUseCase = result, success = {
                insertTwoFactorTimeForPreference(ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt())
                setIsFinishedOTP(true)
            }, error = { failure: UsecaseResult.Failure ->
                val dialogContentCase = failure.findErrorMessage(true)
                if(dialogContentCase == DialogContentCase.ForceLogOut){
                    unauthorizedObserver.post()
                }else{
                    // Non-logout failures surface as a dialog, mirroring fetchUser's error branch.
                    setState {
                        copy(dialogContent = dialogContentCase)
                    }
                }
            })
        }
    }
    /**
     * Hilt generates this so initialState can be passed in at creation while the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MailAddressChangeViewModel, State> {
        override fun create(initialState: State): MailAddressChangeViewModel
    }

    /**
     * The companion delegates to HiltMvxViewModelFactory, which lets Mavericks find the factory
     * for this class by its Java class.
     */
    companion object : MavericksViewModelFactory<MailAddressChangeViewModel, State> by HiltMvxViewModelFactory<MailAddressChangeViewModel, State, StateArgs>(MailAddressChangeViewModel::class.java)
}
