/*
 * Converts RefreshAttributesDto to and from JSON with Moshi, taking one delegate adapter per field
 * type from the Moshi instance at construction. fromJson streams the object, matches each key by
 * index against a fixed name table and keeps the values in nullable locals. It builds the DTO only
 * after the whole object is read, so key order does not matter. Required fields fail on an
 * explicit JSON null as soon as they are read, and again at the end if they never appeared. toJson
 * writes all eight keys in one fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefreshAttributesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshAttributesDto>() {
    /**
     * Index order here must match the when branches in fromJson: selectName gives 0 for "status"
     * through 7 for "finished_at", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_info", "full_refresh", "background", "account_groups", "account_groups_status",
            "created_at", "finished_at")

    private val refreshStatusDtoAdapter: JsonAdapter<RefreshStatusDto> =
        moshi.adapter(RefreshStatusDto::class.java, emptySet(), "status")

    private val nullableRefreshErrorInfoDtoAdapter: JsonAdapter<RefreshErrorInfoDto?> =
        moshi.adapter(RefreshErrorInfoDto::class.java, emptySet(), "errorInfo")

    /**
     * One adapter serves both full_refresh and background.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "fullRefresh")

    /**
     * Long's object type is used because list elements are boxed values.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "accountGroups")

    private val listOfAccountGroupStatusDtoAdapter: JsonAdapter<List<AccountGroupStatusDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AccountGroupStatusDto::class.java), emptySet(), "accountGroupsStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdAt")

    /**
     * Differs from stringAdapter only in its Kotlin type: fromJson keeps a null from it for
     * finished_at, while for created_at a null becomes an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "finishedAt")

    /**
     * The capacity 42 only sizes the builder's initial buffer for this label.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RefreshAttributesDto").append(')') }

    override fun fromJson(reader: JsonReader): RefreshAttributesDto {
        // A null local means the key has not been seen, or, for the two optional fields, that it
        // held JSON null.
        var status: RefreshStatusDto? = null
        var errorInfo: RefreshErrorInfoDto? = null
        var fullRefresh: Boolean? = null
        var background: Boolean? = null
        var accountGroups: List<Long>? = null
        var accountGroupsStatus: List<AccountGroupStatusDto>? = null
        var createdAt: String? = null
        var finishedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with JSON null throws here, naming both the Kotlin and
                // JSON names, before the rest is read.
                0 -> status = refreshStatusDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                // error_info accepts null; in this branch as in every other, a repeated key
                // overwrites the earlier value.
                1 -> errorInfo = nullableRefreshErrorInfoDtoAdapter.fromJson(reader)
                2 -> fullRefresh = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fullRefresh", "full_refresh", reader)
                3 -> background = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("background", "background", reader)
                4 -> accountGroups = listOfLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accountGroups", "account_groups", reader)
                5 -> accountGroupsStatus = listOfAccountGroupStatusDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountGroupsStatus", "account_groups_status",
                        reader)
                6 -> createdAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "created_at", reader)
                7 -> finishedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Runs once hasNext is false, when the reader sits at the closing brace.
        reader.endObject()

        // Required fields that never appeared throw missingProperty in argument order, while
        // errorInfo and finishedAt fall back to null. Example:
        // {"status":{...},"full_refresh":true} fails on background, the first missing one checked.
        return RefreshAttributesDto(status = status ?: throw
            Util.missingProperty("status", "status", reader), errorInfo = errorInfo, fullRefresh =
                fullRefresh ?: throw
            Util.missingProperty("fullRefresh", "full_refresh", reader), background = background
                ?: throw Util.missingProperty("background", "background", reader),
            accountGroups = accountGroups ?: throw
                Util.missingProperty("accountGroups", "account_groups", reader),
            accountGroupsStatus = accountGroupsStatus ?: throw
                Util.missingProperty("accountGroupsStatus", "account_groups_status", reader),
            createdAt = createdAt ?: throw
                Util.missingProperty("createdAt", "created_at", reader), finishedAt = finishedAt)
    }

    /**
     * Keys go out in the same order as the options table, each followed by its delegate adapter's
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: RefreshAttributesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        refreshStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("error_info")
        // A null errorInfo is written as JSON null; whether the key itself appears depends on the
        // writer's null setting, and the same holds for finished_at.
        nullableRefreshErrorInfoDtoAdapter.toJson(writer, value_.errorInfo)
        writer.name("full_refresh")
        booleanAdapter.toJson(writer, value_.fullRefresh)
        writer.name("background")
        booleanAdapter.toJson(writer, value_.background)
        writer.name("account_groups")
        listOfLongAdapter.toJson(writer, value_.accountGroups)
        writer.name("account_groups_status")
        listOfAccountGroupStatusDtoAdapter.toJson(writer, value_.accountGroupsStatus)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("finished_at")
        nullableStringAdapter.toJson(writer, value_.finishedAt)
        writer.endObject()
    }
}
