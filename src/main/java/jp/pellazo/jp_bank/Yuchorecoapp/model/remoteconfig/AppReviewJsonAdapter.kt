/*
 * Converts an AppReview to and from a JSON object with five snake_case keys. The constructor
 * builds one nested adapter per field from the shared Moshi instance, and both directions reuse
 * them. fromJson accepts the keys in any order and skips unknown ones. It builds the AppReview
 * only after the object closes, so every field is checked together. toJson always writes all five
 * keys in a fixed order, so the key strings here must match the options list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppReviewJsonAdapter(moshi: Moshi) : JsonAdapter<AppReview>() {
  /**
   * selectName returns a key's position in this list, and the when branches 0 to 4 rely on it;
   * reordering names without renumbering branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dialog_flags", "dialog_thresholds",
      "setting_points", "screen_operation_points", "screen_points_clear_interval")

  private val dialogFlagsAdapter: JsonAdapter<DialogFlags> = moshi.adapter(DialogFlags::class.java,
      emptySet(), "dialogFlags")

  private val dialogThresholdsAdapter: JsonAdapter<DialogThresholds> =
      moshi.adapter(DialogThresholds::class.java, emptySet(), "dialogThresholds")

  private val settingPointsAdapter: JsonAdapter<SettingPoints> = moshi.adapter(SettingPoints::class.java,
      emptySet(), "settingPoints")

  private val screenOperationPointsAdapter: JsonAdapter<ScreenOperationPoints> =
      moshi.adapter(ScreenOperationPoints::class.java, emptySet(), "screenOperationPoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "screenPointsClearInterval")

  /**
   * Locals stay null until their key is read. A key present with a JSON null fails at once through
   * unexpectedNull, while an absent key fails only after endObject through missingProperty. A
   * repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): AppReview {
    var dialogFlags: DialogFlags? = null
    var dialogThresholds: DialogThresholds? = null
    var settingPoints: SettingPoints? = null
    var screenOperationPoints: ScreenOperationPoints? = null
    var screenPointsClearInterval: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dialogFlags = dialogFlagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogFlags",
            "dialog_flags", reader)
        1 -> dialogThresholds = dialogThresholdsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dialogThresholds", "dialog_thresholds", reader)
        2 -> settingPoints = settingPointsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settingPoints", "setting_points", reader)
        3 -> screenOperationPoints = screenOperationPointsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("screenOperationPoints", "screen_operation_points", reader)
        4 -> screenPointsClearInterval = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("screenPointsClearInterval", "screen_points_clear_interval", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order: JSON holding only dialog_flags throws missingProperty for
    // dialogThresholds first.
    return AppReview(
        dialogFlags = dialogFlags ?: throw Util.missingProperty("dialogFlags", "dialog_flags", reader),
        dialogThresholds = dialogThresholds ?: throw Util.missingProperty("dialogThresholds",
            "dialog_thresholds", reader),
        settingPoints = settingPoints ?: throw Util.missingProperty("settingPoints", "setting_points",
            reader),
        screenOperationPoints = screenOperationPoints ?: throw
            Util.missingProperty("screenOperationPoints", "screen_operation_points", reader),
        screenPointsClearInterval = screenPointsClearInterval ?: throw
            Util.missingProperty("screenPointsClearInterval", "screen_points_clear_interval", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed and independent of the order the keys arrived in when read.
    writer.beginObject()
    writer.name("dialog_flags")
    dialogFlagsAdapter.toJson(writer, value_.dialogFlags)
    writer.name("dialog_thresholds")
    dialogThresholdsAdapter.toJson(writer, value_.dialogThresholds)
    writer.name("setting_points")
    settingPointsAdapter.toJson(writer, value_.settingPoints)
    writer.name("screen_operation_points")
    screenOperationPointsAdapter.toJson(writer, value_.screenOperationPoints)
    writer.name("screen_points_clear_interval")
    intAdapter.toJson(writer, value_.screenPointsClearInterval)
    writer.endObject()
  }

  /**
   * The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters, plus 9 for
   * "AppReview" and 1 for ')', giving 31.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppReview").append(')')
  }
}
