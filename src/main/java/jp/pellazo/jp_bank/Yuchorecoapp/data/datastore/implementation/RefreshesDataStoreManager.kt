/*
 * Keeps three refresh values in a protobuf DataStore file reached through a Context extension
 * property: the last successful refresh time, the last categories fetch time and a transactions
 * cursor. RefreshesDataStoreManager exposes each value as a Flow that re-emits whenever the file
 * changes, and writes each one through DataStore.updateData. Times are stored as
 * ZonedDateTime.toString text and parsed back on read, so empty or unparsable text reads as null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import java.io.OutputStream
import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * datastore 取り扱う時のインスタンス
 *
 * プロトコルバフずみデータだけを取り扱う。
 *
 */
internal val Context.refreshesDataStore: DataStore<RefreshesProto> by dataStore(
    fileName = "refreshes.pb",
    serializer = object : Serializer<RefreshesProto> {
        // Used when the file does not exist yet, so every field starts empty and each flow below
        // first emits null.
        override val defaultValue: RefreshesProto = RefreshesProto.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): RefreshesProto {
            return try {
                RefreshesProto.parseFrom(input)
            } catch (exception: Throwable) {
                // Wrapping any parse failure in CorruptionException makes DataStore treat the file
                // as corrupt rather than as an ordinary IO error.
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        override suspend fun writeTo(store: RefreshesProto, output: OutputStream) =
            try {
                store.writeTo(output)
            } catch (exception: Throwable) {
                throw CorruptionException("Cannot write proto.", exception)
            }
    }
)

class RefreshesDataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
): RefreshesDataStore {
    private val dataStore: DataStore<RefreshesProto> = context.refreshesDataStore

    // The empty default string makes parse throw, and runCatching turns that into null; a fresh
    // file emits null until setLastSuccessRefreshTime runs.
    override val lastSuccessRefreshTime: Flow<ZonedDateTime?> = dataStore.data.map {
        runCatching { ZonedDateTime.parse(it.lastSuccessfulRefreshTime) }.getOrNull()
    }

    override val lastCategoriesFetchedTime: Flow<ZonedDateTime?> = dataStore.data.map {
        runCatching { ZonedDateTime.parse(it.lastCategoriesFetchedTime) }.getOrNull()
    }

    // An empty cursor is reported as null, so callers cannot tell a cleared cursor from one set to
    // an empty string.
    override val transactionsCursor: Flow<String?> = dataStore.data.map {
        it.transactionsCursor
            .takeIf { c -> c.isNotEmpty() }
    }

    override suspend fun setLastSuccessRefreshTime(date: ZonedDateTime) {
        dataStore.updateData {
            it.toBuilder().setLastSuccessfulRefreshTime(date.toString()).build()
        }
    }

    override suspend fun setCategoriesFetchedTime(date: ZonedDateTime) {
        dataStore.updateData {
            it.toBuilder().setLastCategoriesFetchedTime(date.toString()).build()
        }
    }

    override suspend fun setTransactionsCursor(cursor: String) {
        dataStore.updateData {
            it.toBuilder().setTransactionsCursor(cursor).build()
        }
    }

    // Each of the three updateData calls writes the file separately, so collectors may briefly see
    // only some fields cleared.
    override suspend fun clearRefreshes() {
        dataStore.updateData {
            it.toBuilder().clearTransactionsCursor().build()
        }
        dataStore.updateData {
            it.toBuilder().clearLastCategoriesFetchedTime().build()
        }
        dataStore.updateData {
            it.toBuilder().clearLastSuccessfulRefreshTime().build()
        }
    }
}
