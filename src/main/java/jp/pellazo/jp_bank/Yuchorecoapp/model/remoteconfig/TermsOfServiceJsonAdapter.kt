/*
 * Converts TermsOfService to and from JSON objects through Moshi's streaming API, using one int
 * adapter obtained from the given Moshi for all four fields. Reading stores each value in a
 * nullable local as its name appears and builds the instance only after the object closes, so the
 * four keys may come in any order. Unlike the URL adapter, every field is mandatory: a JSON null
 * or an absent key raises an error instead of producing a default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsOfServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsOfService>() {

    /**
     * Each name's position gives the index matched in fromJson: version 0, year 1, month 2, day 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("version", "year", "month", "day")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * The locals start as null to mark a key as not yet seen; a duplicate key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): TermsOfService? {
        var version: Int? = null
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown keys are skipped
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for this key throws at once, before the rest of the object
                    // is read.
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                }
                1 -> {
                    year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "year",
                        "year",
                        reader
                    )
                }
                2 -> {
                    month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "month",
                        "month",
                        reader
                    )
                }
                3 -> {
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "day",
                        "day",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Any key never seen throws here; for example {"version":2,"year":1,"month":3} fails on
        // day.
        return TermsOfService(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            day = day ?: throw Util.missingProperty("day", "day", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order; the values are non-null ints, so no pair is dropped.
     */
    override fun toJson(writer: JsonWriter, value_: TermsOfService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 equals the length of the resulting string.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("TermsOfService").append(')')
        return sb.toString()
    }
}
