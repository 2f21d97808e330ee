/*
 * Converts a Review to and from a JSON object with twelve named keys, using Moshi's streaming
 * reader and writer. Int, Boolean and nullable-String adapters taken from the supplied Moshi
 * instance convert the values, while this class walks the object's keys. Reading stores each known
 * key in a local variable and skips unknown keys. It then checks the four non-null properties
 * before building the Review. Writing emits every property in a fixed order. The key table and the
 * when branches in fromJson are matched by position, so they must change together.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewJsonAdapter(moshi: Moshi) : JsonAdapter<Review>() {

    /**
     * The position in this list is the index that selectName returns; for example "nowYearMonth"
     * gives 3 and lands in the branch that fills nowYearMonth. Reordering this list without the
     * when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "totalSettingPoint",
            "totalScreenCumulativePoints",
            "lastDisplayedDialogOn",
            "nowYearMonth",
            "appDisplayForDateFlag",
            "appDisplayForMonthCount",
            "screenPointsClearDate",
            "homeLastDisplayedDate",
            "accountDetailsLastDisplayedDate",
            "monthlyCategoryExpenseLastDisplayedDate",
            "monthlyExpenseDetailsLastDisplayedDate",
            "categoryExpenseDetailsLastDisplayedDate"
    )

    /**
     * Shared by all three Int properties, on both the read path and the write path.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalSettingPoint")

    /**
     * Shared by the eight String properties, each of which may be null both in JSON and in the
     * Review.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastDisplayedDialogOn")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "appDisplayForDateFlag")

    override fun toString(): String {
        // The capacity 28 is the exact length of "GeneratedJsonAdapter(Review)": 21 characters for
        // the prefix, 6 for the name and 1 for the closing parenthesis.
        val result = StringBuilder(28).append("GeneratedJsonAdapter(").append("Review")
                .append(')').toString()
        return result
    }

    /**
     * Expects the reader to be at the start of an object. Throws Moshi's JsonDataException, built
     * by Util, when a required key is missing or holds null.
     */
    override fun fromJson(reader: JsonReader): Review {
        reader.beginObject()

        // Every local starts as null, so after the loop a null means the key never appeared. A
        // repeated key overwrites the earlier value.
        var totalSettingPoint: Int? = null
        var totalScreenCumulativePoints: Int? = null
        var lastDisplayedDialogOn: String? = null
        var nowYearMonth: String? = null
        var appDisplayForDateFlag: Boolean? = null
        var appDisplayForMonthCount: Int? = null
        var screenPointsClearDate: String? = null
        var homeLastDisplayedDate: String? = null
        var accountDetailsLastDisplayedDate: String? = null
        var monthlyCategoryExpenseLastDisplayedDate: String? = null
        var monthlyExpenseDetailsLastDisplayedDate: String? = null
        var categoryExpenseDetailsLastDisplayedDate: String? = null

        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index in options; for an unknown
            // name it returns -1 without consuming it.
            when (reader.selectName(options)) {
                0 -> {
                    totalSettingPoint = intAdapter.fromJson(reader)
                    // Required keys reject an explicit JSON null here, before the check for
                    // missing keys after the loop.
                    if (totalSettingPoint == null) {
                        throw Util.unexpectedNull("totalSettingPoint", "totalSettingPoint",
                                reader)
                    }
                }
                1 -> {
                    totalScreenCumulativePoints = intAdapter.fromJson(reader)
                    if (totalScreenCumulativePoints == null) {
                        throw Util.unexpectedNull("totalScreenCumulativePoints",
                                "totalScreenCumulativePoints", reader)
                    }
                }
                // Nullable strings accept both a JSON null and a missing key; either way the local
                // stays null.
                2 -> lastDisplayedDialogOn = nullableStringAdapter.fromJson(reader)
                3 -> nowYearMonth = nullableStringAdapter.fromJson(reader)
                4 -> {
                    appDisplayForDateFlag = booleanAdapter.fromJson(reader)
                    if (appDisplayForDateFlag == null) {
                        throw Util.unexpectedNull("appDisplayForDateFlag",
                                "appDisplayForDateFlag", reader)
                    }
                }
                5 -> {
                    appDisplayForMonthCount = intAdapter.fromJson(reader)
                    if (appDisplayForMonthCount == null) {
                        throw Util.unexpectedNull("appDisplayForMonthCount",
                                "appDisplayForMonthCount", reader)
                    }
                }
                6 -> screenPointsClearDate = nullableStringAdapter.fromJson(reader)
                7 -> homeLastDisplayedDate = nullableStringAdapter.fromJson(reader)
                8 -> accountDetailsLastDisplayedDate = nullableStringAdapter.fromJson(reader)
                9 -> monthlyCategoryExpenseLastDisplayedDate =
                        nullableStringAdapter.fromJson(reader)
                10 -> monthlyExpenseDetailsLastDisplayedDate =
                        nullableStringAdapter.fromJson(reader)
                11 -> categoryExpenseDetailsLastDisplayedDate =
                        nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name must be skipped before its value, or the reader would stay
                    // on the name and the loop could not move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the four non-null properties are checked, in this order. An empty object {}
        // therefore fails first on totalSettingPoint.
        if (totalSettingPoint == null) {
            throw Util.missingProperty("totalSettingPoint", "totalSettingPoint", reader)
        }
        if (totalScreenCumulativePoints == null) {
            throw Util.missingProperty("totalScreenCumulativePoints",
                    "totalScreenCumulativePoints", reader)
        }
        if (appDisplayForDateFlag == null) {
            throw Util.missingProperty("appDisplayForDateFlag",
                    "appDisplayForDateFlag", reader)
        }
        if (appDisplayForMonthCount == null) {
            throw Util.missingProperty("appDisplayForMonthCount",
                    "appDisplayForMonthCount", reader)
        }

        return Review(
                totalSettingPoint = totalSettingPoint,
                totalScreenCumulativePoints = totalScreenCumulativePoints,
                lastDisplayedDialogOn = lastDisplayedDialogOn,
                nowYearMonth = nowYearMonth,
                appDisplayForDateFlag = appDisplayForDateFlag,
                appDisplayForMonthCount = appDisplayForMonthCount,
                screenPointsClearDate = screenPointsClearDate,
                homeLastDisplayedDate = homeLastDisplayedDate,
                accountDetailsLastDisplayedDate = accountDetailsLastDisplayedDate,
                monthlyCategoryExpenseLastDisplayedDate = monthlyCategoryExpenseLastDisplayedDate,
                monthlyExpenseDetailsLastDisplayedDate = monthlyExpenseDetailsLastDisplayedDate,
                categoryExpenseDetailsLastDisplayedDate = categoryExpenseDetailsLastDisplayedDate
        )
    }

    /**
     * A null outer value is left to a nullSafe() wrapper. Each property is written under the same
     * key that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: Review?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("totalSettingPoint")
        intAdapter.toJson(writer, value_.totalSettingPoint)

        writer.name("totalScreenCumulativePoints")
        intAdapter.toJson(writer, value_.totalScreenCumulativePoints)

        writer.name("lastDisplayedDialogOn")
        // A null string goes to the writer as a null value; whether its key then appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.lastDisplayedDialogOn)

        writer.name("nowYearMonth")
        nullableStringAdapter.toJson(writer, value_.nowYearMonth)

        writer.name("appDisplayForDateFlag")
        booleanAdapter.toJson(writer, value_.appDisplayForDateFlag)

        writer.name("appDisplayForMonthCount")
        intAdapter.toJson(writer, value_.appDisplayForMonthCount)

        writer.name("screenPointsClearDate")
        nullableStringAdapter.toJson(writer, value_.screenPointsClearDate)

        writer.name("homeLastDisplayedDate")
        nullableStringAdapter.toJson(writer, value_.homeLastDisplayedDate)

        writer.name("accountDetailsLastDisplayedDate")
        nullableStringAdapter.toJson(writer, value_.accountDetailsLastDisplayedDate)

        writer.name("monthlyCategoryExpenseLastDisplayedDate")
        nullableStringAdapter.toJson(writer, value_.monthlyCategoryExpenseLastDisplayedDate)

        writer.name("monthlyExpenseDetailsLastDisplayedDate")
        nullableStringAdapter.toJson(writer, value_.monthlyExpenseDetailsLastDisplayedDate)

        writer.name("categoryExpenseDetailsLastDisplayedDate")
        nullableStringAdapter.toJson(writer, value_.categoryExpenseDetailsLastDisplayedDate)

        writer.endObject()
    }
}
