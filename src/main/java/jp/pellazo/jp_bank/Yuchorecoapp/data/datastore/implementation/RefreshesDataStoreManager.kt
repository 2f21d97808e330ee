package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import java.io.InputStream
import java.io.OutputStream
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesProto

/**
 * datastore 取り扱う時のインスタンス
 *
 * プロトコルバフずみデータだけを取り扱う。
 *
 */
internal val Context.refreshesDataStore: DataStore<RefreshesProto> by dataStore(
    fileName = "refreshes.pb",
    serializer = object : Serializer<RefreshesProto> {
        // DataStore uses this value when refreshes.pb does not exist yet, so a first read sees an
        // empty proto instead of an error.
        override val defaultValue: RefreshesProto = RefreshesProto.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): RefreshesProto {
            return try {
                RefreshesProto.parseFrom(input)
            } catch (exception: Throwable) {
                // No corruption handler is given to dataStore, so this exception reaches readers
                // of the data flow instead of resetting the file.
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
