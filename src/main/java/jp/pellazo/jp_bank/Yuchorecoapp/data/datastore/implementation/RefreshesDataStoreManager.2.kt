package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import android.content.Context
import androidx.datastore.core.DataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RefreshesDataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
): RefreshesDataStore {
    private val dataStore: DataStore<RefreshesProto> = context.getRefreshesDataStore()

    override val lastSuccessRefreshTime: Flow<ZonedDateTime?> = dataStore.data.map {
        // Protobuf string fields read as "" when unset or cleared, and parse throws on that or any
        // malformed text; runCatching turns both into null so a missing time reads as never
        // refreshed.
        runCatching { ZonedDateTime.parse(it.lastSuccessfulRefreshTime) }.getOrNull()
    }

    override val lastCategoriesFetchedTime: Flow<ZonedDateTime?> = dataStore.data.map {
        runCatching { ZonedDateTime.parse(it.lastCategoriesFetchedTime) }.getOrNull()
    }

    /**
     * An empty cursor is treated as no cursor, so storing "" is indistinguishable from clearing
     * it.
     */
    override val transactionsCursor: Flow<String?> = dataStore.data.map {
        it.transactionsCursor
            .takeIf { c -> c.isNotEmpty() }
    }

    override suspend fun setLastSuccessRefreshTime(date: ZonedDateTime) {
        dataStore.updateData {
            // toString output is ISO form with offset and zone id, which ZonedDateTime.parse reads
            // back.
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

    /**
     * Three separate transactions: a failure partway leaves earlier fields cleared and later ones
     * kept.
     */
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
