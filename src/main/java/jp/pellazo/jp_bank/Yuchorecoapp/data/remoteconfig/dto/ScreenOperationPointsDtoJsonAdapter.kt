/*
 * Reads and writes ScreenOperationPointsDto as a JSON object with five integer keys, all decoded
 * by one shared Moshi Int adapter. fromJson walks the object, storing each known key in a nullable
 * local and skipping unknown keys. It builds the DTO only once all five are found, and toJson
 * writes them back in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScreenOperationPointsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreenOperationPointsDto>() {
  /**
   * The index selectName returns is the position in this list, so the when branches 0 to 4 below
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("home", "accountDetails",
      "monthlyCategoryExpense", "monthlyExpenseDetails", "categoryExpenseDetails")

  /**
   * One Int adapter serves all five fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "home")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ScreenOperationPointsDto").append(')')
    }

  override fun fromJson(reader: JsonReader): ScreenOperationPointsDto {
    // Null here means the key has not been seen yet, which is how missing keys are caught after
    // the loop.
    var home: Int? = null
    var accountDetails: Int? = null
    var monthlyCategoryExpense: Int? = null
    var monthlyExpenseDetails: Int? = null
    var categoryExpenseDetails: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null throws unexpectedNull at once; a repeated key keeps its
        // last value.
        0 -> home = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
        1 -> accountDetails = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountDetails", "accountDetails", reader)
        2 -> monthlyCategoryExpense = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("monthlyCategoryExpense", "monthlyCategoryExpense", reader)
        3 -> monthlyExpenseDetails = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("monthlyExpenseDetails", "monthlyExpenseDetails", reader)
        4 -> categoryExpenseDetails = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryExpenseDetails", "categoryExpenseDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null throws missingProperty because none has a default; e.g. an object
    // without categoryExpenseDetails fails even when the other four are present.
    return ScreenOperationPointsDto(
        home = home ?: throw Util.missingProperty("home", "home", reader),
        accountDetails = accountDetails ?: throw Util.missingProperty("accountDetails", "accountDetails", reader),
        monthlyCategoryExpense = monthlyCategoryExpense ?: throw Util.missingProperty("monthlyCategoryExpense",
            "monthlyCategoryExpense", reader),
        monthlyExpenseDetails = monthlyExpenseDetails ?: throw Util.missingProperty("monthlyExpenseDetails",
            "monthlyExpenseDetails", reader),
        categoryExpenseDetails = categoryExpenseDetails ?: throw Util.missingProperty("categoryExpenseDetails",
            "categoryExpenseDetails", reader)
    )
  }

  /**
   * Keys are written in declaration order whatever order they were read in; a null DTO throws
   * instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ScreenOperationPointsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("home")
    intAdapter.toJson(writer, value_.home)
    writer.name("accountDetails")
    intAdapter.toJson(writer, value_.accountDetails)
    writer.name("monthlyCategoryExpense")
    intAdapter.toJson(writer, value_.monthlyCategoryExpense)
    writer.name("monthlyExpenseDetails")
    intAdapter.toJson(writer, value_.monthlyExpenseDetails)
    writer.name("categoryExpenseDetails")
    intAdapter.toJson(writer, value_.categoryExpenseDetails)
    writer.endObject()
  }
}
