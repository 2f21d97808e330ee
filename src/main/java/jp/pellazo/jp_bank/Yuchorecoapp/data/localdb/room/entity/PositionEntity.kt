package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Holds both a string id and a numeric mtPositionId; amounts pair a Double value with its
 * currency.
 */
data class PositionEntity(
    val id: String,
    val mtPositionId: Long,
    val accountId: String,
    val date: String,
    val value: Double,
    val currency: String,
    val name: String,
    val createdAt: String
)
