/*
 * Defines a closed set of analytics event constants: each nested object is a singleton that hands
 * a fixed event-name string to the sealed base FireBaseEvent. The base keeps that string and an
 * optional Bundle as read-only properties, set once when the object is built. Those two properties
 * are all a holder of an event can read. No object here passes params, so every one keeps the
 * default null. Because the class is sealed, all of its subclasses are declared in this file, and
 * an exhaustive when over FireBaseEvent must list each object or add an else branch.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import android.os.Bundle

/**
 * name returns the string argument, not the Kotlin object name, so renaming an object leaves name
 * unchanged while editing the string changes it. Every string here has the same shape: an E, five
 * digits, then two underscore-separated segments, as in E00100_SignUpLogin_Initial. params is a
 * nullable Bundle defaulting to null, so readers must handle null. A subclass could supply a
 * Bundle only through its own superclass constructor call.
 */
sealed class FireBaseEvent(val name: String, val params: Bundle? = null) {

    /**
     * Each object is created once, the first time it is accessed, so comparing two events with ==
     * or is checks identity and always finds the same name.
     */
    object DisplayedNewRegisterLogin : FireBaseEvent("E00100_SignUpLogin_Initial")
    object TapNewRegisterButton : FireBaseEvent("E00200_SignUpLogin_SignUp")
    object TapScreen1SkipButton : FireBaseEvent("E00300_SignUpPoint1_Skip")
    object TapScreen2SkipButton : FireBaseEvent("E00400_SignUpPoint2_Skip")
    object TapAuthenticationCodeReissuedButton : FireBaseEvent("E00500_SignUp2FA1_Retry")
    object TapConfirmButton : FireBaseEvent("E00600_SignUp2FA2_OK")
    object TapPushNotificationOK : FireBaseEvent("E00700_PushNotification_OK")
    object TapPushNotificationNG : FireBaseEvent("E00800_PushNotification_NG")
    object MTAccountInitial : FireBaseEvent("E00900_MTAccount_Initial")
    object MTLoginSuccess : FireBaseEvent("E01000_MTLogin_Success")
    object MTLoginLinkSuccess : FireBaseEvent("E01100_MTLoginLink_Success")

    /**
     * The strings from E02100 to E02303 share Home as their second segment. TapHomePFM, which
     * sends E02200_Home_PFM, and HomePFM, which sends E02900_Home_PFM, are separate objects with
     * different strings, so picking the wrong one yields a different name.
     */
    object TapToggleMask : FireBaseEvent("E02100_Home_ToggleMask")
    object TapHomePFM: FireBaseEvent("E02200_Home_PFM")
    object TapFinancialSearch : FireBaseEvent("E02300_Home_FinancialSearch")
    object HomeAssetBalances : FireBaseEvent("E02301_Home_AssetBalances")
    object TapManualAccountEntry: FireBaseEvent("E02302_Home_ManualAcctEntry")
    object DisplayHomeRateApp1: FireBaseEvent("E02303_Home_RateApp1")
    object DisplayHomeRateApp2: FireBaseEvent("E02303_Home_RateApp2")
    /**
     * The strings in this run carry ManualAcctEntry, ManualAcctDetail, ManualAcctChange,
     * ManualTranEntry or ManualTranChange as their second segment. For example,
     * TapManualAccountEntrySave sends E02311_ManualAcctEntry_Save, and the object name's Account
     * and Transaction become Acct and Tran in the string.
     */
    object TapManualAccountEntrySave: FireBaseEvent("E02311_ManualAcctEntry_Save")
    object TapManualAccountDetailAccountChange: FireBaseEvent("E02312_ManualAcctDetail_AcctChange")

    object TapManualAccountDetailTransactionEntry : FireBaseEvent("E02313_ManualAcctDetail_TranEntry")
    object TapManualAccountDetailTransactionChange: FireBaseEvent("E02314_ManualAcctDetail_TranChange")

    object TapManualAccountChangeDelete: FireBaseEvent("E02315_ManualAcctChange_Del")
    object TapManualAccountChangeSave: FireBaseEvent("E02316_ManualAcctChange_Save")

    object TapManualTransactionEntryCheck: FireBaseEvent("E02317_ManualTranEntry_Check")
    object TapManualTransactionEntrySave: FireBaseEvent("E02318_ManualTranEntry_Save")

