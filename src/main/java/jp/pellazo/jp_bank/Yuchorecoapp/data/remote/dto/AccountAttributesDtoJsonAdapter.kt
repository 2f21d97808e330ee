/*
 * Converts JSON objects with snake_case keys to and from AccountAttributesDto. The Moshi instance
 * supplies one adapter per value type, and these are created once when this adapter is built.
 * fromJson matches each key by its index in options and stores its value in a local variable, then
 * builds the DTO only after the whole object has been read. toJson writes every property back
 * under its JSON key. Non-null properties are checked twice: an explicit JSON null fails at once,
 * and an absent key fails when the DTO is built.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the field initializers below, to look up adapters for nested
 * types such as AccountTypeGroupDto and AccountDetailTypeDto.
 */
class AccountAttributesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountAttributesDto>() {
    /**
     * selectName returns a key's position in this list, and the branches of the when in fromJson
     * depend on that number. For example, "currency" is at position 6, so adding a key earlier in
     * the list would send its value into the wrong variable unless the branches were renumbered.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mt_account_group_id",
            "type_group",
            "type_group_order",
            "account_subtype",
            "account_detail_type",
            "last_aggregated_success",
            "currency",
            "current_balance",
            "current_balance_in_base",
            "due_balance_amount",
            "due_balance_date",
            "institution_entity_key",
            "institution_name",
            "institution_account_name",
            "institution_account_number",
            "branch_name",
            "created_at",
        )

    /**
     * This is the boxed Long type, so the adapter can return null; it is used only for
     * mt_account_group_id. Each adapter is reused by every property of its type, so stringAdapter
     * serves all six required strings.
     */
    @Suppress("UNCHECKED_CAST")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "mtAccountGroupId")
    private val accountTypeGroupDtoAdapter: JsonAdapter<AccountTypeGroupDto> =
        moshi.adapter(AccountTypeGroupDto::class.java, emptySet(), "typeGroup")
    /**
     * This is the primitive long lookup for the required type_group_order, unlike the boxed Long
     * above for the optional group id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "typeGroupOrder")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountSubtype")
    private val accountDetailTypeDtoAdapter: JsonAdapter<AccountDetailTypeDto> =
        moshi.adapter(AccountDetailTypeDto::class.java, emptySet(), "accountDetailType")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastAggregatedSuccess")
    /**
     * Shared by current_balance, current_balance_in_base and due_balance_amount; a balance that is
     * missing or null stays null in the DTO.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "currentBalance")

    /**
     * 42 is only the builder's starting capacity; the result names the adapter and its DTO and
     * plays no part in reading or writing.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("AccountAttributesDto").append(')') }

    /**
     * The reader must be at the start of an object, or beginObject fails. Duplicate keys are not
     * rejected: a later value overwrites an earlier one.
     */
    override fun fromJson(reader: JsonReader): AccountAttributesDto {
        reader.beginObject()
        // Every local starts as null, so after the loop null can mean an absent key or, for
        // optional fields, an explicit JSON null. Required fields can tell these apart only
        // because an explicit null has already thrown inside the loop.
        var mtAccountGroupId: Long? = null
        var typeGroup: AccountTypeGroupDto? = null
        var typeGroupOrder: Long? = null
        var accountSubtype: String? = null
        var accountDetailType: AccountDetailTypeDto? = null
        var lastAggregatedSuccess: String? = null
        var currency: String? = null
        var currentBalance: Double? = null
        var currentBalanceInBase: Double? = null
        var dueBalanceAmount: Double? = null
        var dueBalanceDate: String? = null
        var institutionEntityKey: String? = null
        var institutionName: String? = null
        var institutionAccountName: String? = null
        var institutionAccountNumber: String? = null
        var branchName: String? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            // -1 means the key is not in options, for example an extra field sent by the server.
            when (reader.selectName(options)) {
                // This field is optional: an absent key and a JSON null both leave
                // mtAccountGroupId null.
                0 ->
                    mtAccountGroupId = nullableLongAdapter.fromJson(reader)
                // A required field throws as soon as it meets an explicit null, and the error
                // names both the Kotlin property and the JSON key.
                1 ->
                    typeGroup = accountTypeGroupDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeGroup", "type_group", reader)
                2 ->
                    typeGroupOrder = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typeGroupOrder", "type_group_order", reader
                    )
                3 ->
                    accountSubtype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accountSubtype", "account_subtype", reader
                    )
                4 ->
                    accountDetailType = accountDetailTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accountDetailType", "account_detail_type", reader
                    )
                5 ->
                    lastAggregatedSuccess = nullableStringAdapter.fromJson(reader)
                6 ->
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                7 ->
                    currentBalance = nullableDoubleAdapter.fromJson(reader)
                8 ->
                    currentBalanceInBase = nullableDoubleAdapter.fromJson(reader)
                9 ->
                    dueBalanceAmount = nullableDoubleAdapter.fromJson(reader)
                10 ->
                    dueBalanceDate = nullableStringAdapter.fromJson(reader)
                11 ->
                    institutionEntityKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "institutionEntityKey",
                        "institution_entity_key",
                        reader,
                    )
                12 ->
                    institutionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "institutionName", "institution_name", reader
                    )
                13 ->
                    institutionAccountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "institutionAccountName", "institution_account_name", reader
                    )
                14 ->
                    institutionAccountNumber = nullableStringAdapter.fromJson(reader)
                15 ->
                    branchName = nullableStringAdapter.fromJson(reader)
                16 ->
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // the next hasNext call starts at the following key rather than inside the
                    // skipped value.
                    reader.skipValue()
                }
            }
        }
        // The required checks below run only after the closing brace is consumed, so a missing key
        // is reported only once the whole object has been read.
        reader.endObject()
        // Each ?: throw turns an absent required key into a missing-property error. For example, a
        // body without "currency" fails here, while "currency": null has already failed in the
        // loop. Optional fields pass through as null.
        return AccountAttributesDto(
            mtAccountGroupId = mtAccountGroupId,
            typeGroup = typeGroup ?: throw Util.missingProperty("typeGroup", "type_group", reader),
            typeGroupOrder = typeGroupOrder ?: throw Util.missingProperty("typeGroupOrder", "type_group_order", reader),
            accountSubtype = accountSubtype ?: throw Util.missingProperty("accountSubtype", "account_subtype", reader),
            accountDetailType = accountDetailType ?: throw Util.missingProperty("accountDetailType", "account_detail_type", reader),
            lastAggregatedSuccess = lastAggregatedSuccess,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            currentBalance = currentBalance,
            currentBalanceInBase = currentBalanceInBase,
            dueBalanceAmount = dueBalanceAmount,
            dueBalanceDate = dueBalanceDate,
            institutionEntityKey = institutionEntityKey ?: throw Util.missingProperty(
                "institutionEntityKey", "institution_entity_key", reader
            ),
            institutionName = institutionName ?: throw Util.missingProperty(
                "institutionName", "institution_name", reader
            ),
            institutionAccountName = institutionAccountName ?: throw Util.missingProperty(
                "institutionAccountName", "institution_account_name", reader
            ),
            institutionAccountNumber = institutionAccountNumber,
            branchName = branchName,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        )
    }

    /**
     * The value must not be null; a caller that may hold null needs the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: AccountAttributesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seventeen keys in the same order as options, each through the adapter for its
        // type, so a value read by fromJson is written back under the same key.
        writer.beginObject()
        writer.name("mt_account_group_id")
        nullableLongAdapter.toJson(writer, value_.mtAccountGroupId)
        writer.name("type_group")
        accountTypeGroupDtoAdapter.toJson(writer, value_.typeGroup)
        writer.name("type_group_order")
        longAdapter.toJson(writer, value_.typeGroupOrder)
        writer.name("account_subtype")
        stringAdapter.toJson(writer, value_.accountSubtype)
        writer.name("account_detail_type")
        accountDetailTypeDtoAdapter.toJson(writer, value_.accountDetailType)
        writer.name("last_aggregated_success")
        nullableStringAdapter.toJson(writer, value_.lastAggregatedSuccess)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("current_balance")
        nullableDoubleAdapter.toJson(writer, value_.currentBalance)
        writer.name("current_balance_in_base")
        nullableDoubleAdapter.toJson(writer, value_.currentBalanceInBase)
        writer.name("due_balance_amount")
        nullableDoubleAdapter.toJson(writer, value_.dueBalanceAmount)
        writer.name("due_balance_date")
        nullableStringAdapter.toJson(writer, value_.dueBalanceDate)
        writer.name("institution_entity_key")
        stringAdapter.toJson(writer, value_.institutionEntityKey)
        writer.name("institution_name")
        stringAdapter.toJson(writer, value_.institutionName)
        writer.name("institution_account_name")
        stringAdapter.toJson(writer, value_.institutionAccountName)
        writer.name("institution_account_number")
        nullableStringAdapter.toJson(writer, value_.institutionAccountNumber)
        writer.name("branch_name")
        nullableStringAdapter.toJson(writer, value_.branchName)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
