/*
 * Reads and writes TransactionsDto JSON objects, handing the nested attributes object to the
 * adapter Moshi supplies for TransactionsAttributesDto. fromJson collects id, type and attributes
 * into nullable locals while walking the object, skips unknown keys, and builds the DTO once the
 * object closes. toJson writes the three keys in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsDto>() {
    /**
     * Indices 0 to 2 here are the when branches in fromJson, so both lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    /**
     * Resolved once from the Moshi instance; the nested object is parsed in full, including its
     * own required-key checks, before control returns to this loop.
     */
    private val transactionsAttributesDtoAdapter: JsonAdapter<TransactionsAttributesDto> =
            moshi.adapter(TransactionsAttributesDto::class.java, emptySet(), "attributes")

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TransactionsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionsDto {
        var id: String? = null
        var type: String? = null
        var attributes: TransactionsAttributesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> attributes = transactionsAttributesDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"id":"1","type":"t"} with no attributes key gets this far and then
        // throws missingProperty for attributes.
        return TransactionsDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        transactionsAttributesDtoAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
