/*
 * Converts RefreshDto to and from JSON in the manner of a Moshi generated adapter. fromJson reads
 * the three keys through adapters obtained from Moshi, skips unknown ones, and notes in a bit mask
 * whether type appeared. If type is absent, a Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, gives type its default. toJson writes the keys in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshDto>() {

    // JsonReader の読み取り対象フィールド名を事前定義しておく（高速マッチング用）
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "attributes"
    )

    /**
     * Shared by id and type; the "id" argument only names the field in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val refreshAttributesDtoAdapter: JsonAdapter<RefreshAttributesDto> =
        moshi.adapter(RefreshAttributesDto::class.java, emptySet(), "attributes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefreshDto)"
    }

    // JSON → DTO（RefreshDto クラス）
    override fun fromJson(reader: JsonReader): RefreshDto {
        var id: String? = null
        var type: String? = null
        var attributes: RefreshAttributesDto? = null

        // -1 sets every bit; a set bit tells the defaults constructor to substitute that
        // parameter's default, and bit 1 is type, the second parameter.
        var mask = -1 // 既定値を持つフィールドのビットマスク（type は初期値あり）

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the options index, or -1 for an unknown key; a repeated key
            // overwrites the earlier value, and a JSON null throws.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0b10.inv()  // type が読み取られたら対応するビットを落とす。
                }

                2 -> attributes = refreshAttributesDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 and 0b10.inv() give -3, so -3 means type was read. Otherwise mask stays -1 and the
        // defaults constructor replaces the null type with "refresh". A missing id or attributes
        // throws in either branch.
        return if (mask == -3) {
            // 既定値を使うフィールドがないので直接生成
            RefreshDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type!!,       // mask が -3 なら必ず取得済み
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
            )
        } else {
            // Kotlin の省略引数処理を再現するため、コンストラクタ呼び出しに切替
            val localConstructor = constructorRef ?: RefreshDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                RefreshAttributesDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }

            // 既定値マスクと DefaultConstructorMarker(null) を渡す
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type,
                attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
                mask,
                null
            )

        }
    }

    override fun toJson(writer: JsonWriter, value: RefreshDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("attributes")
        refreshAttributesDtoAdapter.toJson(writer, value.attributes)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<RefreshDto>? = null
}
