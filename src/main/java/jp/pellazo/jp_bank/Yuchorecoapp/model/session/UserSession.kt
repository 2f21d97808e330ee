package jp.pellazo.jp_bank.Yuchorecoapp.model.session

/**
 * Class for holding various states depend on the user's login
 *
 * @param pinCode [PinCode]
 * @param isAuthenticated true if user has authenticated
 * @param hasToken true if an authentication token exists
 * @param isNotification true if notification flag is on, false otherwise
 * @param hasNotificationSign true if notification icon is shown on screen
 * @param isBiometric true if user has activated biometric authentication
 * @param isAddHomeLoan true if the home loan is added
 * @param hasUid true if uid exist
 * @param hasTransaction true if user has inputted his/her transactions
 * @param aggregationStartDay to start day of the aggregations
 * @param howToChangeStartDate how to change the start date
 * @param remoteConfigMessageId the id of the latest remote config message
 * @param wipScreen the screen who was interrupted by work in progress
 */
data class UserSession(
    val pinCode: PinCode = PinCode.Empty,
    val isAuthenticated: Boolean = false,
    val hasToken: Boolean = false,
    val isNotification: Boolean = false,
    val hasNotificationSign: Boolean = false,
    val isBiometric: Boolean = false,
    val isAddHomeLoan: Boolean = true,
    val hasUid: Boolean = false,
    val hasTransaction: Boolean = false,
    val aggregationStartDay: Int = 1,
    val howToChangeStartDate: HowToChangeStartDate = HowToChangeStartDate.NO_CHANGE,
    val remoteConfigMessageId: String = "",
    val wipScreen: WipScreen = WipScreen.NONE
)
