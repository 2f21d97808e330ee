/*
 * Holds the sign-up screen's state and runs the account creation flow. The UI pushes email,
 * password and consent flags into State through the setters. signUp then reads a snapshot of that
 * state, creates the account, records the latest terms version when one is available, and chains
 * into login. A successful login stores the email for mail preference and sets isFinishedLoggedIn;
 * a failure in either step puts an error dialog into dialogContent, which clearDialogContent
 * resets. loadProhibitedDomain fetches a domain list on its own and tracks the outcome in
 * prohibitedDomainsState.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LoginUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomains
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SignUpUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreConfirmedTermsOfVersion
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlinx.coroutines.launch
import timber.log.Timber

class SignUpViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val signUpUser: SignUpUser,
    private val loginUser: LoginUser,
    private val insertNewMailForPreference: InsertNewMailForPreference,
    private val storeConfirmedTermsOfVersion: StoreConfirmedTermsOfVersion,
    private val getTermsOfService: GetTermsOfService,
    private val getProhibitedDomains: GetProhibitedDomains
) : MvxViewModel<SignUpViewModel.State>(initialState) {

    /**
     * Resets the inputs and all three consent flags to false; clearData, dialogContent and the
     * prohibited-domain fields are left unchanged.
     */
    fun onExit() {
        emailChanged("")
        passwordChanged("")
        setPolicy(isPolicy = false, isTos = false, isSendMail = false)
    }

    fun setPolicy(isPolicy: Boolean, isTos: Boolean, isSendMail: Boolean) {
        setIsPolicy(isPolicy)
        setIsTos(isTos)
        setIsSendMail(isSendMail)
    }

    fun emailChanged(email: String) = setState { copy(email = email) }

    fun passwordChanged(password: String) = setState { copy(password = password) }

    fun signUp() {
        viewModelScope.launch {
            // awaitState takes a snapshot, so edits to the fields after this point do not change
            // the credentials sent to signUpUser.
            val state = awaitState()
            handleResult(
                { signUpUser(SignUpUser.Param(state.email, state.password)) },
                {
                    // When getTermsOfService returns null, no version is stored, but login still
                    // runs.
                    val latestVersion = getTermsOfService()
                    if (latestVersion != null) {
                        storeConfirmedTermsOfVersion(latestVersion.version)
                    }
                    // login takes its own state snapshot rather than receiving these credentials,
                    // so it reads whatever email and password are current when it starts.
                    login()
                },
                {
                    Timber.d("Got event sign up: $it")
                    setState {
                        copy(
                            dialogContent = findErrorMessage(it)
                        )
                    }
                }
            )
        }
    }

    /**
     * Reached from signUp only after a successful sign-up; on success the email is saved for mail
     * preference before isFinishedLoggedIn is set.
     */
    private fun login() {
        viewModelScope.launch {
            val state = awaitState()
            handleResult(
                { loginUser(LoginUser.Param(state.email, state.password)) },
                {
                    insertNewMailForPreference(state.email)
                    setFinishedLoggedIn(true)
                },
                {
                    Timber.d("Got event log in: $it")
                    setState {
                        copy(
                            dialogContent = findErrorMessage(it)
                        )
                    }
                }
            )
        }
    }

    fun setFinishedLoggedIn(isFinishedLoggedIn: Boolean) = setState { copy(isFinishedLoggedIn = isFinishedLoggedIn) }
    
    fun setIsSendMail(isSendMail: Boolean) = setState { copy(isSendMail = isSendMail) }

    fun setIsTos(isTos: Boolean) = setState { copy(isTos = isTos) }

    fun setIsPolicy(isPolicy: Boolean) = setState { copy(isPolicy = isPolicy) }
    
    fun setClearData(isClearData: Boolean) = setState { copy(clearData = isClearData) }
    
    fun clearDialogContent() = setState { copy(dialogContent = null) }

    /**
     * getProhibitedDomains receives a lambda that marks the state ERROR. A null or empty result
     * skips the success update, so the list and state stay as they were; for example, an empty
     * list leaves NONE unless the error lambda ran. Only a non-empty list replaces
     * prohibitedDomains and sets SUCCESS.
     */
    fun loadProhibitedDomain() {
        viewModelScope.launch {
            getProhibitedDomains {
                setState {
                    copy(
                        prohibitedDomainsState = ProhibitedDomainsState.ERROR
                    )
                }
            }
                ?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    setState {
                        copy(
                            prohibitedDomains = list,
                            prohibitedDomainsState = ProhibitedDomainsState.SUCCESS
                        )
                    }
                }
        }
    }

    fun setProhibitedDomainsState(prohibitedDomainsState: ProhibitedDomainsState) {
        setState {
            copy(
                prohibitedDomainsState = prohibitedDomainsState
            )
        }
    }

    fun setDialogContent(dialogContent: DialogContentCase?) {
        setState { copy(dialogContent = dialogContent) }
    }

    /**
     * Every field has a default, so State() starts with empty credentials, all consents false,
     * clearData true, no dialog and an empty domain list in NONE.
     */
    data class State(
        val email: String = "",
        val password: String = "",
        val isFinishedLoggedIn: Boolean = false,
        val isSendMail: Boolean = false,
        val isTos: Boolean = false,
        val isPolicy: Boolean = false,
        val clearData: Boolean = true,
        val dialogContent: DialogContentCase? = null,
        val prohibitedDomains: List<String>? = emptyList(),
        val prohibitedDomainsState: ProhibitedDomainsState = ProhibitedDomainsState.NONE
    ) : MvxStateNoArgs() {
        /**
         * Bounds are inclusive: a 9-character password gives false, 10 and 256 give true, and 257
         * gives false.
         */
        val isValidCount get() = password.length in 10..256
    }

    /**
     * NONE is the initial value; loadProhibitedDomain moves it to SUCCESS or ERROR, and
     * setProhibitedDomainsState can set any value directly.
     */
    enum class ProhibitedDomainsState {
        NONE, SUCCESS, ERROR
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SignUpViewModel, State>

    /**
     * Lets Mavericks build this view model through the Hilt-backed factory, which supplies the
     * injected use cases along with the initial State via Factory.
     */
    companion object : MavericksViewModelFactory<SignUpViewModel, State> by HiltMvxViewModelFactory<SignUpViewModel, State, StateArgs>(SignUpViewModel::class.java)
}
