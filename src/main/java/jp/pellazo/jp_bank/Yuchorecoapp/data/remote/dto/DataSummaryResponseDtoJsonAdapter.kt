/*
 * Reads and writes DataSummaryResponseDto as a JSON object in which the data key holds an account
 * list and the included key holds a position list. Each list is handed to a Moshi adapter for the
 * parameterized List type, so the element adapters do the element decoding. Unknown keys are
 * skipped, and both keys must be present and non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataSummaryResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DataSummaryResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "included")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for a List
     * of AccountDto rather than a raw list.
     */
    private val listOfAccountDtoAdapter: JsonAdapter<List<AccountDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AccountDto::class.java), emptySet(), "data")

    private val listOfPositionDtoAdapter: JsonAdapter<List<PositionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PositionDto::class.java), emptySet(), "included")

    override fun toString(): String = "GeneratedJsonAdapter(DataSummaryResponseDto)"

    override fun fromJson(reader: JsonReader): DataSummaryResponseDto {
        var data: List<AccountDto>? = null
        var included: List<PositionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order in options. A null list throws immediately, and
                // if a key repeats, the last list is kept.
                0 -> data = listOfAccountDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> included = listOfPositionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("included", "included", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted as an empty list; only a missing key reaches missingProperty.
        return DataSummaryResponseDto(data = data ?: throw Util.missingProperty("data_", "data", reader), included = included ?: throw Util.missingProperty("included", "included", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DataSummaryResponseDto?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfAccountDtoAdapter.toJson(writer, value_.data)
        writer.name("included")
        listOfPositionDtoAdapter.toJson(writer, value_.included)
        writer.endObject()
    }
}
