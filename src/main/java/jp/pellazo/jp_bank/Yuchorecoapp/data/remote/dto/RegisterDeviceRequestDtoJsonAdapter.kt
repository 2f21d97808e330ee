/*
 * Reads and writes RegisterDeviceRequestDto as a JSON object with the single key
 * device_push_token, using a String adapter from the supplied Moshi. fromJson accepts keys in any
 * order and ignores unknown ones along with their values. It checks for the required token only
 * after endObject. toJson rejects a null DTO and writes the token under its JSON name.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDeviceRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_push_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "devicePushToken")
    /**
     * Capacity 46 matches the built text: 21 characters of prefix, 24 of class name and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RegisterDeviceRequestDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): RegisterDeviceRequestDto {
        var devicePushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> devicePushToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("devicePushToken", "device_push_token",
                        reader)
                -1 -> {
                    // Unknown keys are dropped together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterDeviceRequestDto(
            devicePushToken = devicePushToken ?: throw
                    Util.missingProperty("devicePushToken", "device_push_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RegisterDeviceRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_push_token")
        stringAdapter.toJson(writer, value.devicePushToken)
        writer.endObject()
    }
}
