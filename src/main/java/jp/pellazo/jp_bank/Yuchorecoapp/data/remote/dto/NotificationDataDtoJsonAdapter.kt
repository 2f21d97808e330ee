/*
 * Converts between JSON objects with keys "type" and "attributes" and NotificationDataDto.
 * fromJson reads the keys in any order and skips unknown keys. It sends "type" to a
 * NotificationTypeDto adapter and "attributes" to a nullable NotificationAttributesDto adapter,
 * and records in mask0 whether "attributes" appeared. When the key is present, the plain
 * constructor runs. When it is absent, a reflective default-argument constructor runs; it is
 * looked up once and cached in constructorRef. toJson writes both keys back in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationDataDto>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("NotificationDataDto").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

  private val notificationTypeDtoAdapter: JsonAdapter<NotificationTypeDto> =
      moshi.adapter(NotificationTypeDto::class.java, emptySet(), "type")

  private val nullableNotificationAttributesDtoAdapter:
      JsonAdapter<NotificationAttributesDto?> =
      moshi.adapter(NotificationAttributesDto::class.java, emptySet(), "attributesDto")

  @Volatile
  private var constructorRef: Constructor<NotificationDataDto>? = null

  override fun fromJson(reader: JsonReader): NotificationDataDto {
    var type: NotificationTypeDto? = null
    var attributes: NotificationAttributesDto? = null
    // All bits start set. Bit 1 (value 2) stays set only while "attributes" has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          type = notificationTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          // attributes
          attributes = nullableNotificationAttributesDtoAdapter.fromJson(reader)
          // Clears bit 1 even when the JSON value is null, since -1 and inv(2) = -3. An explicit
          // null is therefore passed on as null rather than treated as a missing key.
          mask0 = mask0 and (2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means "attributes" was present, so the direct constructor takes it as read. Any
    // other value means the key never appeared.
    if (mask0 == -3) {
      @Suppress("UNCHECKED_CAST")
      return NotificationDataDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        attributesDto = attributes
      )
    } else {
      // Kotlin's default-argument constructor takes the normal parameters, then a mask whose set
      // bits mark parameters to fill from declared defaults, then a marker. Passing mask -1 with
      // bit 1 set lets a declared default fill attributesDto.
      val localConstructor: Constructor<NotificationDataDto> = this.constructorRef ?:
          NotificationDataDto::class.java.getDeclaredConstructor(NotificationTypeDto::class.java,
          NotificationAttributesDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          attributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotificationDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    notificationTypeDtoAdapter.toJson(writer, value_.type)
    writer.name("attributes")
    nullableNotificationAttributesDtoAdapter.toJson(writer, value_.attributesDto)
    writer.endObject()
  }
}
