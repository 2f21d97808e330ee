/*
 * Converts SettingUrlListDto to and from a JSON object in which only tos is required. Nested
 * SettingUrlDto values, the list and the string go to adapters taken from Moshi when the adapter
 * is built. fromJson collects the three members by name into locals and then builds the DTO.
 * toJson writes the three names in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingUrlListDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingUrlListDto>() {

    /**
     * The indices follow this order (0 faq, 1 tos, 2 chatboturl) and must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faq", "tos", "chatboturl")

    private val nullableSettingUrlDtoAdapter: JsonAdapter<SettingUrlDto?> =
            moshi.adapter(SettingUrlDto::class.java, emptySet(), "faq")

    private val listOfSettingUrlDtoAdapter: JsonAdapter<List<SettingUrlDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SettingUrlDto::class.java),
            emptySet(), "tos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "chatBotUrl")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("SettingUrlListDto").append(')') }

    override fun fromJson(reader: JsonReader): SettingUrlListDto {
        var faq: SettingUrlDto? = null
        var tos: List<SettingUrlDto>? = null
        var chatBotUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent faq both leave faq null; tos treats these two cases as
                // errors.
                0 -> faq = nullableSettingUrlDtoAdapter.fromJson(reader)
                // An explicit null list throws here, but an empty array [] is accepted.
                1 -> tos = listOfSettingUrlDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tos", "tos", reader)
                2 -> chatBotUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"faq":null} throws missingProperty for tos, while {"tos":[]} gives an
        // empty list with faq and chatBotUrl null.
        return SettingUrlListDto(
            faq = faq,
            tos = tos ?: throw Util.missingProperty("tos", "tos", reader),
            chatBotUrl = chatBotUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingUrlListDto?) {
        // A null DTO is rejected; nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("faq")
        nullableSettingUrlDtoAdapter.toJson(writer, value_.faq)
        writer.name("tos")
        listOfSettingUrlDtoAdapter.toJson(writer, value_.tos)
        writer.name("chatboturl")
        nullableStringAdapter.toJson(writer, value_.chatBotUrl)
        writer.endObject()
    }
}
