/*
 * Maps a JSON object with id, type and attributes keys to UserDto and back. fromJson collects the
 * three values in any order, skips unknown keys, and builds the DTO only after the object closes.
 * The attributes object goes to the adapter Moshi returns for UserDataAttributesDto, so that
 * adapter's required-key rules apply inside it. toJson writes the keys in the order id, type,
 * attributes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [UserDto].
 *
 * JSONパーサ： DTO
 */
class UserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDto>() {
    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

    /**
     * Shared by both id and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val userDataAttributesDtoAdapter: JsonAdapter<UserDataAttributesDto> =
        moshi.adapter(
            UserDataAttributesDto::class.java,
            emptySet(),
            "attributes",
        )

    override fun toString(): String {
        // 29 = 21 prefix characters + 7 for UserDto + 1 closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("UserDto").append(')')
        }
    }

    /**
     * Example: {"type":"user","id":"1","attributes":{…}} parses despite its key order. An object
     * without attributes throws missingProperty only after endObject, and any error from the
     * nested attributes adapter propagates out of this call.
     */
    override fun fromJson(reader: JsonReader): UserDto? {
        var id: String? = null

        var type: String? = null

        var attributes: UserDataAttributesDto? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 ->
                        {
                            // A JSON null for id or type throws here at once, rather than waiting
                            // for the missing-key check after the loop.
                            id =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "id",
                                    "id",
                                    reader,
                                )
                        }

                    1 ->
                        {
                            type =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "type",
                                    "type",
                                    reader,
                                )
                        }

                    2 ->
                        {
                            attributes =
                                userDataAttributesDtoAdapter.fromJson(
                                    reader,
                                ) ?: throw Util.unexpectedNull(
                                    "attributes",
                                    "attributes",
                                    reader,
                                )
                        }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Both skips are required, because selectName leaves the unknown name
                        // unread when it returns -1.
                        skipValue()
                    }
                }
            }
            endObject()
            UserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                attributes =
                    attributes ?: throw Util.missingProperty(
                        "attributes",
                        "attributes",
                        reader,
                    ),
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserDto?,
    ) {
        // Null is refused here; a null value has to go through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("type")
            stringAdapter.toJson(writer, value_.type)
            name("attributes")
            userDataAttributesDtoAdapter.toJson(writer, value_.attributes)
            endObject()
        }
    }
}