    object TapManualTransactionChangeCheck: FireBaseEvent("E02319_ManualTranChange_Check")
    object TapManualTransactionChangeDelete: FireBaseEvent("E02320_ManualTranChange_Del")
    object TapManualTransactionChangeSave: FireBaseEvent("E02321_ManualTranChange_Save")

    /**
     * AssetBalancesDetail sends E02331_AssetBalances_Detail, while AssetBalancesDetailPFM below
     * sends E02902_AssetBalancesDetail_PFM, so the same words can sit in the second segment or
     * span both segments depending on the object.
     */
    object AssetBalancesDetail: FireBaseEvent("E02331_AssetBalances_Detail")
    object TapBankDetailSearch: FireBaseEvent("E02400_BankDetail_Search")
    object TapCreditCardDetailSearch: FireBaseEvent("E02500_CreditCardDetail_Search")
    object TapDigitalMoneySearch: FireBaseEvent("E02600_DigitalMoney_Search")
    object SecuritiesCashSearch: FireBaseEvent("E02700_SecuritiesCash_Search")
    object PointSearch: FireBaseEvent("E02800_Point_Search")
    object ManualAccountDetailSearch: FireBaseEvent("E02801_ManualAcctDetail_Search")

    /**
     * Every string from here to the Notifications run ends in _PFM, with a different second
     * segment each time. The Kotlin names omit the E code, so tracing a string such as
     * E03400_SecuritiesPosition_PFM back to its object means searching for the string itself.
     */
    object HomePFM: FireBaseEvent("E02900_Home_PFM")
    object AssetBalancesPFM : FireBaseEvent("E02901_AssetBalances_PFM")
    object AssetBalancesDetailPFM : FireBaseEvent("E02902_AssetBalancesDetail_PFM")
    object BankDetailPFM : FireBaseEvent("E03000_BankDetail_PFM")
    object CreditCardDetailPFM : FireBaseEvent("E03100_CreditCardDetail_PFM")
    object DigitalMoneyPFM : FireBaseEvent("E03200_DigitalMoney_PFM")
    object SecuritiesCashPFM : FireBaseEvent("E03300_SecuritiesCash_PFM")
    object SecuritiesPositionPFM : FireBaseEvent("E03400_SecuritiesPosition_PFM")
    object PointPFM : FireBaseEvent("E03500_Point_PFM")
    object TransactionDetailPFM : FireBaseEvent("E03600_TransactionDetail_PFM")
    object CategoryDetailPFM : FireBaseEvent("E03700_CategoryDetail_PFM")

    object ManualAccountEntryPFM : FireBaseEvent("E03701_ManualAcctEntry_PFM")
    object ManualAccountChangePFM : FireBaseEvent("E03702_ManualAcctChange_PFM")
    object ManualAccountDetailPFM : FireBaseEvent("E03703_ManualAcctDetail_PFM")
    object ManualTransactionEntryPFM : FireBaseEvent("E03704_ManualTranEntry_PFM")
    object ManualTransactionChangePFM : FireBaseEvent("E03705_ManualTranChange_PFM")


    /**
     * This run mirrors the _PFM run one for one, with _Notifications as the final segment, running
     * from E03800 for Home to E04605 for ManualTranChange.
     */
    object HomeNotifications: FireBaseEvent("E03800_Home_Notifications")
    object AssetBalancesNotifications : FireBaseEvent("E03801_AssetBalances_Notifications")
    object AssetBalancesDetailNotifications : FireBaseEvent("E03802_AssetBalancesDetail_Notifications")
    object BankDetailNotifications : FireBaseEvent("E03900_BankDetail_Notifications")
    object CreditCardDetailNotifications : FireBaseEvent("E04000_CreditCardDetail_Notifications")
    object DigitalMoneyNotifications : FireBaseEvent("E04100_DigitalMoney_Notifications")
    object SecuritiesCashNotifications : FireBaseEvent("E04200_SecuritiesCash_Notifications")
    object SecuritiesPositionNotifications : FireBaseEvent("E04300_SecuritiesPosition_Notifications")
    object PointNotifications : FireBaseEvent("E04400_Point_Notifications")
    object TransactionDetailNotifications : FireBaseEvent("E04500_TransactionDetail_Notifications")
    object CategoryDetailNotifications : FireBaseEvent("E04600_CategoryDetail_Notifications")

