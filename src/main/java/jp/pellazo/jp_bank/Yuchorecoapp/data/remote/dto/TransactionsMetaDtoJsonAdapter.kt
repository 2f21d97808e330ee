/*
 * Reads and writes TransactionsMetaDto as a JSON object with a single required string, cursor.
 * fromJson skips unknown keys and fails unless cursor is present and non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionsMetaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionsMetaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cursor")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionsMetaDto").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionsMetaDto {
    // Nullable only to mark that no cursor has been seen yet; if the key repeats, the last value
    // wins.
    var cursor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails right here, e.g. {"cursor": null}, and is reported apart from a
          // missing key.
          cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {} never sets cursor, so reading fails here with a missing-property error
    // instead.
    return TransactionsMetaDto(
      cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionsMetaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursor")
    stringAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }
}
