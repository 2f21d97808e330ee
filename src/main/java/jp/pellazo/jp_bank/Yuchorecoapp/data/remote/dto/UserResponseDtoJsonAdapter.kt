/*
 * Unwraps the single data key of a user API response into UserResponseDto and writes it back the
 * same way. The nested value is parsed by the adapter Moshi supplies for UserDto. A failure
 * anywhere in the user or its attributes therefore surfaces from this fromJson call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [UserResponseDto].
 *
 * JSONパーサ： DTO
 */
class UserResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val userDtoAdapter: JsonAdapter<UserDto> =
        moshi.adapter(
            UserDto::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 37 = 21 prefix characters + 15 for UserResponseDto + 1 closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("UserResponseDto").append(')')
        }
    }

    /**
     * Any other top-level keys are skipped. A missing data key throws after endObject, and a JSON
     * null for it throws at once.
     */
    override fun fromJson(reader: JsonReader): UserResponseDto? {
        var data: UserDto? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 ->
                        {
                            data =
                                userDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "data_",
                                    "data",
                                    reader,
                                )
                        }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            UserResponseDto(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserResponseDto?,
    ) {
        // Null input is refused; the object is always written with its one data key.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("data")
            userDtoAdapter.toJson(writer, value_.data)
            endObject()
        }
    }
}