    object ManualAccountEntryNotifications : FireBaseEvent("E04601_ManualAcctEntry_Notifications")
    object ManualAccountChangeNotifications : FireBaseEvent("E04602_ManualAcctChange_Notifications")
    object ManualAccountDetailNotifications : FireBaseEvent("E04603_ManualAcctDetail_Notifications")
    object ManualTransactionEntryNotifications : FireBaseEvent("E04604_ManualTranEntry_Notifications")
    object ManualTransactionChangeNotifications : FireBaseEvent("E04605_ManualTranChange_Notifications")


    /**
     * This run mirrors the same list again, with _Settings as the final segment, from E04700 to
     * E05505.
     */
    object HomeSettings: FireBaseEvent("E04700_Home_Settings")
    object AssetBalancesSettings : FireBaseEvent("E04701_AssetBalances_Settings")
    object AssetBalancesDetailSettings : FireBaseEvent("E04702_AssetBalancesDetail_Settings")
    object BankDetailSettings : FireBaseEvent("E04800_BankDetail_Settings")
    object CreditCardDetailSettings : FireBaseEvent("E04900_CreditCardDetail_Settings")
    object DigitalMoneySettings : FireBaseEvent("E05000_DigitalMoney_Settings")
    object SecuritiesCashSettings : FireBaseEvent("E05100_SecuritiesCash_Settings")
    object SecuritiesPositionSettings : FireBaseEvent("E05200_SecuritiesPosition_Settings")
    object PointSettings : FireBaseEvent("E05300_Point_Settings")
    object TransactionDetailSettings : FireBaseEvent("E05400_TransactionDetail_Settings")
    object CategoryDetailSettings : FireBaseEvent("E05500_CategoryDetail_Settings")

    object ManualAccountEntrySettings : FireBaseEvent("E05501_ManualAcctEntry_Settings")
    object ManualAccountChangeSettings : FireBaseEvent("E05502_ManualAcctChange_Settings")
    object ManualAccountDetailSettings : FireBaseEvent("E05503_ManualAcctDetail_Settings")
    object ManualTransactionEntrySettings : FireBaseEvent("E05504_ManualTranEntry_Settings")
    object ManualTransactionChangeSettings : FireBaseEvent("E05505_ManualTranChange_Settings")

    /**
     * These strings pair PFM, MonthlySpending, MonthByCategory and YearlyPFM segments with Year,
     * Month or YrlySpending. The digits are not in strict order, as YearlyPFMYrlySpending sends
     * E05604 between E05703 and E05705.
     */
    object PFMMonthlySpending : FireBaseEvent("E05600_PFM_MonthlySpending")
    object PFMMonthByCategory : FireBaseEvent("E05700_PFM_MonthByCategory")
    object PFMYear : FireBaseEvent("E05701_PFM_Year")
    object MonthlySpendingYear : FireBaseEvent("E05702_MonthlySpending_Year")
    object MonthByCategoryYear : FireBaseEvent("E05703_MonthByCategory_Year")
    object YearlyPFMYrlySpending : FireBaseEvent("E05604_YearlyPFM_YrlySpending")
    object YearlyPFMYearByCategory : FireBaseEvent("E05705_YearlyPFM_YearByCategory")
    object YearlyPFMMonth : FireBaseEvent("E05706_YearlyPFM_Month")
    object YearlySpendingMonth : FireBaseEvent("E05707_YearlySpending_Month")
    object YearByCategoryMonth : FireBaseEvent("E05708_YearByCategory_Month")
    /**
     * From here the PFM-side screens send strings ending in Home, Notifications or Settings, five
     * objects per ending, from E05800 to E07200.
     */
    object PFMHome: FireBaseEvent("E05800_PFM_Home")
    object MonthlySpendingHome: FireBaseEvent("E05900_MonthlySpending_Home")
    object MonthByCategoryHome: FireBaseEvent("E06000_MonthByCategory_Home")
    object TransactionDetailHome : FireBaseEvent("E06100_TransactionDetail_Home")
    object CategoryDetailHome : FireBaseEvent("E06200_CategoryDetail_Home")
    object PFMNotifications: FireBaseEvent("E06300_PFM_Notifications")
    object MonthlySpendingNotifications : FireBaseEvent("E06400_MonthlySpending_Notifications")
    object MonthByCategoryNotifications: FireBaseEvent("E06500_MonthByCategory_Notifications")
    /**
     * TransactionDetailNotifications above sends E04500_TransactionDetail_Notifications, and this
     * object sends E06600 with the same two segments. The 06600 suffix is what keeps the two
     * Kotlin identifiers distinct, since nested objects in one class need unique names.
     */
    object TransactionDetailNotifications06600  : FireBaseEvent("E06600_TransactionDetail_Notifications")
    object CategoryDetailNotifications06700  : FireBaseEvent("E06700_CategoryDetail_Notifications")
    object PFMSettings: FireBaseEvent("E06800_PFM_Settings")
    object MonthlySpendingSettings : FireBaseEvent("E06900_MonthlySpending_Settings")
    object MonthByCategorySettings  : FireBaseEvent("E07000_MonthByCategory_Settings")
    /**
     * The 07100 and 07200 suffixes keep these names apart from TransactionDetailSettings (E05400)
     * and CategoryDetailSettings (E05500), whose strings end in the same segments.
     */
    object TransactionDetailSettings07100  : FireBaseEvent("E07100_TransactionDetail_Settings")
    object CategoryDetailSettings07200 : FireBaseEvent("E07200_CategoryDetail_Settings")

