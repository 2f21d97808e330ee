/*
 * Reads and writes TransactionPatchRequestDto as JSON with Moshi's streaming API. fromJson
 * collects both keys in any order into nullable locals and skips unknown keys. Because neither
 * field has a default, it then calls the constructor directly with no mask or reflection. toJson
 * writes both keys in the same order each time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionPatchRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionPatchRequestDto>() {
  /**
   * Index 0 or 1 selects the matching when branch in fromJson; keys not listed here come back as
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_entity_key",
      "description")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryEntityKey")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TransactionPatchRequestDto").append(')') }

  /**
   * Example: {"description":"x"} reads description, ends the object, then throws missingProperty
   * for category_entity_key. {"category_entity_key":null} throws unexpectedNull inside the loop
   * instead.
   */
  public override fun fromJson(reader: JsonReader): TransactionPatchRequestDto {
    var categoryEntityKey: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryEntityKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryEntityKey",
            "category_entity_key", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionPatchRequestDto(
      categoryEntityKey = categoryEntityKey ?: throw Util.missingProperty("categoryEntityKey",
          "category_entity_key", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null; otherwise both keys are written inside one
   * object.
   */
  public override fun toJson(writer: JsonWriter, value_: TransactionPatchRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_entity_key")
    stringAdapter.toJson(writer, value_.categoryEntityKey)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
