/*
 * Converts AppReviewDto to and from JSON with Moshi, passing each nested object to an adapter
 * obtained from the Moshi instance at construction. Reading walks the object once and matches
 * names against a fixed option list by index. Unknown keys are skipped. A JSON null for any field
 * fails at once, while an absent field fails only after the object closes. Writing emits all five
 * keys in a fixed order and rejects a null value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * AppReviewDto の JSON 変換を行うアダプターです。
 */
class AppReviewDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppReviewDto>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * changes which branch below handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dialogFlags",
        "dialogThresholds",
        "settingPoints",
        "screenOperationPoints",
        "screenPointsClearInterval",
    )

    /**
     * The property name passed last is used only in Moshi's error messages for this adapter.
     */
    private val dialogFlagsDtoAdapter: JsonAdapter<DialogFlagsDto> =
        moshi.adapter(DialogFlagsDto::class.java, emptySet(), "dialogFlags")
    private val dialogThresholdsDtoAdapter: JsonAdapter<DialogThresholdsDto> =
        moshi.adapter(DialogThresholdsDto::class.java, emptySet(), "dialogThresholds")
    private val settingPointsDtoAdapter: JsonAdapter<SettingPointsDto> =
        moshi.adapter(SettingPointsDto::class.java, emptySet(), "settingPoints")
    private val screenOperationPointsDtoAdapter: JsonAdapter<ScreenOperationPointsDto> =
        moshi.adapter(ScreenOperationPointsDto::class.java, emptySet(), "screenOperationPoints")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "screenPointsClearInterval")

    /**
     * Key order in the input does not matter. If a key appears twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): AppReviewDto {
        return reader.run {
            // Null here means "not seen yet". A key that is present can never leave its slot null,
            // because a null value throws immediately.
            var dialogFlags: DialogFlagsDto? = null
            var dialogThresholds: DialogThresholdsDto? = null
            var settingPoints: SettingPointsDto? = null
            var screenOperationPoints: ScreenOperationPointsDto? = null
            var screenPointsClearInterval: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Index 0 to 4 follows the order of options, and -1 means the name matched none of
                // them.
                when (reader.selectName(options)) {
                    0 ->
                        dialogFlags = dialogFlagsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dialogFlags",
                            "dialogFlags",
                            reader,
                        )

                    1 ->
                        dialogThresholds =
                            dialogThresholdsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "dialogThresholds",
                                "dialogThresholds",
                                reader,
                            )

                    2 ->
                        settingPoints =
                            settingPointsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "settingPoints",
                                "settingPoints",
                                reader,
                            )

                    3 ->
                        screenOperationPoints =
                            screenOperationPointsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "screenOperationPoints",
                                "screenOperationPoints",
                                reader,
                            )

                    // The interval reuses the shared Int adapter, so it goes through the same null
                    // check as the object fields.
                    4 ->
                        screenPointsClearInterval =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "screenPointsClearInterval",
                                "screenPointsClearInterval",
                                reader,
                            )
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Skipping the value as well as the name keeps the reader on the next
                        // name. For example, an extra "debug": {...} entry is dropped whole.
                        reader.skipValue()
                    }
                }
            }
            // Consumes the closing brace so the reader stays correctly placed for any enclosing
            // JSON.
            reader.endObject()

            // Any slot still null here means its key never appeared. That is reported as a missing
            // property, not as an unexpected null.
            AppReviewDto(
                dialogFlags ?: throw Util.missingProperty("dialogFlags", "dialogFlags", reader),
                dialogThresholds ?: throw Util.missingProperty("dialogThresholds", "dialogThresholds", reader),
                settingPoints ?: throw Util.missingProperty("settingPoints", "settingPoints", reader),
                screenOperationPoints ?: throw Util.missingProperty("screenOperationPoints", "screenOperationPoints", reader),
                screenPointsClearInterval
                    ?: throw Util.missingProperty("screenPointsClearInterval", "screenPointsClearInterval", reader),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppReviewDto?) {
        // Moshi's nullSafe() wrapper writes JSON null itself, so this method only ever has to
        // handle non-null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the same order as options, and each value goes through its own
        // adapter.
        writer.run {
            beginObject()
            name("dialogFlags")
            dialogFlagsDtoAdapter.toJson(writer, value_.dialogFlags)
            name("dialogThresholds")
            dialogThresholdsDtoAdapter.toJson(writer, value_.dialogThresholds)
            name("settingPoints")
            settingPointsDtoAdapter.toJson(writer, value_.settingPoints)
            name("screenOperationPoints")
            screenOperationPointsDtoAdapter.toJson(writer, value_.screenOperationPoints)
            name("screenPointsClearInterval")
            intAdapter.toJson(writer, value_.screenPointsClearInterval)
            endObject()
        }
    }

    /**
     * The capacity of 34 is exactly the result length: 20 characters of prefix, 12 for the type
     * name, and two parentheses.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter").append('(').append("AppReviewDto").append(')')
        }
}
