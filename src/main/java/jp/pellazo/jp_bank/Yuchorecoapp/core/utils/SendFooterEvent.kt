/*
 * Turns a footer tab switch into at most one analytics event and sends it. sendFooterEvent passes
 * the current screen name and the old and new tab ids to getFooterEvent, which picks a per-screen
 * helper by screen name. Each helper maps the new tab to a FireBaseEvent case or to null. Only the
 * transaction and category detail helpers also look at the old tab. A null at any step means
 * nothing is sent, so an unknown screen, or a new tab that a helper has no branch for, produces no
 * event.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent.*

const val HOME = "home"
 /**
  * These are footer tab ids, together with HOME above. oldTab and newTab are compared only against
  * HOME, INCOME, SETTING and NOTIFICATION, never against the screen names below.
  */
 const val INCOME = "by_month_category"
 const val SETTING = "settings"
 const val NOTIFICATION = "notification"

 /**
  * These screen names are matched against fromScreen in getFooterEvent. For these two detail
  * screens, the event also depends on the tab that was left.
  */
 const val TRANSACTION_DETAIL = "TransactionDetail"
 const val CATEGORY_DETAIL = "CategoryDetail"

 /**
  * These are the other screen names used by getFooterEvent's dispatch. The match is an exact,
  * case-sensitive String comparison, so callers must pass these values verbatim.
  */
 const val HOME_SCREEN = "HomeMainScreen"
 const val BANK_DETAIL = "BankDetail"
 const val CREDIT_CARD_DETAIL = "CreditCardDetail"
 const val SECURITIES_CASH = "SecuritiesCash"
 const val DIGITAL_MONEY = "DigitalMoney"
 const val POINT = "Point"
 const val BY_ASSET_BALANCE = "ByAssetBalance"
 const val BY_ASSET_BALANCE_DETAIL = "ByAssetBalanceDetail"
 const val SECURITIES_POSITION = "SecuritiesPosition"
 const val MANUAL_ACCOUNT_ENTRY = "ManualAcctEntry"
 const val MANUAL_ACCOUNT_CHANGE = "ManualAcctChange"
 const val MANUAL_TRANSACTION_DETAIL = "ManualTransactionDetail"
 const val MANUAL_TRANSACTION_ENTRY = "ManualTranEntry"
 const val MANUAL_TRANSACTION_CHANGE = "ManualTranChange"
 const val PFM = "PFM"
 const val MONTHLY_SPENDING = "MonthlySpending"
 const val YEARLY_SPENDING = "YearlySpending"
 const val MONTH_BY_CATEGORY = "MonthByCategory"
 const val YEAR_BY_CATEGORY = "YearByCategory"
 const val YEARLY_PFM = "YearlyPFM"
 const val NOTIFICATIONS_SCREEN = "Notifications"
 const val MAIL_CHANGE = "MailChange"
 const val PIN_CODE_CHANGE = "PINChange"
 const val TOS = "TOS"
 const val PW_CHANGE = "PWChange"
 const val NOTIFICATION_SETTINGS = "NotificationSettings"
 const val APPLICATION_SETTINGS = "ApplicationSettings"
 const val SETTINGS_SCREEN = "Settings"



/**
 * Entry point for footer taps. The lookup has no side effects; sendAnalytics runs once when a
 * mapping exists. It does not run at all when getFooterEvent returns null, for example when
 * screenName is null.
 */
fun sendFooterEvent(screenName: String?, oldTab: String, newTab: String) {
    getFooterEvent(screenName, oldTab, newTab)?.let {
        sendAnalytics(it)
    }
}

/**
 * Selects the helper for the screen the tap happened on. A null fromScreen, or one that matches no
 * constant, takes the else branch and yields null. Only the CATEGORY_DETAIL and TRANSACTION_DETAIL
 * branches forward oldTab.
 */
