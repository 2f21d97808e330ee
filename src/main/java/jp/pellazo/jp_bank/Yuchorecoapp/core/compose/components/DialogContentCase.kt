/*
 * Lists dialogs as enum entries, each holding Android string resource IDs for its title, body
 * text, dismiss button and confirm button. An entry names only the parts that differ from the
 * constructor defaults, so a shared title and confirm label fill in the rest, and an unset text or
 * dismiss stays 0. A renderer must treat 0 as an absent part, because valid resource IDs are never
 * 0.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

/**
 * Title and confirm default to shared onBoarding strings, and text and dismiss default to 0. For
 * example, InvalidSameEMailPassword sets only text, so it keeps the default title and confirm and
 * has dismiss 0.
 */
enum class DialogContentCase(
    val title: Int = R.string.onBoarding_34__0_1_5_1__1_label,
    val text: Int = 0,
    val dismiss: Int = 0,
    val confirm: Int = R.string.onBoarding_36__0_1_5_1__3_button,
) {
    InvalidSameEMailPassword(
        text = R.string.onBoarding_35__0_1_5_1__2_label
    ),
    /**
     * No text is given, so text stays 0 and this dialog carries a title and two button labels
     * only. The same holds for LogOut and DeleteAccount.
     */
    EscapeSendMail(
        title = R.string.onBoarding_45__0_1_7_0__9_label,
        dismiss = R.string.onBoarding_46__0_1_7_0__10_button,
        confirm = R.string.onBoarding_47__0_1_7_0__11_button
    ),
    /**
     * Sets dismiss but not confirm, so the default confirm label is paired with this entry's own
     * dismiss label.
     */
    AppOpen(
        title = R.string.onBoarding_64__0_2_0_1_10_6__1_label,
        text = R.string.onBoarding_65__0_2_0_1_10_6__2_label,
        dismiss = R.string.onBoarding_66__0_2_0_1_10_6__3_button
    ),
    /**
     * Sets only title and text, so dismiss stays 0 and confirm falls back to the default label.
     */
    LoggedOutByPassCodeMisTake(
        title = R.string.onBoarding_73__0_2_8_2__4_label,
        text = R.string.onBoarding_74__0_2_8_2__5_label
    ),

    /**
     * Body-only entries such as this one keep the shared default title and differ from each other
     * only in their text.
     */
    GenericError(
        text = R.string.common_356___10_1__2002_label
    ),
    /**
     * Like the later completion entries, this one overrides title and text and keeps only the
     * default confirm label.
     */
    PasswordRecoveryComplete(
        title = R.string.onBoarding_94__0_3_5_10_1__1_label,
        text = R.string.onBoarding_95__0_3_5_10_1__2_label
    ),
    PassWordError(
        text = R.string.onBoarding_98__0_3_5_10_1__2_label
    ),
    AccountDeleteComplete(
        title = R.string.onBoarding_100__0_1_0_10_1__1_label,
        text = R.string.onBoarding_101__0_1_0_10_1__2_label
    ),
    /**
     * Overrides all four parts, so every label is specific to this case.
     */
    TransactionEdit(
        title = R.string.home_152__1_1_3__1_message,
        text = R.string.home_153__1_1_3__2_message,
        dismiss = R.string.home_154__1_1_3__3_button,
        confirm = R.string.home_155__1_1_3__4_button
    ),
    /**
     * Like AppOpen, this entry replaces dismiss but inherits the default confirm label.
     */
    InfoNewsSystem(
        title = R.string.notification_179__3_0_0_1_10_6__1_message,
        text = R.string.notification_180__3_0_0_1_10_6__2_message,
        dismiss = R.string.notification_181__3_0_0_1_10_6__3_button
    ),
    NotificationDeleteAll(
        title = R.string.notification_193__3_1_0_0_10_6__1_message,
        text = R.string.notification_194__3_1_0_0_10_6__2_message,
        dismiss = R.string.notification_195__3_1_0_0_10_6__3_button,
        confirm = R.string.notification_196__3_1_0_0_10_6__4_button
    ),

    LogOut(
        title = R.string.settings_215__4_0_1_10_6__1_label,
        dismiss = R.string.settings_216__4_0_1_10_6__2_button,
        confirm = R.string.settings_217__4_0_1_10_6__3_button
    ),
    DeleteAccount(
        title = R.string.settings_223__4_0_2_0_10_6__1_label,
        dismiss = R.string.settings_224__4_0_2_0_10_6__2_button,
        confirm = R.string.settings_225__4_0_2_0_10_6__3_button
    ),
    MailAddressChangeComplete(
        title = R.string.settings_247__4_1_2_1__1_label,
        text = R.string.settings_248__4_1_2_1__2_label
    ),
    PasswordChangeComplete(
        title = R.string.settings_263__4_2_1_10_1__1_label,
        text = R.string.settings_264__4_2_1_10_1__2_label
    ),
    PasscodeChangeComplete(
        title = R.string.settings_278__4_3_1_1_10_1__1_label,
        text = R.string.settings_279__4_3_1_1_10_1__2_label
    ),

    /**
     * Sets both title and text. The common entries after it that set only text, from
     * RegisteredMailAddress through ProcessingError, reuse the default title and confirm.
     */
    ForceLogOut(
        title = R.string.common_298___10_1__101_label,
        text = R.string.common_299___10_1__102_label
    ),
    RegisteredMailAddress(
        text = R.string.common_341___10_1__1502_label
    ),
    LoginFailed(
        text = R.string.common_308___10_1__402_label
    ),
    NoMoreAttempts(
        text = R.string.common_311___10_1__502_label
    ),
    NoMoreAttemptsMail(
        text = R.string.common_320___10_1__802_label
    ),
    Invalid2FaCode(
        text = R.string.common_317___10_1__702_label
    ),
    TimeExpiration(
        text = R.string.common_323___10_1__902_label
    ),
    ProcessingError(
        text = R.string.common_326___10_1__1002_label
    ),
    /**
     * Sets its own title as well as text, unlike the text-only errors around it.
     */
    ServerBusy(
        title = R.string.common_352___10_1__1901_label,
        text = R.string.common_353___10_1__1902_label
    ),
    /**
     * Uses the same onBoarding_379 prefix as ProhibitedDomainsFetchError but a different resource
     * name, so the two IDs differ.
     */
    InvalidDomain(
        text = R.string.onBoarding_379__0_1_5_1__2_label
    ),
    TooLongInput(
        text = R.string.common_387___10_1__2702_label
    ),
    AppOpenSystem(
        title = R.string.settings_395__4_0_0__1_label,
        text = R.string.settings_396__4_0_0__2_label
    ),
    ChromeDisabled(
        text = R.string.common_398___10_1__2801_label
    ),
    InfoNews(
        title = R.string.notification_400___10_1__4_label,
        text = R.string.notification_401___10_1__5_label,
        dismiss = R.string.notification_402___10_1__6_button,
        confirm = R.string.notification_403___10_1__7_button
    ),
    InternalServerError(
        text = R.string.home_407__1_1_3_0__2_message,
    ),
    /**
     * Sets confirm but no dismiss, so dismiss stays 0 and only a confirm label is provided.
     */
    ForceUpdate(
        title = R.string.common_458___10_1__3101_label,
        text = R.string.common_459___10_1__3102_label,
        confirm = R.string.common_460___10_1__3103_button
    ),
    /**
     * Confirm takes the 3203 resource and dismiss the 3204 one, the reverse of their listing
     * order, so the numbering does not follow the button role.
     */
    OptionalUpdate(
        title = R.string.common_461___10_1__3201_label,
        text = R.string.common_462___10_1__3202_label,
        dismiss = R.string.common_464___10_1__3204_button,
        confirm = R.string.common_463___10_1__3203_button
    ),
    /**
     * The delete and repeat entries from here through ConfirmToCancelManual each override all four
     * parts.
     */
    DeleteManualTransaction(
        title = R.string.common_465___10_1__3301_label,
        text = R.string.common_466___10_1__3302_label,
        dismiss = R.string.common_467___10_1__3303_button,
        confirm = R.string.common_468___10_1__3304_button
    ),
    DeleteManualAccount(
        title = R.string.home_499__1_1_5_1_10_6_5_label,
        text = R.string.home_500__1_1_5_1_10_6_6_label,
        dismiss = R.string.home_501__1_1_5_1_10_6_7_button,
        confirm = R.string.home_502__1_1_5_1_10_6_8_button
    ),
    TurnOnRepeat(
        title = R.string.common_469___10_1__3401_label,
        text = R.string.common_470___10_1__3402_label,
        dismiss = R.string.common_471___10_1__3403_button,
        confirm = R.string.common_472___10_1__3404_button
    ),
    TurnOffRepeat(
        title = R.string.common_473___10_1__3501_label,
        text = R.string.common_474___10_1__3502_label,
        dismiss = R.string.common_475___10_1__3503_button,
        confirm = R.string.common_476___10_1__3504_button
    ),
    ConfirmToCancelManual(
        title = R.string.home_495__1_1_5_1_10_6_1_label,
        text = R.string.home_496__1_1_5_1_10_6_2_label,
        dismiss = R.string.home_497__1_1_5_1_10_6_3_button,
        confirm = R.string.home_498__1_1_5_1_10_6_4_button,
    ),

    /**
     * Supplies its own title, text and confirm label but no dismiss, so dismiss stays 0 while the
     * title still differs from the shared default.
     */
    ProhibitedDomainsFetchError(
        title = R.string.onBoarding_379__0_1_5_1_4_label,
        text = R.string.onBoarding_379__0_1_5_1_5_label,
        confirm = R.string.onBoarding_380__0_1_5_1__3_button
    )

}
