package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import java.io.InputStream
import java.io.OutputStream

/**
 * Proto DataStore backed by the file "session.pb"; the property delegate keeps one DataStore per
 * process, as DataStore requires a single instance per file.
 */
private val Context.userSessionDataStore: DataStore<SessionProto> by dataStore(
    fileName = "session.pb",
    serializer = object : Serializer<SessionProto> {
        override val defaultValue: SessionProto = SessionProto.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): SessionProto {
            try {
                return SessionProto.parseFrom(input)
            } catch (exception: Throwable) {
                // Any parse failure becomes CorruptionException, which DataStore treats as a
                // corrupt file rather than an ordinary I/O error.
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        // Write failures are also reported as CorruptionException, so callers see one exception
        // type for both directions.
        override suspend fun writeTo(token: SessionProto, output: OutputStream) {
            try {
                token.writeTo(output)
            } catch (exception: Throwable) {
                throw CorruptionException("Cannot write proto.", exception)
            }
        }
    }
)
