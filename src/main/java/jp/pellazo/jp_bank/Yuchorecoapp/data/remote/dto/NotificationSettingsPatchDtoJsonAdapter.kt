/*
 * Moshi adapter that turns a JSON object with notification_type and enabled into
 * NotificationSettingsPatchDto and back. Each field goes through its own sub-adapter, which is
 * taken from the Moshi instance when the adapter is built. Reading collects both values in local
 * variables and builds the DTO only after the object is closed, so it can tell a missing key apart
 * from a null one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationSettingsPatchDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationSettingsPatchDto>() {
    /**
     * The index order here is what selectName returns: 0 for notification_type and 1 for enabled,
     * so reordering these names breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification_type", "enabled")

    private val notificationSettingTypeDtoAdapter: JsonAdapter<NotificationSettingTypeDto> =
        moshi.adapter(NotificationSettingTypeDto::class.java, emptySet(), "notificationType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NotificationSettingsPatchDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationSettingsPatchDto {
        var notificationType: NotificationSettingTypeDto? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped. A key that appears twice simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here. An absent key is a separate case,
                    // caught only after endObject.
                    notificationType = notificationSettingTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationType", "notification_type", reader)
                }
                1 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
            }
        }
        reader.endObject()
        return NotificationSettingsPatchDto(
            notificationType = notificationType ?: throw Util.missingProperty("notificationType", "notification_type", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    /**
     * Both fields are always written. A null DTO is not accepted here, so callers must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NotificationSettingsPatchDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_type")
        notificationSettingTypeDtoAdapter.toJson(writer, value_.notificationType)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        writer.endObject()
    }
}