private fun getFooterEvent(fromScreen: String?, oldTab: String, newTab: String): FireBaseEvent? {
    return when (fromScreen) {

        HOME_SCREEN -> {
            eventFromHomeScreen(newTab)
        }

        // manual account screen (entry / edit)
        MANUAL_ACCOUNT_ENTRY -> {
            eventFromManualAccountEntry(newTab)
        }

         MANUAL_ACCOUNT_CHANGE -> {
            eventFromManualAccountChange(newTab)
        }

        // manual transaction screen (entry / edit)
        MANUAL_TRANSACTION_ENTRY -> {
            eventFromManualTransactionEntry(newTab)

        }

         MANUAL_TRANSACTION_CHANGE -> {
            eventFromManualTransactionChange(newTab)
        }

        // manual transaction detail screen
        MANUAL_TRANSACTION_DETAIL -> {
            eventFromManualAccountDetail(newTab)
        }

        // bank detail screen
        BANK_DETAIL -> {
            eventFromBankDetail(newTab)
        }

        // by asset balance detail screen
        BY_ASSET_BALANCE_DETAIL -> {
            eventFromAssetBalanceDetail(newTab)
        }

        // by asset balance screen
        BY_ASSET_BALANCE -> {
            eventFromAssetBalance(newTab)
        }

        // PFM screen
        PFM -> {
            eventFromPFM(newTab)
        }

        // Monthly spending screen
        MONTHLY_SPENDING -> {
            eventFromMonthlySpending(newTab)
        }

        // Month by category screen
        MONTH_BY_CATEGORY -> {
            eventFromMonthByCategory(newTab)
        }

        // Category detail screen
        CATEGORY_DETAIL -> {
            // The helper takes newTab first and oldTab second, the reverse of this function's
            // parameter order, so the arguments must stay in this order.
            eventFromCategoryDetail(newTab, oldTab)
        }

        // notification screen
        NOTIFICATIONS_SCREEN -> {
            eventFromNotifications(newTab)
        }

        // email address screen
        MAIL_CHANGE -> {
            eventFromMailChange(newTab)
        }
        // pin change screen
        PIN_CODE_CHANGE -> {
            eventFromPINChange(newTab)
        }
        // password change screen
        PW_CHANGE -> {
            eventFromPWChange(newTab)
        }
        // notification setting screen
        NOTIFICATION_SETTINGS -> {
            eventFromNotificationSettings(newTab)
        }

        // Application Setting screen
        APPLICATION_SETTINGS -> {
            eventFromApplicationSettings(newTab)
        }

        // TOS screen
        TOS -> {
            eventFromTOS(newTab)
        }

         CREDIT_CARD_DETAIL -> {
           eventFromCreditCardDetail(newTab)

        }
       SECURITIES_CASH -> {
            eventFromSecuritiesCash(newTab)

        }

        DIGITAL_MONEY -> {
            eventFromDigitalMoney(newTab)

        }

        SECURITIES_POSITION -> {
            eventFromSecuritiesPosition(newTab)

        }
        POINT -> {
             eventFromPoint(newTab)

        }
        // transaction detail screen
        TRANSACTION_DETAIL -> {
            // As with the category detail call, newTab is passed before oldTab to match the
            // helper's signature.
            eventFromTransactionDetail(newTab, oldTab)
        }

        else -> null
    }
}

/**
 * Helpers of this shape serve the home-side screens, down through
 * eventFromManualTransactionChange. They answer NOTIFICATION, INCOME and SETTING and return null
 * for HOME or any other value. For example, newTab "settings" gives HomeSettings, while "home"
 * gives null and sends no event.
 */
private fun eventFromHomeScreen(newTab: String) = when (newTab) {
    NOTIFICATION -> HomeNotifications
    INCOME -> HomePFM
    SETTING -> HomeSettings
    else -> null
}

private fun eventFromBankDetail(newTab: String) = when (newTab) {
    NOTIFICATION -> BankDetailNotifications
    INCOME -> BankDetailPFM
    SETTING -> BankDetailSettings
    else -> null
}

