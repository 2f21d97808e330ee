/*
 * Lists the API identifiers that the Api annotation takes and that ApiError carries to tell calls
 * apart.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.api

enum class ApiId {
    USER01,
    USER02,
    USER03,
    USER04,
    USER05,
    USER06,
    USER07,
    USER08,
    USER09,
    USER10,
    USER12,
    USER13,
    LINK01,
    LINK02,
    LINK03,
    LINK05,
    LINK06,
    LINK08,
    LINK09,
    LINK10,
    PUSH01,
    PUSH02_GET,
    PUSH02_PATCH,
}
