/*
 * Reads and writes AccountRelationshipsDto as a JSON object with one key, "positions", and hands
 * that value to a nullable PositionsSummaryDataDto adapter obtained from Moshi. fromJson records
 * which properties it saw in a bit mask. From that mask it picks either the plain constructor or a
 * reflective default-argument constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountRelationshipsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountRelationshipsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("positions")

  private val nullablePositionsSummaryDataDtoAdapter:
      JsonAdapter<PositionsSummaryDataDto?> =
      moshi.adapter(PositionsSummaryDataDto::class.java, emptySet(), "positions")

  @Volatile
  private var constructorRef: Constructor<AccountRelationshipsDto>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AccountRelationshipsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountRelationshipsDto {
    var positions: PositionsSummaryDataDto? = null
    // Starts with all bits set. Bit 0 is cleared once "positions" is read, even when its value is
    // an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          positions = nullablePositionsSummaryDataDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means "positions" was present, so the primary constructor is used. For {} the
    // mask stays -1 and is passed to the default-argument constructor, so the Kotlin default of
    // null applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      AccountRelationshipsDto(
        positions = positions
      )
    } else {
      // The reflective lookup runs only when first needed and is cached in the volatile field.
      // Concurrent first calls only repeat the lookup.
      val localConstructor: Constructor<AccountRelationshipsDto> =
          this.constructorRef ?:
              AccountRelationshipsDto::class.java.getDeclaredConstructor(PositionsSummaryDataDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          positions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountRelationshipsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positions")
    nullablePositionsSummaryDataDtoAdapter.toJson(writer, value_.positions)
    writer.endObject()
  }
}
