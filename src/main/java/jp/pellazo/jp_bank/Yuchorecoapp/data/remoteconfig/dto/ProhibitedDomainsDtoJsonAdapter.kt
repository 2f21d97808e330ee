/*
 * Converts ProhibitedDomainsDto to and from a JSON object whose only known key is
 * prohibited_domains, reading the list through a Moshi list-of-String adapter. fromJson records in
 * a bit mask whether the key appeared. It builds the DTO directly when the key was present and
 * through the cached Kotlin defaults constructor when it was absent.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProhibitedDomainsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProhibitedDomainsDto>() {
  /**
   * selectName returns 0 for prohibited_domains and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prohibited_domains")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "prohibitedDomains")

  @Volatile
  private var constructorRef: Constructor<ProhibitedDomainsDto>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProhibitedDomainsDto").append(')')
    }

  override fun fromJson(reader: JsonReader): ProhibitedDomainsDto {
    var prohibitedDomains: List<String>? = null
    // Each set bit marks a parameter still unset; bit 0 is prohibitedDomains, so -1 means nothing
    // read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; a repeated key
          // overwrites the earlier list.
          prohibitedDomains = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("prohibitedDomains", "prohibited_domains", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading ["x"] gives -1 and not 1 = 0xfffffffe, so the list goes straight to the
    // constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      ProhibitedDomainsDto(
          prohibitedDomains = prohibitedDomains!!
      )
    } else {
      // For {} the mask stays -1, so the null list plus mask tells the defaults constructor to use
      // emptyList().
      val localConstructor: Constructor<ProhibitedDomainsDto> = this.constructorRef ?:
          ProhibitedDomainsDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          prohibitedDomains,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProhibitedDomainsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prohibited_domains")
    listOfStringAdapter.toJson(writer, value_.prohibitedDomains)
    writer.endObject()
  }
}
