/*
 * Drives the email one-time-code step of signup and password recovery: it reads the pending
 * address, records which work-in-progress screen is active, requests codes from the server and
 * verifies the code the user types. Requesting a code stamps restartTime with the current epoch
 * second and, on success, persists that time so getTwoFactorTime can load it back into state.
 * Verification and resending both measure elapsed seconds from that stamp: codes older than 1800
 * seconds are rejected, and resends closer than 30 seconds apart are refused. Errors become a
 * dialogContent value unless they mean forced logout, in which case the shared
 * UnauthorizedObserver is notified instead.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.RestartOtpCode
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UpdateOtpCode
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreUid
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * initialState is assisted so Mavericks supplies it through Factory at creation, while every use
 * case arrives from Hilt.
 */
class SendEmailViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getUserDataStore: GetUserForPreference,
    private val storeUid: StoreUid,
    private val updateOtpCode: UpdateOtpCode,
    private val dispatchers: AppDispatchers,
    private val restartOtpCode: RestartOtpCode,
    private val syncUser: SyncUser,
    private val insertTwoFactorTimeForPreference: InsertTwoFactorTimeForPreference,
    private val getTwoFactorTimeForPreference: GetTwoFactorTimeForPreference,
    private val storeWipScreen: StoreWipScreen,
    private val getWipScreen: GetWipScreen,
    private val getNewMailForPreference: GetNewMailForPreference,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<SendEmailViewModel.State>(initialState) {

    /**
     * The companion is what Mavericks looks up to build this view model, delegating creation to
     * the Hilt-backed factory.
     */
    companion object : MavericksViewModelFactory<SendEmailViewModel, State> by HiltMvxViewModelFactory<SendEmailViewModel, State, StateArgs>(
        SendEmailViewModel::class.java
    )

    fun onExit() {
        /**
         * Clearing the typed code means the field starts empty when the screen is shown again.
         */
        otpChanged("")
    }

    fun fetchUser() {
        viewModelScope.launch {
            // The user is synced with the server first, and only a successful sync leads to
            // reading the stored copy; a failed sync leaves userStoreAsync untouched.
            handleResult(
                { syncUser() },
                success = {
                    getUserDataForPreference()
                },
                error = {
                    showErrorOrPostUnauthorized(findErrorMessage(it))
                }
            )
        }
    }

    /**
     * A null stored user skips the uid flag, and userStoreAsync then succeeds with null.
     */
    private fun getUserDataForPreference() = withState {
        suspend {
            getUserDataStore()?.also {
                // The uid flag is written only when mtUid is present.
                if (it.mtUid != null) storeUid("enable")
            }
        }.execute(
            dispatcher = dispatchers.io,
            reducer = { copy(userStoreAsync = it) }
        )
    }

    fun getTwoFactorTime() = withState {
        // A null stored time leaves restartTime as it was, so the expiry and resend checks keep
        // their current reference point.
        suspend { getTwoFactorTimeForPreference()?.also { setRestartTime(it) } }.execute(
            dispatcher = dispatchers.io,
            reducer = { copy(getTwoFactorTimeAsync = it) }
        )
    }

    private fun setNewMail(mail: String) = setState { copy(newEmail = mail) }

    /**
     * Resets both the typed code and the verified flag, so state returns to how it was before
     * verification.
     */
    fun toNext() = setState { copy(otp = "", isOtpEnabled = false) }

    fun otpAuthenticate() {
        viewModelScope.launch {
            val state = awaitState()
            // The sent code is valid for 30 minutes
            if (getPassedSecondFromNow(state.restartTime) >= 1800) {
                setContentCase(DialogContentCase.TimeExpiration)
                return@launch
            }
            handleResult(
                { updateOtpCode(state.otp) },
                success = {
                    unauthorizedObserver.clear()
                    setOtpEnabled(true)
                },
                error = {
                    var dcc = findErrorMessage(it)
                    if (dcc == DialogContentCase.TimeExpiration && getPassedSecondFromNow(state.restartTime) < 30) {
                        dcc = DialogContentCase.GenericError
                    }
                    showErrorOrPostUnauthorized(dcc)
                }
            )
        }
    }

    private fun setOtpEnabled(enabled: Boolean) = setState { copy(isOtpEnabled = enabled) }

    fun otpChanged(otp: String) = setState { copy(otp = otp) }

    fun setRestartTime(restartTime: Int) = setState { copy(restartTime = restartTime) }

    fun sendInitialOtpCode(isRecoveryPassword: Boolean) {
        viewModelScope.launch {
            // A missing or empty address stops here before any state changes or code is sent.
            val mail = getNewMailForPreference() ?: return@launch
            if (mail.isEmpty()) return@launch
            setNewMail(mail)
            val wipScreen = getWipScreen()
            // Work only happens when no screen is recorded, so returning to this step does not
            // send another code; the recovery path records its screen without sending, while the
            // login path sends at once past the 30-second limit.
            if (wipScreen == WipScreen.NONE) {
                if (isRecoveryPassword) {
                    storeWipScreen(WipScreen.TWO_FA_PASSWORD_CHANGE)
                } else {
                    storeWipScreen(WipScreen.TWO_FA_LOGIN)
                    restartOtp(ignoreLimitTime = true)
                }
            }
        }
    }

    fun restartOtp(
        ignoreLimitTime: Boolean,
        onSuccess: () -> Unit = {}
    ) {
        viewModelScope.launch {
            val state = awaitState()
            // A new code can be requested at most once every 30 seconds
            if (ignoreLimitTime.not() && getPassedSecondFromNow(state.restartTime) < 30) {
                Timber.d("Got Log : restartOtp / SendMailScreen / Failed By Limited 30 Seconds")
                setContentCase(DialogContentCase.GenericError)
                return@launch
            }
            Timber.d("Got Log : restartOtp/SendMailScreen")
            // The stamp is set before the request, so a failed request still starts the 30-second
            // window and the expiry clock.
            setRestartTime(ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt())
            handleResult(
                { restartOtpCode() },
                success = {
                    onSuccess()
                    insertTwoFactorTime()
                },
                error = {
                    showErrorOrPostUnauthorized(findErrorMessage(it))
                }
            )
        }
    }

    fun setContentCase(contentCase: DialogContentCase) =
        setState { copy(dialogContent = contentCase) }

    private fun insertTwoFactorTime() = withState {
        suspend {
            val timeEpoch = ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt()
            // The stored time is reloaded into restartTime only when the write reports true.
            insertTwoFactorTimeForPreference(timeEpoch).also { if (it) getTwoFactorTime() }
        }.execute(
            dispatcher = dispatchers.io,
            reducer = { copy(insertTwoFactorTimeAsync = it) }
        )
    }

    fun storeWipScreen(screen: WipScreen) = withState {
        // The explicit invoke targets the injected use case, because a plain call with this name
        // resolves to this method itself.
        suspend { storeWipScreen.invoke(screen) }.execute(
            dispatcher = dispatchers.io,
            reducer = { copy(storeTwoFactorAsync = it) }
        )
    }

    fun clearDialogContent() = setState { copy(dialogContent = null) }

    // forceLogout のときは DialogContent を表示しない
    private fun showErrorOrPostUnauthorized(dcc: DialogContentCase) {
        // Forced logout is routed to the shared observer and never shown as a dialog here.
        if (dcc == DialogContentCase.ForceLogOut) {
            unauthorizedObserver.post()
            return
        }
        setState { copy(dialogContent = dcc) }
    }


    /**
     * Both values are whole epoch seconds truncated to Int, so the result is the elapsed seconds
     * since time.
     */
    private fun getPassedSecondFromNow(time: Int): Int =
        ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt() - time

    /**
     * restartTime holds the epoch second of the latest code request, with 0 meaning none has been
     * set yet.
     */
    data class State(
        val otp: String = "",
        val isOtpEnabled: Boolean = false,
        val userStoreAsync: Async<User?> = Uninitialized,
        val newEmail: String = "",
        val dialogContent: DialogContentCase? = null,
        val restartTime: Int = 0,
        val insertTwoFactorTimeAsync: Async<Boolean> = Uninitialized,
        val storeTwoFactorAsync: Async<Boolean> = Uninitialized,
        val getTwoFactorTimeAsync: Async<Int?> = Uninitialized
    ) : MvxStateNoArgs() {
        /**
         * Only checks that something was typed; length and digits are left to the server.
         */
        val isFormValid: Boolean
            get() = otp.isNotEmpty()

    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SendEmailViewModel, State>
}
