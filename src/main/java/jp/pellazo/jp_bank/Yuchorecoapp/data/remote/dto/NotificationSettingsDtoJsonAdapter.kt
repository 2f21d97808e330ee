/*
 * Reads and writes NotificationSettingsDto as a JSON object with a single settings array, mapped
 * to the Kotlin property settingsDto. Each array element goes through the adapter that Moshi
 * resolves for NotificationSettingsPatchDto, which is obtained once at construction as part of the
 * list adapter. fromJson skips unknown keys and fails if settings is null or never appears. toJson
 * writes only the settings key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationSettingsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    private val listOfNotificationSettingsPatchDtoAdapter:
            JsonAdapter<List<NotificationSettingsPatchDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationSettingsPatchDto::class.java), emptySet(), "settingsDto")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NotificationSettingsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationSettingsDto {
        var settingsDto: List<NotificationSettingsPatchDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate settings key replaces the earlier list rather than merging with it.
                0 -> settingsDto =
                        listOfNotificationSettingsPatchDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("settingsDto", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationSettingsDto(
            settingsDto = settingsDto ?: throw Util.missingProperty("settingsDto", "settings",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        listOfNotificationSettingsPatchDtoAdapter.toJson(writer, value.settingsDto)
        writer.endObject()
    }
}
