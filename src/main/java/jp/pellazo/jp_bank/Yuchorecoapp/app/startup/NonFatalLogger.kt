package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import timber.log.Timber

interface NonFatalLogger {

    /**
     * Only Log.ERROR is reported; all other priorities are ignored.
     */
    fun logNonFatal(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) {
            Firebase.crashlytics.setCustomKeys {
                key(CRASHLYTICS_KEY_PRIORITY, priority)
                key(CRASHLYTICS_KEY_TAG, tag.orEmpty())
                key(CRASHLYTICS_KEY_MESSAGE, message)
            }

            // use the given throwable, or create one pointing at the caller
            val throwableCrash =
                t ?: Exception(message).apply {
                    stackTrace =
                        stackTrace.drop(1).dropWhile { element ->
                            // Remove (exclude) the leading Timber logger lines
                            element.className.contains(Timber::class.java.name)
                        }.toTypedArray()
                }

            val msg = throwableCrash.message.orEmpty()

            // do not send these messages to Crashlytics
            if (exclusionErrorList.none { it.contains(msg) }) {
                Firebase.crashlytics.recordException(throwableCrash)
            } else {
                Timber.d("do not send messages: $msg")
            }
        }
    }
}

private const val CRASHLYTICS_KEY_PRIORITY = "priority"
private const val CRASHLYTICS_KEY_TAG = "tag"
private const val CRASHLYTICS_KEY_MESSAGE = "message"
private val exclusionErrorList = listOf(
    "Error while Refreshing:",
    "Exception in the authenticator, trying to refresh token via worker",
    "User not connected to Moneytree LINK, not starting refresh",
    "Couldn't sync user, we don't have a token (or it has insufficient scope)",
    "Error while Refreshing: kotlinx.coroutines.JobCancellationException: Job was cancelled; job=JobImpl{Cancelling}",
    "Canceled java.io.IOException",
    "ServerError",
    "Device couldn't be registered for notifications",
    "Unable to resolve host",
    "Worker RefreshesWorker: Failure"
)
