/*
 * Converts JSON objects with snake_case keys into UserDataAttributesDto and back. fromJson reads
 * keys in any order and matches each against options by index. It sends each value to one of four
 * delegate adapters, which are taken from the shared Moshi instance at construction. Values wait
 * in nullable locals until endObject; only then are the required ones checked and the DTO built.
 * toJson writes all eight keys in a fixed order through the same delegates.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [UserDataAttributesDto].
 *
 * JSONパーサ： DTO
 */
class UserDataAttributesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDataAttributesDto>() {
    /**
     * The order of these keys sets the indices that selectName returns and that the when branches
     * below test. Inserting or reordering a key therefore means renumbering those branches; a key
     * not listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "confirmed",
            "mt_connection",
            "mt_email",
            "mt_uid",
            "last_refresh_success",
            "phone_number",
            "created_at",
        )

    /**
     * Serves both required string fields, email and created_at, not only the field named in this
     * call.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "confirmed",
        )

    private val mtConnectionStateDtoAdapter: JsonAdapter<MtConnectionStateDto> =
        moshi.adapter(
            MtConnectionStateDto::class.java,
            emptySet(),
            "mtConnection",
        )

    /**
     * Same String type as stringAdapter; the nullable declaration lets the four optional fields
     * keep a null read from JSON instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mtEmail",
        )

    override fun toString(): String {
        // Capacity 43 is the exact result length: 21 characters of prefix, 21 of the class name
        // and 1 closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("UserDataAttributesDto").append(')')
        }
    }

    /**
     * Expects the reader at the start of an object and consumes it through its closing brace; a
     * key seen twice keeps its last value. Example:
     * {"email":"a","confirmed":true,"mt_connection":{…},"created_at":"t","extra":1} skips extra
     * and leaves mtEmail, mtUid, lastRefreshSuccess and phoneNumber null.
     */
    override fun fromJson(reader: JsonReader): UserDataAttributesDto? {
        var email: String? = null

        var confirmed: Boolean? = null

        var mtConnection: MtConnectionStateDto? = null

        var mtEmail: String? = null

        var mtUid: String? = null

        var lastRefreshSuccess: String? = null

        var phoneNumber: String? = null

        var createdAt: String? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 ->
                        {
                            // A JSON null for a required key throws at once through
                            // unexpectedNull, which names both the Kotlin property and the JSON
                            // key.
                            email =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "email",
                                    "email",
                                    reader,
                                )
                        }

                    1 ->
                        {
                            confirmed =
                                booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "confirmed",
                                    "confirmed",
                                    reader,
                                )
                        }

                    2 ->
                        {
                            mtConnection =
                                mtConnectionStateDtoAdapter.fromJson(
                                    reader,
                                ) ?: throw Util.unexpectedNull(
                                    "mtConnection",
                                    "mt_connection",
                                    reader,
                                )
                        }

                    3 ->
                        {
                            // Optional fields end up null whether the JSON holds null or omits the
                            // key entirely.
                            mtEmail = nullableStringAdapter.fromJson(reader)
                        }

                    4 ->
                        {
                            mtUid = nullableStringAdapter.fromJson(reader)
                        }

                    5 ->
                        {
                            lastRefreshSuccess = nullableStringAdapter.fromJson(reader)
                        }

                    6 ->
                        {
                            phoneNumber = nullableStringAdapter.fromJson(reader)
                        }

                    7 ->
                        {
                            createdAt =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "createdAt",
                                    "created_at",
                                    reader,
                                )
                        }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // When selectName returns -1 it leaves the name unread, so both skipName
                        // and skipValue are needed to move past the whole pair before the next
                        // hasNext.
                        skipValue()
                    }
                }
            }
            endObject()
            // Required keys absent from the object (email, confirmed, mt_connection, created_at)
            // throw missingProperty here, only after the whole object has been read.
            UserDataAttributesDto(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
                mtConnection = mtConnection ?: throw Util.missingProperty("mtConnection", "mt_connection", reader),
                mtEmail = mtEmail,
                mtUid = mtUid,
                lastRefreshSuccess = lastRefreshSuccess,
                phoneNumber = phoneNumber,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            )
        }
    }

    /**
     * Writes every key in this fixed order, whatever order it was read in. For the four nullable
     * fields, whether a null is emitted with its key is left to the writer's serializeNulls
     * setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: UserDataAttributesDto?,
    ) {
        // Null is refused because this method always opens an object; a possibly null value has to
        // go through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("email")
            stringAdapter.toJson(writer, value_.email)
            name("confirmed")
            booleanAdapter.toJson(writer, value_.confirmed)
            name("mt_connection")
            mtConnectionStateDtoAdapter.toJson(writer, value_.mtConnection)
            name("mt_email")
            nullableStringAdapter.toJson(writer, value_.mtEmail)
            name("mt_uid")
            nullableStringAdapter.toJson(writer, value_.mtUid)
            name("last_refresh_success")
            nullableStringAdapter.toJson(writer, value_.lastRefreshSuccess)
            name("phone_number")
            nullableStringAdapter.toJson(writer, value_.phoneNumber)
            name("created_at")
            stringAdapter.toJson(writer, value_.createdAt)
            endObject()
        }
    }
}
