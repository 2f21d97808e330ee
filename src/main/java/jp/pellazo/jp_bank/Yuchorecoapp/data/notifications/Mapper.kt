/*
 * Converts notification data between network DTOs, Room entities and app models. A remote
 * notification record becomes either a display model or a stored entity, and stored entities turn
 * into messages and back again. A refresh record carries no content, so it maps to a marker model
 * and is never stored. Category and setting-type values map one to one, and settings responses are
 * flattened out of their nested attributes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.notifications

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.NotificationsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationCategoryDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationDataDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationResponseDataDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationSettingTypeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationTypeDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.BannerNotification
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.Notification
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationCategory
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationResponseData
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.RefreshNotification

/**
 * Returns null only for a Notification record whose attributesDto is null. A Refresh record always
 * yields the RefreshNotification object without reading any other field.
 */
fun NotificationDataDto.toModel(): Notification? {
    return when (type) {
        NotificationTypeDto.Refresh -> RefreshNotification
        NotificationTypeDto.Notification -> attributesDto?.let { attributes ->
            BannerNotification(
                id = attributes.id,
                category = attributes.category.toModel(),
                title = attributes.title,
                date = attributes.date,
                subtitle = attributes.subtitle,
                body = attributes.body
            )
        }
    }
}

/**
 * Unlike toModel, a Refresh record gives null here, so a caller saving these results has nothing
 * to store for it. The category is saved as its constant name, so Card becomes the string "Card".
 */
fun NotificationDataDto.toEntity(): NotificationsEntity? {
    return when (type) {
        NotificationTypeDto.Refresh -> null
        NotificationTypeDto.Notification -> attributesDto?.let { notificationBodyDto ->
            NotificationsEntity(
                id = notificationBodyDto.id,
                body = notificationBodyDto.body,
                title = notificationBodyDto.title,
                date = notificationBodyDto.date,
                subtitle = notificationBodyDto.subtitle,
                category = notificationBodyDto.category.name
            )
        }
    }
}

/**
 * The stored category string passes through unchanged, so the message keeps the name that
 * NotificationDataDto.toEntity wrote.
 */
fun NotificationsEntity.toModel(): NotificationMessage {
    return NotificationMessage(
        id = id,
        body = body,
        title = title,
        date = date,
        subtitle = subtitle,
        category = category
    )
}

fun NotificationMessage.toEntity(): NotificationsEntity? {
    // Any one null field makes the whole conversion return null. A message with every field set
    // except date still produces no entity.
    val id = this.id ?: return null
    val body = this.body ?: return null
    val category = this.category ?: return null
    val subtitle = this.subtitle ?: return null
    val title = this.title ?: return null
    val date = this.date ?: return null
    return NotificationsEntity(
        id = id,
        body = body,
        title = title,
        date = date,
        subtitle = subtitle,
        category = category
    )
}

/**
 * The when has no else branch, so adding a DTO constant without a matching branch stops the build
 * instead of mapping it silently.
 */
fun NotificationCategoryDto.toModel(): NotificationCategory {
    return when (this) {
        NotificationCategoryDto.Card -> NotificationCategory.Card
        NotificationCategoryDto.Salary -> NotificationCategory.Salary
        NotificationCategoryDto.Income -> NotificationCategory.Income
        NotificationCategoryDto.Expense -> NotificationCategory.Expense
    }
}

/**
 * Builds one flat model: id and type come from the outer record, while notificationType,
 * displayNameJa and enabled are lifted out of attributes, with only the type converted.
 */
fun NotificationResponseDataDto.toModel(): NotificationResponseData {
    return NotificationResponseData(
        id = this.id,
        type = this.type,
        notificationType = this.attributes.type.toModel(),
        displayNameJa = this.attributes.displayNameJa,
        enabled = this.attributes.enabled
    )
}

/**
 * Each setting type maps to the constant of the same name, with no fallback.
 */
fun NotificationSettingTypeDto.toModel(): NotificationSettingsType {
    return when (this) {
        NotificationSettingTypeDto.CreditCardPayment -> NotificationSettingsType.CreditCardPayment
        NotificationSettingTypeDto.LargeExpense -> NotificationSettingsType.LargeExpense
        NotificationSettingTypeDto.LargeIncome -> NotificationSettingsType.LargeIncome
        NotificationSettingTypeDto.Salary -> NotificationSettingsType.Salary
    }
}