private fun eventFromCreditCardDetail(newTab: String) = when (newTab) {
    NOTIFICATION -> CreditCardDetailNotifications
    INCOME -> CreditCardDetailPFM
    SETTING -> CreditCardDetailSettings
    else -> null
}


private fun eventFromDigitalMoney(newTab: String) = when (newTab) {
    NOTIFICATION -> DigitalMoneyNotifications
    INCOME -> DigitalMoneyPFM
    SETTING -> DigitalMoneySettings
    else -> null
}

private fun eventFromSecuritiesCash(newTab: String) = when (newTab) {
    NOTIFICATION -> SecuritiesCashNotifications
    INCOME -> SecuritiesCashPFM
    SETTING -> SecuritiesCashSettings
    else -> null
}

private fun eventFromSecuritiesPosition(newTab: String) = when (newTab) {
    NOTIFICATION -> SecuritiesPositionNotifications
    INCOME -> SecuritiesPositionPFM
    SETTING -> SecuritiesPositionSettings
    else -> null
}

private fun eventFromPoint(newTab: String) = when (newTab) {
    NOTIFICATION -> PointNotifications
    INCOME -> PointPFM
    SETTING -> PointSettings
    else -> null
}

private fun eventFromAssetBalance(newTab: String) = when (newTab) {
    NOTIFICATION -> AssetBalancesNotifications
    INCOME -> AssetBalancesPFM
    SETTING -> AssetBalancesSettings
    else -> null
}


private fun eventFromAssetBalanceDetail(newTab: String) =
    when (newTab) {
        NOTIFICATION -> AssetBalancesDetailNotifications
        INCOME -> AssetBalancesDetailPFM
        SETTING -> AssetBalancesDetailSettings
        else -> null
    }

/**
 * Uses the same mapping idea, but the set of events is chosen first by oldTab, so one new tab can
 * yield different events. For example, newTab NOTIFICATION with oldTab HOME gives
 * TransactionDetailNotifications, while with oldTab INCOME it gives
 * TransactionDetailNotifications06600. Any other oldTab, such as SETTING, returns null whatever
 * newTab is.
 */
private fun eventFromTransactionDetail(
    newTab: String,
    oldTab: String,
): FireBaseEvent? {
    return if (oldTab == HOME) {
        when (newTab) {
            NOTIFICATION -> TransactionDetailNotifications
            INCOME -> TransactionDetailPFM
            SETTING -> TransactionDetailSettings
            else -> null
        }
    } else if (oldTab == INCOME) {
        // Coming from the INCOME tab, HOME replaces INCOME among the handled targets, so a newTab
        // of INCOME here returns null.
        when (newTab) {
            NOTIFICATION -> TransactionDetailNotifications06600
            HOME -> TransactionDetailHome
            SETTING -> TransactionDetailSettings07100
            else -> null
        }
    } else
        null
}

/**
 * Mirrors eventFromTransactionDetail with the CategoryDetail cases. With oldTab HOME it handles
 * NOTIFICATION, INCOME and SETTING; with oldTab INCOME it handles NOTIFICATION, HOME and SETTING.
 * Any other oldTab gives null.
 */
private fun eventFromCategoryDetail(
    newTab: String,
    oldTab: String,
): FireBaseEvent? {
    return if (oldTab == HOME) {
        when (newTab) {
            NOTIFICATION -> CategoryDetailNotifications
            INCOME -> CategoryDetailPFM
            SETTING -> CategoryDetailSettings
            else -> null
        }
    } else if (oldTab == INCOME) {
        when (newTab) {
            NOTIFICATION -> CategoryDetailNotifications06700
            HOME -> CategoryDetailHome
            SETTING -> CategoryDetailSettings07200
            else -> null
        }
    } else
        null
}

private fun eventFromManualAccountEntry(newTab: String) =
    when (newTab) {
        NOTIFICATION -> ManualAccountEntryNotifications
        INCOME -> ManualAccountEntryPFM
        SETTING -> ManualAccountEntrySettings
        else -> null
    }


