/*
 * Converts PositionAttributesDto to and from a JSON object with seven keys. fromJson walks the
 * object once, matches each key by its index in options and stores the value in a nullable local.
 * Only after endObject does it check that every local is set and build the DTO. The Long, Double
 * and String adapters are fetched from Moshi once, at construction, and the String adapter is
 * shared by the five text fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PositionAttributesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PositionAttributesDto>() {
  /**
   * These indexes must match the when branches in fromJson: "mt_position_id" is 0, and so on
   * through "created_at" at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mt_position_id", "account_id",
      "date", "value", "currency", "name", "created_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "mtPositionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "value")

  /**
   * 43 = 21 characters for "GeneratedJsonAdapter(" plus 21 for the class name plus 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PositionAttributesDto").append(')') }

  override fun fromJson(reader: JsonReader): PositionAttributesDto {
    // A null local means the key has not been seen yet; a key that appears twice keeps its last
    // value.
    var mtPositionId: Long? = null
    var accountId: String? = null
    var date: String? = null
    var value_: Double? = null
    var currency: String? = null
    var name: String? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched value must be non-null, so {"name": null} throws unexpectedNull. Unmatched
      // keys (-1) have their name and value skipped, so extra fields do not stop parsing.
      when (reader.selectName(options)) {
        0 -> mtPositionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mtPositionId", "mt_position_id", reader)
        1 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "account_id", reader)
        2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        3 -> value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        6 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so an object that lacks both "date" and "currency" reports
    // "date".
    return PositionAttributesDto(
        mtPositionId = mtPositionId ?: throw Util.missingProperty("mtPositionId", "mt_position_id",
            reader),
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
    )
  }

  /**
   * Writes all seven keys in the same order as options; no property is nullable, so every key is
   * always present in the output.
   */
  override fun toJson(writer: JsonWriter, value: PositionAttributesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mt_position_id")
    longAdapter.toJson(writer, value.mtPositionId)
    writer.name("account_id")
    stringAdapter.toJson(writer, value.accountId)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("value")
    doubleAdapter.toJson(writer, value.value)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }
}
