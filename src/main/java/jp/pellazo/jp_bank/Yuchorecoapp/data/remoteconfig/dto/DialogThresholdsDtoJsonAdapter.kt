/*
 * Converts a JSON object with four integer thresholds to and from DialogThresholdsDto through
 * Moshi. fromJson matches each key against a fixed options table and stores each value in a
 * nullable local. Only after the object is closed does it build the DTO, throwing if any of the
 * four keys was absent. toJson writes the same four keys in a fixed order. One shared Int adapter
 * handles every field in both directions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DialogThresholdsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DialogThresholdsDto>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must stay
     * in step with the 0 to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appUsageDays",
        "dialogDisplayPoints", "accountRegistrationDays", "dialogDisplayDays")

    /**
     * All four fields are plain Int, so this single primitive adapter serves each of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "appUsageDays")

    /**
     * The capacity of 41 is the exact length of the result: 21 characters for the prefix, 19 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DialogThresholdsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DialogThresholdsDto {
        reader.beginObject()
        // Null here means the key has not been seen yet, because an explicit JSON null throws at
        // once and never reaches these locals.
        var appUsageDays: Int? = null
        var dialogDisplayPoints: Int? = null
        var accountRegistrationDays: Int? = null
        var dialogDisplayDays: Int? = null
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are tolerated; skipValue also skips a nested object or array
                    // whole.
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    appUsageDays = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appUsageDays", "appUsageDays", reader)
                }
                1 -> {
                    dialogDisplayPoints = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dialogDisplayPoints", "dialogDisplayPoints",
                                    reader)
                }
                2 -> {
                    accountRegistrationDays = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accountRegistrationDays",
                                    "accountRegistrationDays", reader)
                }
                3 -> {
                    dialogDisplayDays = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dialogDisplayDays", "dialogDisplayDays", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, {"appUsageDays":3} throws for
        // dialogDisplayPoints, which is the first field checked after it.
        return DialogThresholdsDto(
            appUsageDays = appUsageDays ?: throw Util.missingProperty("appUsageDays",
                    "appUsageDays", reader),
            dialogDisplayPoints = dialogDisplayPoints ?: throw
                    Util.missingProperty("dialogDisplayPoints", "dialogDisplayPoints",
                            reader),
            accountRegistrationDays = accountRegistrationDays ?: throw
                    Util.missingProperty("accountRegistrationDays", "accountRegistrationDays",
                            reader),
            dialogDisplayDays = dialogDisplayDays ?: throw
                    Util.missingProperty("dialogDisplayDays", "dialogDisplayDays", reader)
        )
    }

    /**
     * Rejects a null value outright; callers that need null written must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DialogThresholdsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appUsageDays")
        intAdapter.toJson(writer, value_.appUsageDays)
        writer.name("dialogDisplayPoints")
        intAdapter.toJson(writer, value_.dialogDisplayPoints)
        writer.name("accountRegistrationDays")
        intAdapter.toJson(writer, value_.accountRegistrationDays)
        writer.name("dialogDisplayDays")
        intAdapter.toJson(writer, value_.dialogDisplayDays)
        writer.endObject()
    }
}