private fun eventFromManualAccountChange(newTab: String) =
    when (newTab) {
        NOTIFICATION -> ManualAccountChangeNotifications
        INCOME -> ManualAccountChangePFM
        SETTING -> ManualAccountChangeSettings
        else -> null
    }

private fun eventFromManualAccountDetail(newTab: String) =
    when (newTab) {
        NOTIFICATION -> ManualAccountDetailNotifications
        INCOME -> ManualAccountDetailPFM
        SETTING -> ManualAccountDetailSettings
        else -> null
    }

private fun eventFromManualTransactionEntry(newTab: String) =
    when (newTab) {
        NOTIFICATION -> ManualTransactionEntryNotifications
        INCOME -> ManualTransactionEntryPFM
        SETTING -> ManualTransactionEntrySettings
        else -> null
    }

private fun eventFromManualTransactionChange(newTab: String) =
    when (newTab) {
        NOTIFICATION -> ManualTransactionChangeNotifications
        INCOME -> ManualTransactionChangePFM
        SETTING -> ManualTransactionChangeSettings
        else -> null
    }

/**
 * The PFM-side screens (this one and the two below) answer NOTIFICATION, HOME and SETTING. A
 * newTab of INCOME falls to else and returns null.
 */
private fun eventFromPFM(newTab: String) = when (newTab) {
    NOTIFICATION -> PFMNotifications
    HOME -> PFMHome
    SETTING -> PFMSettings
    else -> null
}

private fun eventFromMonthlySpending(newTab: String) =
    when (newTab) {
        NOTIFICATION -> MonthlySpendingNotifications
        HOME -> MonthlySpendingHome
        SETTING -> MonthlySpendingSettings
        else -> null
    }

private fun eventFromMonthByCategory(newTab: String) =
    when (newTab) {
        NOTIFICATION -> MonthByCategoryNotifications
        HOME -> MonthByCategoryHome
        SETTING -> MonthByCategorySettings
        else -> null
    }

/**
 * The notifications screen handles only INCOME, HOME and SETTING, so a newTab of NOTIFICATION
 * returns null.
 */
private fun eventFromNotifications(newTab: String) =
    when (newTab) {
        INCOME -> NotificationsPFM
        HOME -> NotificationsHome
        SETTING -> NotificationsSettings
        else -> null
    }

/**
 * The settings-side screens, from here through eventFromTOS, answer NOTIFICATION, INCOME and HOME.
 * A newTab of SETTING returns null, so these screens send no event for that tab.
 */
private fun eventFromMailChange(newTab: String) =
    when (newTab) {
        NOTIFICATION -> MailChangeNotification
        INCOME -> MailChangePFM
        HOME -> MailChangeHome
        else -> null
    }
private fun eventFromPINChange(newTab: String) =
    when (newTab) {
        NOTIFICATION -> PINChangeNotification
        INCOME -> PINChangePFM
        HOME -> PINChangeHome
        else -> null
    }
private fun eventFromPWChange(newTab: String) =
    when (newTab) {
        NOTIFICATION -> PWChangeNotification
        INCOME -> PWChangePFM
        HOME -> PWChangeHome
        else -> null
    }

private fun eventFromNotificationSettings(newTab: String) =
    when (newTab) {
        NOTIFICATION -> NotificationSettingsNotification
        INCOME -> NotificationSettingsPFM
        HOME -> NotificationSettingsHome
        else -> null
    }

private fun eventFromApplicationSettings(newTab: String) =
    when (newTab) {
        NOTIFICATION -> ApplicationSettingsNotification
        INCOME -> ApplicationSettingsPFM
        HOME -> ApplicationSettingsHome
        else -> null
    }

/**
 * This is the last of the settings-side mappings. For example, newTab "by_month_category" from the
 * TOS screen matches INCOME and gives TOSPFM.
 */
private fun eventFromTOS(newTab: String) =
    when (newTab) {
        NOTIFICATION -> TOSNotification
        INCOME -> TOSPFM
        HOME -> TOSHome
        else -> null
    }
