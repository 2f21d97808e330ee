/*
 * Converts Guidance to and from JSON objects with Moshi's streaming reader and writer. fromJson
 * walks the object's keys and matches each to a fixed index in options. It hands the id to a
 * GuidanceType adapter and every other field to one shared String adapter, then builds Guidance
 * only after endObject, once all seven values are present. toJson writes the same seven keys in
 * the same order. Each error call pairs the Kotlin property name with its JSON key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuidanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Guidance>() {
  /**
   * selectName returns the position in this list, so 0 is id and 6 is url; reordering the list
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "background_color",
      "font_weight", "text", "text_color", "url_text", "url")

  private val guidanceTypeAdapter: JsonAdapter<GuidanceType> =
      moshi.adapter(GuidanceType::class.java, emptySet(), "id")

  /**
   * One String adapter serves all six text fields; backgroundColor is only the property name
   * passed to Moshi here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Guidance").append(')')
  }

  override fun fromJson(reader: JsonReader): Guidance {
    var id: GuidanceType? = null
    var backgroundColor: String? = null
    var fontWeight: String? = null
    var text: String? = null
    var textColor: String? = null
    var urlText: String? = null
    var url: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a key that appears twice overwrites its earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a missing key only throws after the loop;
        // for example "url": null fails here, but an object with no url fails in the constructor
        // call below.
        0 -> id = guidanceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "background_color", reader)
        2 -> fontWeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontWeight", "font_weight", reader)
        3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        4 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "text_color", reader)
        5 -> urlText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlText", "url_text", reader)
        6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options are dropped together with their whole value, so extra remote
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before validation, so a missing-property error is raised after
    // the reader has passed its closing brace.
    reader.endObject()
    return Guidance(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "background_color", reader),
        fontWeight = fontWeight ?: throw Util.missingProperty("fontWeight", "font_weight",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color",
            reader),
        urlText = urlText ?: throw Util.missingProperty("urlText", "url_text", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Guidance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    guidanceTypeAdapter.toJson(writer, value_.id)
    writer.name("background_color")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("font_weight")
    stringAdapter.toJson(writer, value_.fontWeight)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("url_text")
    stringAdapter.toJson(writer, value_.urlText)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
