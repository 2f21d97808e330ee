/*
 * Reads and writes SettingUrlsInfo with Moshi, matching the JSON keys faq, tos and chatboturl by
 * their index in options. Only tos is required: it must be present and non-null, while faq and
 * chatboturl may be missing or null. Unknown keys are skipped, and writing always emits all three
 * keys.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingUrlsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SettingUrlsInfo>() {
    /**
     * The index order here is the order fromJson checks: 0 is faq, 1 is tos, 2 is chatboturl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faq", "tos", "chatboturl")

    private val nullableDataUrlInfoAdapter: JsonAdapter<DataUrlInfo?> =
        moshi.adapter(DataUrlInfo::class.java, emptySet(), "faq")

    private val listOfDataUrlInfoAdapter: JsonAdapter<List<DataUrlInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DataUrlInfo::class.java), emptySet(), "tos")

    /**
     * The JSON key is the lowercase chatboturl; "chatBotUrl" here is only the name used in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatBotUrl")

    override fun toString(): String = "GeneratedJsonAdapter(SettingUrlsInfo)"

    override fun fromJson(reader: JsonReader): SettingUrlsInfo {
        var faq: DataUrlInfo? = null
        var tos: List<DataUrlInfo>? = null
        var chatBotUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> faq = nullableDataUrlInfoAdapter.fromJson(reader)
                // An explicit null for tos fails at once here; a missing tos fails only after the
                // whole object is read, when SettingUrlsInfo is built.
                1 -> tos = listOfDataUrlInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tos", "tos", reader)
                2 -> chatBotUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingUrlsInfo(
            faq = faq,
            tos = tos ?: throw Util.missingProperty("tos", "tos", reader),
            chatBotUrl = chatBotUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: SettingUrlsInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("faq")
        nullableDataUrlInfoAdapter.toJson(writer, value.faq)
        writer.name("tos")
        listOfDataUrlInfoAdapter.toJson(writer, value.tos)
        writer.name("chatboturl")
        nullableStringAdapter.toJson(writer, value.chatBotUrl)
        writer.endObject()
    }
}
