/*
 * Holds one notification id for NotificationDao.deleteNotification, defaulting to one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

class NotificationId {

    var id: Int = 1
}
