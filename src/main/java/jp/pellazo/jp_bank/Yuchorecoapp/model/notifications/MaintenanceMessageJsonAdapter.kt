/*
 * Converts MaintenanceMessage to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks one object and matches each key against options. It routes each value through the shared
 * String adapter into a local, then builds the data class once the object closes. toJson writes
 * the ten keys in a fixed order. Moshi is needed only at construction, to obtain that String
 * adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MaintenanceMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MaintenanceMessage>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns 0 for "id"
   * through 9 for "link_url".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "body",
      "icon", "from", "to", "base_text", "link_text", "link_url")

  /**
   * One adapter serves all ten fields because each is a nullable String; a JSON null yields null
   * rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Capacity 40 is the exact result length: 21 chars of "GeneratedJsonAdapter(", 18 of
   * "MaintenanceMessage" and 1 for ')'.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MaintenanceMessage").append(')') }

  override fun fromJson(reader: JsonReader): MaintenanceMessage {
    // Every local starts null, so a key missing from the input leaves that property null in the
    // result.
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var body: String? = null
    var icon: String? = null
    var from: String? = null
    var to: String? = null
    var baseText: String? = null
    var linkText: String? = null
    var linkUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites its local, so the last occurrence wins;
      // {"id":"a","id":"b"} gives id "b".
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> body = nullableStringAdapter.fromJson(reader)
        4 -> icon = nullableStringAdapter.fromJson(reader)
        5 -> from = nullableStringAdapter.fromJson(reader)
        6 -> to = nullableStringAdapter.fromJson(reader)
        7 -> baseText = nullableStringAdapter.fromJson(reader)
        8 -> linkText = nullableStringAdapter.fromJson(reader)
        9 -> linkUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its value, even a
          // nested object or array, are both skipped to keep the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten values are passed by name, so the constructor's null defaults never apply on this
    // path.
    return MaintenanceMessage(
        id = id,
        title = title,
        subtitle = subtitle,
        body = body,
        icon = icon,
        from = from,
        to = to,
        baseText = baseText,
        linkText = linkText,
        linkUrl = linkUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: MaintenanceMessage?) {
    // A null message is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, including nulls, so output always carries all ten names.
    writer.beginObject()
    // The order of these calls fixes the key order in the output, id through link_url, the same
    // order as options.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value_.to)
    writer.name("base_text")
    nullableStringAdapter.toJson(writer, value_.baseText)
    writer.name("link_text")
    nullableStringAdapter.toJson(writer, value_.linkText)
    writer.name("link_url")
    nullableStringAdapter.toJson(writer, value_.linkUrl)
    writer.endObject()
  }
}
