/*
 * Converts a HolidayList to and from a JSON object holding a single "dates" field, using Moshi.
 * The whole value of "dates" is handed to a map adapter, which resolves each list entry through
 * the adapter for Holiday. Other names are skipped. A JSON null for "dates" fails at once, and an
 * absent "dates" fails after the object is closed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HolidayListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HolidayList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dates")

    /**
     * The map type is built from Integer keys and List<Holiday> values, so a JSON key such as "1"
     * is read as the Int 1.
     */
    private val mapOfIntListOfHolidayAdapter: JsonAdapter<Map<Int, List<Holiday>>> =
        moshi.adapter<Map<Int, List<Holiday>>>(Types.newParameterizedType(MutableMap::class.java,
            Integer::class.java, Types.newParameterizedType(MutableList::class.java,
                Holiday::class.java)), emptySet(), "dates")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HolidayList").append(')') }

    override fun fromJson(reader: JsonReader): HolidayList {
        var dates: Map<Int, List<Holiday>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any error inside one Holiday, such as a missing day, surfaces from this single
                // call.
                0 -> dates = mapOfIntListOfHolidayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dates", "dates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The map is passed through without copying or checking its keys.
        return HolidayList(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HolidayList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        mapOfIntListOfHolidayAdapter.toJson(writer, value_.dates)
        writer.endObject()
    }
}
