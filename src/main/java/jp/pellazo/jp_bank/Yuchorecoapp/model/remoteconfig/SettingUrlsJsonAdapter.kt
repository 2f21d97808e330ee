/*
 * Converts SettingUrls to and from JSON objects by hand through Moshi's streaming reader and
 * writer. The constructor asks the given Moshi once for a nullable-string adapter, and both
 * directions route every field through it, so a JSON null becomes a Kotlin null and back. Reading
 * matches names against a prebuilt option table whose order fixes the branch indexes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingUrls>() {

    /**
     * The index order here must match the when branches in fromJson, from faq at 0 to chatbot at
     * 4; reordering either one swaps fields with no error.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("faq", "terms_of_service", "privacy_policy", "license", "chatbot")

    /**
     * One adapter is shared by all five fields, so a single lookup serves every string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "faq")

    /**
     * Fields default to null, so a missing key gives the same result as a null value, and a
     * duplicate key keeps its last value; for example {"faq":"a","x":1} gives faq "a" and every
     * other field null.
     */
    override fun fromJson(reader: JsonReader): SettingUrls? {
        var faq: String? = null
        var termsOfService: String? = null
        var privacyPolicy: String? = null
        var license: String? = null
        var chatBot: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown keys are skipped
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    faq = nullableStringAdapter.fromJson(
                        reader
                    )
                }
                1 -> {
                    termsOfService = nullableStringAdapter.fromJson(
                        reader
                    )
                }
                2 -> {
                    privacyPolicy = nullableStringAdapter.fromJson(
                        reader
                    )
                }
                3 -> {
                    license = nullableStringAdapter.fromJson(
                        reader
                    )
                }
                4 -> {
                    chatBot = nullableStringAdapter.fromJson(
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // The result is never null here, because beginObject has already required an object, even
        // an empty one.
        return SettingUrls(
            faq = faq,
            termsOfService = termsOfService,
            privacyPolicy = privacyPolicy,
            license = license,
            chatBot = chatBot
        )
    }

    /**
     * Writes the names in a fixed order; if the writer's serializeNulls is off, Moshi drops any
     * pair whose value is null.
     */
    override fun toJson(writer: JsonWriter, value_: SettingUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("faq")
        nullableStringAdapter.toJson(
            writer,
            value_.faq
        )
        writer.name("terms_of_service")
        nullableStringAdapter.toJson(
            writer,
            value_.termsOfService
        )
        writer.name("privacy_policy")
        nullableStringAdapter.toJson(
            writer,
            value_.privacyPolicy
        )
        writer.name("license")
        nullableStringAdapter.toJson(
            writer,
            value_.license
        )
        writer.name("chatbot")
        nullableStringAdapter.toJson(
            writer,
            value_.chatBot
        )
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the exact length of the resulting string, which avoids a resize.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("SettingUrls").append(')')
        return sb.toString()
    }
}
