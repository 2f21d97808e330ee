/*
 * Drives a screen that confirms a change of mail address with a one-time code. On creation it
 * loads the pending new address from preferences into newEmail. mailAddressChange requests a code
 * for that address, at most once per 30 seconds, and records the request time in restartTime and
 * in preferences. updateMailAddressChange submits the entered otp unless 1800 seconds have passed
 * since restartTime, then resyncs the user. Every failure or limit surfaces as dialogContent,
 * which the UI resets with clearDialogContent.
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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StartMailAddressChange
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.UpdateMailAddressChangeOtpCode
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class MailAddressConfirmViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val updateMailAddressChangeOtpCode: UpdateMailAddressChangeOtpCode,
    private val startMailAddressChange: StartMailAddressChange,
    private val insertNewMailForPreference: InsertNewMailForPreference,
    private val getNewMailForPreference: GetNewMailForPreference,
    private val dispatcher: AppDispatchers,
    private val getUserDataStore: GetUserForPreference,
    private val syncUser: SyncUser,
    private val storeWipScreen: StoreWipScreen,
    private val insertTwoFactorTimeForPreference: InsertTwoFactorTimeForPreference,
    private val getTwoFactorTimeForPreference: GetTwoFactorTimeForPreference,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<MailAddressConfirmViewModel.State>(
    initialState
) {

    /**
     * Started at construction because mailAddressChange waits for getNewMailAsync to complete
     * before it reads newEmail.
     */
    init{
        getNewMail()
    }

    /**
     * The Async fields track each background preference call, and the plain fields hold their
     * unwrapped results. restartTime is an epoch second, and 0 means no request is known.
     */
    data class State(
        val user: User? = null,
        val userStoreAsync: Async<User?> = Uninitialized,
        val otp: String = "",
        val isUpdated: Boolean = false,
        val isStored: Boolean = false,
        val email: String = "",
        val newEmail: String = "",
        val restartTime: Int = 0,
        val insertNewMailAsync: Async<Boolean> = Uninitialized,
        val getNewMailAsync: Async<String?> = Uninitialized,
        val getTwoFactorTimeAsync: Async<Int?> = Uninitialized,
        val storeTwoFactorAsync: Async<Boolean> = Uninitialized,
        val insertTwoFactorTimeAsync: Async<Boolean> = Uninitialized,
        val dialogContent: DialogContentCase? = null
    ) : MvxStateNoArgs() {
        /**
         * Only checks that something was typed; neither length nor digits are checked.
         */
        fun isFormValid(): Boolean =
            otp.isNotEmpty()
    }

    /**
     * Resets only the typed values; newEmail, restartTime and the stored preferences are kept.
     */
    fun onExit(){
        emailChanged("")
        otpChanged("")
    }

    @AssistedFactory
    interface Factory :
        AssistedViewModelFactory<MailAddressConfirmViewModel, State>

    /**
     * handleResult is given the sync, then the preference read, then the error dialog, so the
     * cached user is read after the sync.
     */
    fun fetchUser() {
        viewModelScope.launch {
            handleResult(
                { syncUser() },
                { getUserDataForPreference() },
                { setDialogContent(DialogContentCase.GenericError) },
            )
        }
    }

    /**
     * The value is copied into user inside the block, while execute separately stores the whole
     * Async in userStoreAsync.
     */
    private fun getUserDataForPreference() = withState { state ->
        suspend {
            getUserDataStore().also { setUserData(it) }
        }.execute(
            dispatcher = dispatcher.io,
            reducer = { copy(userStoreAsync = it) }
        )
    }

    private fun setUserData(user: User?) = setState { copy(user = user) }
    fun otpChanged(otp: String) {
        setState { copy(otp = otp) }
    }

    /**
     * Writes an empty string rather than removing the entry; a later getNewMail therefore yields
     * an empty newEmail.
     */
    fun deleteNewMail() = withState { state ->
        suspend {
            insertNewMailForPreference("")
        }.execute(
            dispatcher = dispatcher.io,
            reducer = { copy(insertNewMailAsync = it) }
        )
    }

    fun getNewMail() = withState { state ->
        suspend {
            getNewMailForPreference().also { setNewMail(it) }
        }.execute(
            dispatcher = dispatcher.io,
            reducer = { copy(getNewMailAsync = it) }
        )
    }

    /**
     * A missing stored time becomes 0. The elapsed time then equals the current epoch second, so
     * the 30-second limit passes and the 1800-second check reports expiry.
     */
    fun getTwoFactorTime() = withState { state ->
        suspend {
            getTwoFactorTimeForPreference().also { setRestartTime(it ?: 0) }
        }.execute(
            dispatcher = dispatcher.io,
            reducer = { copy(getTwoFactorTimeAsync = it) }
        )
    }

    fun storeWipScreen() {
        viewModelScope.launch { storeWipScreen(WipScreen.TWO_FA_MAIL_ADDRESS_CHANGE) }
    }


    /**
     * Passing true skips the 30-second limit. For example, with restartTime 1000 and the clock at
     * 1020, 20 < 30 shows GenericError and no request is sent.
     */
    fun mailAddressChange(ignoreLimitTime: Boolean) {
        viewModelScope.launch{
            val state = awaitState()
            // A new code can be requested only 30 seconds after the previous request
            if(!ignoreLimitTime){
                if(getPassedSecondFromNow(state.restartTime) < 30)
                {
                    setDialogContent(DialogContentCase.GenericError)
                    return@launch
                }
            }
            // Suspends until getNewMail from init has finished, so the request sends the stored
            // address; with none stored, an empty address is sent.
            val email = stateFlow
                .first { it.getNewMailAsync.complete }.newEmail
            // Set before the request is made, so a failed request still starts the next 30-second
            // wait and the 1800-second validity window.
            setRestartTime(ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt())
            handleResult(
                { startMailAddressChange(StartMailAddressChange.Param(email)) },
                { insertTwoFactorTime() },
                { setDialogContent(DialogContentCase.GenericError) },
            )
        }
    }

    fun updateMailAddressChange() {
        viewModelScope.launch {
            val state = awaitState()
            // The code is valid for 30 minutes after it was requested
            if (getPassedSecondFromNow(state.restartTime) >= 1800)
            {
                // For example, with a request at 1000 and the clock at 2800, 1800 seconds have
                // passed and the code is treated as expired without being sent.
                setDialogContent(DialogContentCase.TimeExpiration)
                return@launch
            }
            handleResult(
                { updateMailAddressChangeOtpCode(state.otp) },
                {
                    // fetchUser starts its own coroutine and is not awaited, so the success
                    // handling runs before the user is refreshed.
                    fetchUser()
                    updateMailAddressChangeSuccess(it)
                },
                { setDialogContent(DialogContentCase.GenericError) },
            )
        }
    }

    private fun setNewMail(newMail: String?) {
        // Null and a missing address both map to "", which the request then sends as the address.
        setState { copy(newEmail = newMail ?: "") }
    }

    fun setRestartTime(restartTime: Int) {
        setState { copy(restartTime = restartTime) }
    }

    fun emailChanged(email: String) {
        setState { copy(email = email) }
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState { copy(dialogContent = dialogContent) }
    }

    private fun setStored(isStored: Boolean){
        setState { copy(isStored = isStored) }
    }

    /**
     * The explicit invoke reaches the injected use case, because a plain call with a screen would
     * resolve to this function itself.
     */
    private fun storeWipScreen(screen: WipScreen) = withState { state ->
        suspend {
            storeWipScreen.invoke(screen).also { setStored(it) }
        }.execute(
            dispatcher = dispatcher.io,
            reducer = { copy(storeTwoFactorAsync = it) }
        )
    }

    /**
     * Persists the request time so that getTwoFactorTime can restore restartTime later, for
     * example after the screen is recreated.
     */
    private fun insertTwoFactorTime() = withState { state ->
        suspend {
            insertTwoFactorTimeForPreference(ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt())
        }.execute(
            dispatcher = dispatcher.io,
            reducer = { copy(insertTwoFactorTimeAsync = it) },
        )
    }

    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    /**
     * Epoch seconds do not depend on the zone, so the result is the whole seconds elapsed since
     * time, and it is negative if time lies in the future.
     */
    private fun getPassedSecondFromNow(time: Int): Int {
        return ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt() - time
    }

    /**
     * Lets Mavericks build this ViewModel through Hilt, which supplies the injected use cases to
     * the assisted constructor.
     */
    companion object : MavericksViewModelFactory<MailAddressConfirmViewModel, State> by HiltMvxViewModelFactory<MailAddressConfirmViewModel, State, StateArgs>(MailAddressConfirmViewModel::class.java)
}
