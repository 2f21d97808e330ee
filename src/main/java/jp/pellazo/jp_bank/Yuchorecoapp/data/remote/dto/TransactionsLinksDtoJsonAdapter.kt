/*
 * Reads and writes TransactionsLinksDto as a JSON object with one optional string key, next.
 * fromJson checks each key against a prebuilt option table and skips any key it does not know;
 * toJson always writes the next key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TransactionsLinksDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionsLinksDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "next")

  /**
   * The capacity of 42 is the label's exact length: 21 characters for the prefix, 20 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TransactionsLinksDto").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionsLinksDto {
    // Stays null whether next is missing or is a JSON null; if the key repeats, the last value
    // wins.
    var next: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> next = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionsLinksDto(
      next = next
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionsLinksDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
