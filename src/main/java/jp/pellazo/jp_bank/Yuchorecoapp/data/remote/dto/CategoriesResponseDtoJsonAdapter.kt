/*
 * Parses and writes the categories response, a JSON object whose "data" array is decoded element
 * by element through a List<CategoryDto> adapter obtained from Moshi. Unknown keys are skipped.
 * The DTO is built only after endObject, so a missing array is caught there.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoriesResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriesResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfCategoryDtoAdapter: JsonAdapter<List<CategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CategoriesResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): CategoriesResponseDto {
    var data: List<CategoryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "data" throws. The failure messages name the property "data_" with the JSON name
        // "data".
        0 -> data = listOfCategoryDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"other":1} reaches this point with data still null, so it throws.
    return CategoriesResponseDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The list is always written under "data", even when it is empty.
    listOfCategoryDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
