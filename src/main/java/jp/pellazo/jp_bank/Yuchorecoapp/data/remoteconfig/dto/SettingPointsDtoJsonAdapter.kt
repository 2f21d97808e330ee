/*
 * Converts SettingPointsDto to and from a JSON object with two required members: a list of
 * integers and a single integer. The constructor gets both value adapters from the Moshi instance
 * once. fromJson matches each name against options, stores values in local slots, then builds the
 * DTO. toJson writes both members in a fixed order. Neither direction accepts a null DTO.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingPointsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingPointsDto>() {

    /**
     * The option order sets the indices that selectName returns: 0 is financialServiceIntegration
     * and 1 is notificationSetting, so the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("financialServiceIntegration",
            "notificationSetting")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "financialServiceIntegration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "notificationSetting")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SettingPointsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SettingPointsDto {
        var financialServiceIntegration: List<Int>? = null
        var notificationSetting: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so an extra key such as "foo" is
            // skipped together with its value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key only
                // leaves the slot null, so the two cases give different errors.
                0 -> financialServiceIntegration = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("financialServiceIntegration",
                        "financialServiceIntegration", reader)
                1 -> notificationSetting = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notificationSetting", "notificationSetting",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after the whole object is read. A member that never appeared is still null and
        // throws missingProperty; for example, {"notificationSetting":1} fails on
        // financialServiceIntegration.
        return SettingPointsDto(
            financialServiceIntegration = financialServiceIntegration ?:
                    throw Util.missingProperty("financialServiceIntegration",
                    "financialServiceIntegration", reader),
            notificationSetting = notificationSetting ?: throw
                    Util.missingProperty("notificationSetting", "notificationSetting",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingPointsDto?) {
        // A null DTO is rejected rather than written; wrapping the adapter with nullSafe() allows
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("financialServiceIntegration")
        listOfIntAdapter.toJson(writer, value_.financialServiceIntegration)
        writer.name("notificationSetting")
        intAdapter.toJson(writer, value_.notificationSetting)
        writer.endObject()
    }
}
