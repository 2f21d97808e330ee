/*
 * Converts MaintenanceMessageList to and from JSON. It reads only the "notifications" key and
 * hands that array to a list adapter. The list adapter decodes each element with whatever adapter
 * Moshi supplies for MaintenanceMessage. Every other key is skipped, and a missing key leaves the
 * list null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MaintenanceMessageListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MaintenanceMessageList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notifications")

  /**
   * The parameterized List<MaintenanceMessage> type makes Moshi return a list adapter rather than
   * a single-object one.
   */
  private val nullableListOfMaintenanceMessageAdapter:
      JsonAdapter<List<MaintenanceMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MaintenanceMessage::class.java), emptySet(), "notifications")

  /**
   * Capacity 44 is the exact length: 21 chars of prefix, 22 of "MaintenanceMessageList" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MaintenanceMessageList").append(')') }

  override fun fromJson(reader: JsonReader): MaintenanceMessageList {
    var notifications: List<MaintenanceMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here yields a null list, not an error; if the key repeats, the last array
        // read wins.
        0 -> notifications = nullableListOfMaintenanceMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MaintenanceMessageList(
        notifications = notifications
    )
  }

  override fun toJson(writer: JsonWriter, value_: MaintenanceMessageList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifications")
    nullableListOfMaintenanceMessageAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
