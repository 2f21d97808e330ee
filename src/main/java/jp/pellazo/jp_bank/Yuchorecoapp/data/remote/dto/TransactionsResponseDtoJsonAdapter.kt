/*
 * Reads and writes TransactionsResponseDto by handing each field to an adapter taken from the
 * Moshi instance at construction. fromJson walks the object's keys, fills one local per known key
 * and skips the rest, then requires all three. toJson writes data, links and meta in that fixed
 * order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TransactionsResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionsResponseDto>() {
  /**
   * The branch numbers in fromJson are positions in this list, so 0 is data, 1 is links and 2 is
   * meta; reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "links", "meta")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can find an adapter for
   * List<TransactionsDto> despite erasure.
   */
  private val listOfTransactionsDtoAdapter: JsonAdapter<List<TransactionsDto>> =
      moshi.adapter<List<TransactionsDto>>(Types.newParameterizedType(List::class.java,
      TransactionsDto::class.java), emptySet(), "data")

  private val transactionsLinksDtoAdapter: JsonAdapter<TransactionsLinksDto> =
      moshi.adapter<TransactionsLinksDto>(TransactionsLinksDto::class.java, emptySet(), "links")

  private val transactionsMetaDtoAdapter: JsonAdapter<TransactionsMetaDto> =
      moshi.adapter<TransactionsMetaDto>(TransactionsMetaDto::class.java, emptySet(), "meta")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TransactionsResponseDto").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionsResponseDto {
    // Each local stays null until its key is read, which is how a missing key is detected once the
    // object ends.
    var data: List<TransactionsDto>? = null
    var links: TransactionsLinksDto? = null
    var meta: TransactionsMetaDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for data, links or meta fails at once rather than reaching the
          // constructor.
          data = listOfTransactionsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }

        1 -> {
          links = transactionsLinksDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
              "links", reader)
        }

        2 -> {
          meta = transactionsMetaDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
              "meta", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any absent key throws here; e.g. {"data": [], "links": {}} fails on meta.
    return TransactionsResponseDto(
      data = data ?: throw Util.missingProperty("data_", "data", reader),
      links = links ?: throw Util.missingProperty("links", "links", reader),
      meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionsResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTransactionsDtoAdapter.toJson(writer, value_.data)
    writer.name("links")
    transactionsLinksDtoAdapter.toJson(writer, value_.links)
    writer.name("meta")
    transactionsMetaDtoAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
