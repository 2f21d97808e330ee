/*
 * Converts a Holiday to and from a JSON object whose integer fields are year, month and day, using
 * Moshi. fromJson matches each name against the options table, reads every value through one
 * shared Int adapter, and skips unknown names. A JSON null value fails at once with
 * unexpectedNull, while an absent field fails with missingProperty only after the whole object is
 * read. toJson writes the three fields in fixed order and rejects a null Holiday.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HolidayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Holiday>() {
    /**
     * The index of each name here is the branch number in fromJson (year 0, month 1, day 2), so
     * reordering these names would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year", "month", "day")

    /**
     * A single Int adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "year")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Holiday").append(')') }

    override fun fromJson(reader: JsonReader): Holiday {
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> year = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("year", "year", reader)
                1 -> month = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("month", "month", reader)
                2 -> day = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("day", "day", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any field is checked, so an object holding only year and
        // month is fully consumed and then fails with missingProperty for day.
        reader.endObject()
        return Holiday(
            year = year ?: throw Util.missingProperty("year", "year", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            day = day ?: throw Util.missingProperty("day", "day", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Holiday?) {
        if (value_ == null) {
            // Null Holidays can only be written by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.endObject()
    }
}