    object NotificationsHome: FireBaseEvent("E07300_Notifications_Home")
    object NotificationsPFM: FireBaseEvent("E07400_Notifications_PFM")
    object NotificationsSettings: FireBaseEvent("E07500_Notifications_Settings")
    /**
     * The Tap-prefixed Settings objects each send a string with Settings as the second segment,
     * from E08100 to E09200, in steps of 100.
     */
    object TapSettingsMailChange: FireBaseEvent("E08100_Settings_MailChange")
    object TapSettingsPWChange: FireBaseEvent("E08200_Settings_PWChange")
    object TapSettingsMTAccount: FireBaseEvent("E08300_Settings_MTAccount")
    object TapSettingsPINChange: FireBaseEvent("E08400_Settings_PINChange")
    object TapSettingsBioAuth: FireBaseEvent("E08500_Settings_BioAuth")
    object TapSettingsNotificationSettings: FireBaseEvent("E08600_Settings_NotificationSettings")
    object TapSettingsAddFinancial: FireBaseEvent("E08700_Settings_AddFinancial")
    object TapSettingsApplicationSettings: FireBaseEvent("E08800_Settings_ApplicationSettings")
    object TapSettingsQuestions: FireBaseEvent("E08900_Settings_Questions")
    object TapSettingsChatBot: FireBaseEvent("E09000_Settings_Chatbot")
    object TapSettingsTOS: FireBaseEvent("E09100_Settings_TOS")
    object TapSettingsDelete: FireBaseEvent("E09200_Settings_Delete")
    /**
     * The remaining eighteen objects pair six second segments, MailChange, PWChange, PINChange,
     * NotificationSettings, ApplicationSettings and TOS, with Home, PFM or Notification. The last
     * run uses the singular Notification, so a match on the plural Notifications used earlier does
     * not catch E10500 through E11000.
     */
    object MailChangeHome: FireBaseEvent("E09300_MailChange_Home")
    object PWChangeHome: FireBaseEvent("E09400_PWChange_Home")
    object PINChangeHome: FireBaseEvent("E09500_PINChange_Home")
    object NotificationSettingsHome: FireBaseEvent("E09600_NotificationSettings_Home")
    object ApplicationSettingsHome: FireBaseEvent("E09700_ApplicationSettings_Home")
    object TOSHome: FireBaseEvent("E09800_TOS_Home")
    object MailChangePFM: FireBaseEvent("E09900_MailChange_PFM")
    object PWChangePFM: FireBaseEvent("E10000_PWChange_PFM")
    object PINChangePFM: FireBaseEvent("E10100_PINChange_PFM")
    object NotificationSettingsPFM: FireBaseEvent("E10200_NotificationSettings_PFM")
    object ApplicationSettingsPFM: FireBaseEvent("E10300_ApplicationSettings_PFM")
    object TOSPFM: FireBaseEvent("E10400_TOS_PFM")
    object MailChangeNotification: FireBaseEvent("E10500_MailChange_Notification")
    object PWChangeNotification: FireBaseEvent("E10600_PWChange_Notification")
    object PINChangeNotification: FireBaseEvent("E10700_PINChange_Notification")
    object NotificationSettingsNotification: FireBaseEvent("E10800_NotificationSettings_Notification")
    object ApplicationSettingsNotification: FireBaseEvent("E10900_ApplicationSettings_Notification")
    object TOSNotification: FireBaseEvent("E11000_TOS_Notification")

}
