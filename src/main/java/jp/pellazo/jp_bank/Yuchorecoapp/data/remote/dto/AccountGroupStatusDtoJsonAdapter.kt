/*
 * Converts AccountGroupStatusDto to and from JSON, matching snake_case keys to its five
 * properties. mtAccountGroupId and status are required and reject null, while the other three
 * accept null. errorInfo and deletedAccounts have Kotlin defaults, so fromJson records in a bit
 * mask which of those two keys appeared. When both appear, it calls the normal constructor.
 * Otherwise it calls the synthetic defaults constructor through reflection and caches that
 * constructor in constructorRef. toJson writes every property under its key in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountGroupStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountGroupStatusDto>() {
    /**
     * The order of names sets the selectName indexes 0 to 4 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mt_account_group_id", "status", "error_info", "deleted_accounts", "last_aggregated_success")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "mtAccountGroupId")

    private val accountGroupStatusStatusDtoAdapter: JsonAdapter<AccountGroupStatusStatusDto> = moshi.adapter(AccountGroupStatusStatusDto::class.java, emptySet(), "status")

    /**
     * The adapter is typed as nullable so that a JSON null for error_info is kept as null instead
     * of being rejected.
     */
    private val nullableAccountGroupErrorInfoDtoAdapter: JsonAdapter<AccountGroupErrorInfoDto?> = moshi.adapter(AccountGroupErrorInfoDto::class.java, emptySet(), "errorInfo")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "deletedAccounts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastAggregatedSuccess")

    /**
     * Volatile makes a constructor looked up on one thread visible to others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AccountGroupStatusDto>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("AccountGroupStatusDto").append(')') }

    override fun fromJson(reader: JsonReader): AccountGroupStatusDto {
        var mtAccountGroupId: Long? = null
        var status: AccountGroupStatusStatusDto? = null
        var errorInfo: AccountGroupErrorInfoDto? = null
        var deletedAccounts: List<String>? = null
        var lastAggregatedSuccess: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mtAccountGroupId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mtAccountGroupId", "mt_account_group_id", reader)
                }

                1 -> {
                    status =
                        accountGroupStatusStatusDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                2 -> {
                    errorInfo = nullableAccountGroupErrorInfoDtoAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), which matches errorInfo, the third constructor
                    // parameter, and marks it as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    deletedAccounts = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), which matches deletedAccounts, the fourth parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // lastAggregatedSuccess has no default, so it has no mask bit; when absent it
                    // is simply passed as null.
                    lastAggregatedSuccess = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both defaulted keys appeared, -1 with bits 4 and 8 cleared is 0xfffffff3, and the
        // plain constructor can take every value. For example, if only error_info appeared, mask0
        // is 0xfffffffb and the reflective path runs.
        if (mask0 == 0xfffffff3.toInt()) {
            return AccountGroupStatusDto(
                mtAccountGroupId = mtAccountGroupId ?: throw Util.missingProperty("mtAccountGroupId", "mt_account_group_id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                errorInfo = errorInfo,
                deletedAccounts = deletedAccounts,
                lastAggregatedSuccess = lastAggregatedSuccess,
            )
        } else {
            // The synthetic constructor takes the five properties, then the mask, then a marker. A
            // set bit tells it to apply that parameter's default; for mask 0xfffffffb,
            // deletedAccounts gets its default null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: AccountGroupStatusDto::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    AccountGroupStatusStatusDto::class.java,
                    AccountGroupErrorInfoDto::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Required values are checked before the reflective call, so a missing key raises
            // missingProperty rather than a reflection failure. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                mtAccountGroupId ?: throw Util.missingProperty("mtAccountGroupId", "mt_account_group_id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                errorInfo,
                deletedAccounts,
                lastAggregatedSuccess,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountGroupStatusDto?,
    ) {
        // A null DTO cannot be written directly; callers must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mt_account_group_id")
        longAdapter.toJson(writer, value_.mtAccountGroupId)
        writer.name("status")
        accountGroupStatusStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("error_info")
        nullableAccountGroupErrorInfoDtoAdapter.toJson(writer, value_.errorInfo)
        writer.name("deleted_accounts")
        nullableListOfStringAdapter.toJson(writer, value_.deletedAccounts)
        writer.name("last_aggregated_success")
        nullableStringAdapter.toJson(writer, value_.lastAggregatedSuccess)
        writer.endObject()
    }
}
