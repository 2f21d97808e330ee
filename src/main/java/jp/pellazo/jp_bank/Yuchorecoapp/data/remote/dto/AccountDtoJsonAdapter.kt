/*
 * Converts AccountDto to and from a JSON object with the keys id, type, attributes and
 * relationships, handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson accepts the keys in any order and holds each value in a local variable. It builds the
 * DTO only after the object closes. A JSON null or an absent key for any of the four properties
 * throws instead of yielding a partial object. toJson writes the four keys back in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountDto>() {
    /**
     * The position of each name here is the index selectName returns, so the branches 0 to 3 in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes", "relationships")

    /**
     * One String adapter serves both id and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val accountAttributesDtoAdapter: JsonAdapter<AccountAttributesDto> = moshi.adapter(AccountAttributesDto::class.java, emptySet(), "attributes")

    private val accountRelationshipsDtoAdapter: JsonAdapter<AccountRelationshipsDto> = moshi.adapter(AccountRelationshipsDto::class.java, emptySet(), "relationships")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("AccountDto").append(')') }

    override fun fromJson(reader: JsonReader): AccountDto {
        var id: String? = null
        var type: String? = null
        var attributes: AccountAttributesDto? = null
        var relationships: AccountRelationshipsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a listed key, or -1 for any other name.
            when (reader.selectName(options)) {
                // A key present with a null value throws here, which is a different error from the
                // missing-key check at construction.
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> attributes =
                    accountAttributesDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)

                3 -> relationships =
                    accountRelationshipsDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("relationships", "relationships", reader)

                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the loop can
                    // advance; for example, "x":1 is dropped silently.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, so missingProperty names it; for a duplicate
        // key, the last value read wins.
        return AccountDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            relationships = relationships ?: throw Util.missingProperty("relationships", "relationships", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountDto?,
    ) {
        // There is no JSON form for a null DTO, so callers that need null must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        accountAttributesDtoAdapter.toJson(writer, value_.attributes)
        writer.name("relationships")
        accountRelationshipsDtoAdapter.toJson(writer, value_.relationships)
        writer.endObject()
    }
}
