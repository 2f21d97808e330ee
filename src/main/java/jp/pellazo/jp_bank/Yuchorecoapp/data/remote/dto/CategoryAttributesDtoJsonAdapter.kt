/*
 * Converts CategoryAttributesDto to and from JSON with Moshi, one field at a time. The constructor
 * gets one delegate adapter per value type from the given Moshi, and fromJson and toJson pass each
 * field through its delegate. Reading stores fields in local nullable variables, accepts them in
 * any order, and builds the object only after endObject, so required fields are checked last.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryAttributesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryAttributesDto>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on it; "mt_entity_key" gives 2, so this order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name_ja",
        "category_type",
        "mt_entity_key",
        "parent_id",
        "created_at"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nameJa"
    )

    private val nullableCategoryTypeDtoAdapter: JsonAdapter<CategoryTypeDto?> = moshi.adapter(
        CategoryTypeDto::class.java,
        emptySet(),
        "categoryType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parentId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CategoryAttributesDto)"

    override fun fromJson(reader: JsonReader): CategoryAttributesDto {
        var nameJa: String? = null
        var categoryType: CategoryTypeDto? = null
        var mtEntityKey: String? = null
        var parentId: String? = null
        var createdAt: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> nameJa = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nameJa", "name_ja", reader)
                1 -> categoryType = nullableCategoryTypeDtoAdapter.fromJson(reader)
                2 -> mtEntityKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mtEntityKey", "mt_entity_key", reader)
                // For the optional fields, an absent key and an explicit null both end as null.
                3 -> parentId = nullableStringAdapter.fromJson(reader)
                4 -> createdAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values so the reader moves on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required field that is still null here never appeared, so missingProperty throws; for
        // example, an object with only name_ja fails on mt_entity_key.
        return CategoryAttributesDto(
            nameJa = nameJa ?: throw Util.missingProperty("nameJa", "name_ja", reader),
            categoryType = categoryType,
            mtEntityKey = mtEntityKey ?: throw Util.missingProperty("mtEntityKey", "mt_entity_key", reader),
            parentId = parentId,
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryAttributesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are written in a fixed order, and whether null optional fields appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("name_ja")
        stringAdapter.toJson(writer, value_.nameJa)

        writer.name("category_type")
        nullableCategoryTypeDtoAdapter.toJson(writer, value_.categoryType)

        writer.name("mt_entity_key")
        stringAdapter.toJson(writer, value_.mtEntityKey)

        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parentId)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)

        writer.endObject()
    }
}
