/*
 * Maps user data between the remote UserDto, the Room UserEntity, the preference-stored
 * UserForPreference and the domain User, and converts prohibited-domain lists to and from JSON.
 * The storage and transport shapes hold timestamps and the connection state as strings. Only the
 * conversions into User parse them, through ZonedDateTime.parse and MtConnectionState.valueOf, so
 * bad stored text throws at those points.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.user

import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.UserEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.MtConnectionStateDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserDataAttributesDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomainForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.UserForPreference
import timber.log.Timber

// State

fun MtConnectionState.toDto(): MtConnectionStateDto = when (this) {
    // The when has no else branch, so a new MtConnectionState value stops this from compiling
    // until it is mapped.
    MtConnectionState.Connected -> MtConnectionStateDto.Connected
    MtConnectionState.NoConnection -> MtConnectionStateDto.NoConnection
    MtConnectionState.Disconnected -> MtConnectionStateDto.Disconnected
}

// To UserEntity

fun UserDto.toEntity(): UserEntity = UserEntity(
    id = id,
    email = attributes.email,
    confirmed = attributes.confirmed,
    mtConnection = attributes.mtConnection.name,
    mtEmail = attributes.mtEmail,
    mtUid = attributes.mtUid,
    lastRefreshSuccess = attributes.lastRefreshSuccess,
    phoneNumber = attributes.phoneNumber,
    createdAt = attributes.createdAt
)

// To User

fun UserDto.toModel(): User = User(
    id = id,
    email = attributes.email,
    confirmed = attributes.confirmed,
    mtConnection = MtConnectionState.valueOf(attributes.mtConnection.name),
    mtEmail = attributes.mtEmail,
    mtUid = attributes.mtUid,
    lastRefreshSuccess = attributes.lastRefreshSuccess?.let { ZonedDateTime.parse(it) },
    phoneNumber = attributes.phoneNumber,
    createdAt = ZonedDateTime.parse(attributes.createdAt)
)

/**
 * Copies the DTO with no parsing: the connection state is kept by enum name and both timestamps
 * keep the server's strings.
 */
fun UserDto.toModelForPreference(): UserForPreference = UserForPreference(
    id = id,
    email = attributes.email,
    confirmed = attributes.confirmed,
    mtConnection = attributes.mtConnection.name,
    mtEmail = attributes.mtEmail,
    mtUid = attributes.mtUid,
    lastRefreshSuccess = attributes.lastRefreshSuccess,
    phoneNumber = attributes.phoneNumber,
    createdAt = attributes.createdAt
)

/**
 * The stored phone number is carried over to the result.
 */
fun UserForPreference.toModel(lastRefreshSuccess: ZonedDateTime?): User = User(
    id = id,
    email = email,
    confirmed = confirmed,
    mtConnection = MtConnectionState.valueOf(mtConnection),
    mtEmail = mtEmail,
    mtUid = mtUid,
    lastRefreshSuccess = lastRefreshSuccess,
    phoneNumber = phoneNumber,
    createdAt = ZonedDateTime.parse(createdAt)
)

/**
 * lastRefreshSuccess is parsed only when present, but createdAt always is; mtConnection must
 * exactly match an enum name such as "Connected", or valueOf throws IllegalArgumentException.
 */
fun UserEntity.toModel(): User = User(
    id = id,
    email = email,
    confirmed = confirmed,
    mtConnection = MtConnectionState.valueOf(mtConnection),
    mtEmail = mtEmail,
    mtUid = mtUid,
    lastRefreshSuccess = lastRefreshSuccess?.let { ZonedDateTime.parse(it) },
    phoneNumber = phoneNumber,
    createdAt = ZonedDateTime.parse(createdAt)
)

// To UserDto

fun User.toDto(): UserDto = UserDto(
    id = id,
    type = "user",
    attributes = UserDataAttributesDto(
        email = email,
        confirmed = confirmed,
        mtConnection = mtConnection.toDto(),
        mtEmail = mtEmail,
        mtUid = mtUid,
        lastRefreshSuccess = lastRefreshSuccess?.toString(),
        phoneNumber = phoneNumber,
        createdAt = createdAt.toString()
    )
)

//Json
fun ProhibitedDomainForPreference.toProhibitedDomains(prohibitedDomainForPreference: ProhibitedDomainForPreference): ProhibitedDomain? {
    val adapter = Moshi.Builder().build().adapter(ProhibitedDomain::class.java)
    // A blank string counts as a failed conversion and is logged. A non-blank string decoding to
    // JSON null also returns null, but without a log.
    return if (prohibitedDomainForPreference.prohibitedDomainsJson.isNotBlank()) {
        adapter.fromJson(prohibitedDomainForPreference.prohibitedDomainsJson)
    } else {
        Timber.e("model convert failed")
        null
    }
}

fun ProhibitedDomain.toJson(prohibitedDomain: ProhibitedDomain): String {
    // Encodes the argument, not the receiver, with a freshly built Moshi instance rather than the
    // shared one.
    return Moshi.Builder().build().adapter(ProhibitedDomain::class.java).toJson(prohibitedDomain)
}

fun ProhibitedDomain.toProhibitedDomainForPreference(
    key: String,
    domains: ProhibitedDomain
): ProhibitedDomainForPreference {
    // Pairs the key with the JSON of the domains argument; the receiver itself is not read.
    return ProhibitedDomainForPreference(
        key, domains.toJson(domains)
    )
}
