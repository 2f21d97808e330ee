/*
 * Reads and writes NotificationResponseDto as a JSON object whose only recognised key is data,
 * which holds an array. The list adapter is built once from the parameterized type
 * List<NotificationResponseDataDto>, so each element is parsed by the adapter that the Moshi
 * instance resolves for that element type. Unknown keys are skipped. A null data value fails at
 * once, and a missing one fails after the object closes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfNotificationResponseDataDtoAdapter:
            JsonAdapter<List<NotificationResponseDataDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationResponseDataDto::class.java), emptySet(), "data")

    /**
     * The capacity 45 matches the 21 + 23 + 1 characters of output.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NotificationResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationResponseDto {
        // Error messages report this value as data_, while naming data as the JSON key.
        var data_: List<NotificationResponseDataDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null value or a
                // missing key is rejected.
                0 ->
                    data_ = listOfNotificationResponseDataDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationResponseDto(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNotificationResponseDataDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
