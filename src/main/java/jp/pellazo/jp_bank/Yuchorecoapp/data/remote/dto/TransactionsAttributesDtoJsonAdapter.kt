/*
 * Converts TransactionsAttributesDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table and keeps the values in nullable locals.
 * It builds the DTO only after the object closes, so an explicit null and a missing key fail with
 * different errors. toJson emits all eight keys in one fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionsAttributesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsAttributesDto>() {
    /**
     * The order here defines the indices tested in fromJson, from 0 for mt_transaction_id to 7 for
     * updated_at, so any reordering here must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mt_transaction_id",
            "account_id", "date", "amount", "description", "category_id", "created_at", "updated_at")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "mtTransactionsId")
    /**
     * Looked up once and reused by all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TransactionsAttributesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionsAttributesDto {
        // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
        var mtTransactionsId: Long? = null
        var accountId: String? = null
        var date: String? = null
        var amount: Double? = null
        var description: String? = null
        var categoryId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the options index of the current key, or -1 for a name not listed;
            // a branch whose adapter yields null throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> mtTransactionsId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mtTransactionsId", "mt_transaction_id", reader)
                1 -> accountId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accountId", "account_id", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                3 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                5 -> categoryId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("categoryId", "category_id", reader)
                6 -> createdAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "created_at", reader)
                7 -> updatedAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updatedAt", "updated_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName left the unknown name unread, so both the name and the value,
                    // including any nested object, are skipped to land on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object, which a caller parsing
        // the surrounding JSON relies on.
        reader.endObject()
        // Absent keys fail here through missingProperty; a body with seven keys but no updated_at
        // is read fully, then throws naming updatedAt.
        return TransactionsAttributesDto(
            mtTransactionsId = mtTransactionsId ?: throw
                    Util.missingProperty("mtTransactionsId", "mt_transaction_id", reader),
            accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                    reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
     * allows it.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionsAttributesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mt_transaction_id")
        longAdapter.toJson(writer, value_.mtTransactionsId)
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
