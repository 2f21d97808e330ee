/*
 * Converts DialogFlagsDto to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a prebuilt options table and keeps its value in a nullable
 * local. It skips unknown keys, and only after the object closes does it build the DTO, failing on
 * any flag that is null or absent. toJson writes all six keys in a fixed order through one shared
 * boolean adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DialogFlagsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogFlagsDto>() {
    /**
     * selectName returns a key's position in this list, so index 0 is monthlyUsageOverrun and 5 is
     * financialServiceUpdateFailure. The list and the when branch indices must stay in the same
     * order, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monthlyUsageOverrun",
            "totalPointsAchieved", "accountRegistrationDays", "dialogDisplayDays", "evaluationDialog",
            "financialServiceUpdateFailure")

    /**
     * One adapter for primitive boolean is looked up once, at construction, and is reused for all
     * six fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "monthlyUsageOverrun")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DialogFlagsDto").append(')') }

    override fun fromJson(reader: JsonReader): DialogFlagsDto {
        // Locals start as null so that, after the loop, a key that never appeared can be told
        // apart from one set to false.
        var monthlyUsageOverrun: Boolean? = null
        var totalPointsAchieved: Boolean? = null
        var accountRegistrationDays: Boolean? = null
        var dialogDisplayDays: Boolean? = null
        var evaluationDialog: Boolean? = null
        var financialServiceUpdateFailure: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with an error naming the key, rather than
                // being read as false.
                0 -> monthlyUsageOverrun = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("monthlyUsageOverrun", "monthlyUsageOverrun",
                        reader)
                1 -> totalPointsAchieved = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPointsAchieved", "totalPointsAchieved",
                        reader)
                2 -> accountRegistrationDays = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountRegistrationDays", "accountRegistrationDays",
                        reader)
                3 -> dialogDisplayDays = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dialogDisplayDays", "dialogDisplayDays", reader)
                4 -> evaluationDialog = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("evaluationDialog", "evaluationDialog", reader)
                5 -> financialServiceUpdateFailure = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("financialServiceUpdateFailure",
                        "financialServiceUpdateFailure", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only monthlyUsageOverrun: true gets past the loop but
        // throws a missing-property error at totalPointsAchieved, the first argument that is still
        // null.
        return DialogFlagsDto(
            monthlyUsageOverrun = monthlyUsageOverrun ?: throw
                    Util.missingProperty("monthlyUsageOverrun", "monthlyUsageOverrun", reader),
            totalPointsAchieved = totalPointsAchieved ?: throw
                    Util.missingProperty("totalPointsAchieved", "totalPointsAchieved", reader),
            accountRegistrationDays = accountRegistrationDays ?: throw
                    Util.missingProperty("accountRegistrationDays", "accountRegistrationDays",
                            reader),
            dialogDisplayDays = dialogDisplayDays ?: throw
                    Util.missingProperty("dialogDisplayDays", "dialogDisplayDays", reader),
            evaluationDialog = evaluationDialog ?: throw
                    Util.missingProperty("evaluationDialog", "evaluationDialog", reader),
            financialServiceUpdateFailure = financialServiceUpdateFailure ?: throw
                    Util.missingProperty("financialServiceUpdateFailure",
                            "financialServiceUpdateFailure", reader)
        )
    }

    /**
     * A null value throws here instead of being written as JSON null; wrapping the adapter with
     * nullSafe is how to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: DialogFlagsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in declaration order, since every property is non-null.
        writer.beginObject()
        writer.name("monthlyUsageOverrun")
        booleanAdapter.toJson(writer, value_.monthlyUsageOverrun)
        writer.name("totalPointsAchieved")
        booleanAdapter.toJson(writer, value_.totalPointsAchieved)
        writer.name("accountRegistrationDays")
        booleanAdapter.toJson(writer, value_.accountRegistrationDays)
        writer.name("dialogDisplayDays")
        booleanAdapter.toJson(writer, value_.dialogDisplayDays)
        writer.name("evaluationDialog")
        booleanAdapter.toJson(writer, value_.evaluationDialog)
        writer.name("financialServiceUpdateFailure")
        booleanAdapter.toJson(writer, value_.financialServiceUpdateFailure)
        writer.endObject()
    }
}
