/*
 * Declares the destinations of a home navigation graph as a sealed hierarchy of singleton objects.
 * Each object gives a base route string through mainRoute and its argument list through
 * navArguments. Routes that take parameters have a nested data class Arg: its create() puts each
 * value into a map keyed by the same ARG_ constants used to declare navArguments, then hands that
 * map to toQuery. Because both sides share one constant, the argument name a caller writes stays
 * equal to the name declared for the destination. Routes typed with Empty declare no arguments at
 * all.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation

import androidx.navigation.NamedNavArgument

/**
 * The type parameter ties each route to the one Arg type it accepts, so code holding
 * HomeRoute.Bank can only build a Bank.Arg for it. Being sealed, its direct subclasses are fixed
 * at compile time, which lets a when over HomeRoute be exhaustive.
 */
sealed class HomeRoute<T : Route.Arg> : Route<T>() {
    companion object {
        /**
         * Prefix for every mainRoute here. Root uses it alone ("Home"), while the rest append an
         * underscore and a suffix, so Bank becomes "Home_Bank". Changing this value renames all of
         * them at once.
         */
        const val PRE_ROUTE = "Home"
    }

    /**
     * The only object whose mainRoute has no suffix; it declares one String argument and one
     * Boolean argument.
     */
    object Root : HomeRoute<Root.Arg>() {
        const val ARG_START_SCREEN = "startScreen"
        const val ARG_FROM_LOGIN = "fromLogin"

        /**
         * Keys come from ARG_START_SCREEN and ARG_FROM_LOGIN, the same constants passed to the nav
         * helpers below. For example, Arg("Bank", true) gives a map of startScreen to "Bank" and
         * fromLogin to true before toQuery runs.
         */
        data class Arg(val startScreen: String, val fromLogin: Boolean) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_START_SCREEN to startScreen,
                    ARG_FROM_LOGIN to fromLogin
                )
            ).toQuery()
        }

        override val mainRoute = PRE_ROUTE

        /**
         * The helper kind mirrors each Arg field: navStringArgument for the String and
         * navBooleanArgument for the Boolean. Keep them in step with the field types whenever
         * either side changes.
         */
        override val navArguments = listOf(
            navStringArgument(ARG_START_SCREEN),
            navBooleanArgument(ARG_FROM_LOGIN)
        )
    }

    /**
     * Takes no arguments, so navArguments is empty and the route is just "Home_Top".
     */
    object Top : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_Top"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    /**
     * Bank, Credit, Digital, Cash and Points share one shape: two String arguments, listId and
     * transactionMonth, with only mainRoute differing. A change to the arguments of one should be
     * checked against the other four.
     */
    object Bank : HomeRoute<Bank.Arg>() {
        const val ARG_LIST_ID = "listId"
        /**
         * Here transactionMonth is a String, unlike ByAssetBalance and ByAssetDetail, where the
         * same key name carries an Int.
         */
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * Each of the five objects defines its own ARG_ constants with identical values. Bank.Arg
         * resolves to Bank's, so the map keys are listId and transactionMonth.
         */
        data class Arg(val listId: String, val transactionMonth: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_LIST_ID to listId,
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Bank"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_LIST_ID),
            navStringArgument(ARG_TRANSACTION_MONTH),
        )
    }

    object Credit : HomeRoute<Credit.Arg>() {
        const val ARG_LIST_ID = "listId"
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * Same two String fields as Bank.Arg; only the enclosing object, and therefore mainRoute,
         * differs.
         */
        data class Arg(val listId: String, val transactionMonth: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_LIST_ID to listId,
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Credit"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_LIST_ID),
            navStringArgument(ARG_TRANSACTION_MONTH),
        )
    }

    object Digital : HomeRoute<Digital.Arg>() {
        const val ARG_LIST_ID = "listId"
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * Identical in shape to Bank.Arg and Credit.Arg, with keys resolved from Digital's own
         * constants.
         */
        data class Arg(val listId: String, val transactionMonth: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_LIST_ID to listId,
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Digital"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_LIST_ID),
            navStringArgument(ARG_TRANSACTION_MONTH),
        )
    }

    object Cash : HomeRoute<Cash.Arg>() {
        const val ARG_LIST_ID = "listId"
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * Identical in shape to the other list routes; the map order is listId, then
         * transactionMonth.
         */
        data class Arg(val listId: String, val transactionMonth: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_LIST_ID to listId,
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Cash"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_LIST_ID),
            navStringArgument(ARG_TRANSACTION_MONTH),
        )
    }

    object Points : HomeRoute<Points.Arg>() {
        const val ARG_LIST_ID = "listId"
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * Last of the five matching list routes; its suffix is Points.
         */
        data class Arg(val listId: String, val transactionMonth: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_LIST_ID to listId,
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Points"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_LIST_ID),
            navStringArgument(ARG_TRANSACTION_MONTH),
        )
    }

    /**
     * Identified by a single String argument, accountId, with no month or list id.
     */
    object Position : HomeRoute<Position.Arg>() {
        const val ARG_ACCOUNT_ID = "accountId"

        data class Arg(val accountId: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_ACCOUNT_ID to accountId
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Position"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_ACCOUNT_ID),
        )
    }

    object ByAssetBalance : HomeRoute<ByAssetBalance.Arg>() {
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * transactionMonth is an Int here, so the map holds a number rather than text.
         * navArguments declares it with navIntegerArgument, which also receives 1 as a second
         * argument.
         */
        data class Arg(val transactionMonth: Int) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        /**
         * The route suffix is AssetBalance, not the object name ByAssetBalance; ByAssetDetail
         * likewise uses AssetDetail.
         */
        override val mainRoute = "${PRE_ROUTE}_AssetBalance"

        override val navArguments: List<NamedNavArgument> = listOf(
            navIntegerArgument(ARG_TRANSACTION_MONTH, 1),
        )
    }

    object ByAssetDetail : HomeRoute<ByAssetDetail.Arg>() {
        const val ARG_ASSET_DISPLAY_TYPE = "assetDisplayType"
        const val ARG_TRANSACTION_MONTH = "transactionMonth"
        const val ARG_IS_ASSET = "isAsset"

        data class Arg(
            val assetDisplayType: String,
            val transactionMonth: Int,
            val isAsset: Boolean
        ) : Route.Arg() {
            /**
             * Three fields of three kinds, each matched by the helper below: String, Int and
             * Boolean. For example, Arg("x", 3, false) yields assetDisplayType to "x",
             * transactionMonth to 3 and isAsset to false.
             */
            override fun create(): String = (
                mapOf(
                    ARG_ASSET_DISPLAY_TYPE to assetDisplayType,
                    ARG_TRANSACTION_MONTH to transactionMonth,
                    ARG_IS_ASSET to isAsset
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_AssetDetail"

        /**
         * Order and kinds follow Arg field by field; the Int month again passes 1 as the helper's
         * second argument.
         */
        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_ASSET_DISPLAY_TYPE),
            navIntegerArgument(ARG_TRANSACTION_MONTH, 1),
            navBooleanArgument(ARG_IS_ASSET),
        )
    }

    object ByMonthCategory : HomeRoute<ByMonthCategory.Arg>() {
        const val ARG_TRANSACTION_MONTH = "transactionMonth"

        /**
         * The month is a String here, unlike the two ByAsset routes, so callers pass text rather
         * than an Int.
         */
        data class Arg(val transactionMonth: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_TRANSACTION_MONTH to transactionMonth
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_ByMonthCategory"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_TRANSACTION_MONTH),
        )
    }

    object ByMonthDetail : HomeRoute<ByMonthDetail.Arg>() {
        const val ARG_TRANSACTION_KEY = "transactionKey"

        /**
         * A single String key; no month is carried alongside it.
         */
        data class Arg(val transactionKey: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_TRANSACTION_KEY to transactionKey
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_ByMonthDetail"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_TRANSACTION_KEY),
        )
    }

    object ByCategoryDetail : HomeRoute<ByCategoryDetail.Arg>() {
        const val ARG_CATEGORY_ID = "categoryId"
        const val ARG_TRANSACTION_KEY = "transactionKey"

        /**
         * Two String arguments; the map places categoryId before transactionKey, the same order as
         * navArguments.
         */
        data class Arg(val categoryId: String, val transactionKey: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_CATEGORY_ID to categoryId,
                    ARG_TRANSACTION_KEY to transactionKey
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_ByCategoryDetail"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_CATEGORY_ID),
            navStringArgument(ARG_TRANSACTION_KEY),
        )
    }

    object Transaction : HomeRoute<Transaction.Arg>() {
        const val ARG_TRANSACTION_ID = "transactionId"

        /**
         * Takes only the transaction's id, as one String argument.
         */
        data class Arg(val transactionId: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_TRANSACTION_ID to transactionId
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_Transaction"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_TRANSACTION_ID),
        )
    }

    /**
     * Category, Notification, NotificationSet and Setting all take no arguments and differ only in
     * their suffix.
     */
    object Category : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_Category"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object Notification : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_Notification"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object NotificationSet : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_NotificationSet"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object Setting : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_Setting"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    /**
     * PassWord through DeleteAccount are argument-less as well; each route is the prefix plus the
     * object's own suffix.
     */
    object PassWord : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_PassWord"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object MailAddressChange : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_MailAddressChange"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object MailAddressConfirm : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_MailAddressConfirm"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object DeleteAccount : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_DeleteAccount"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object PassCode : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_PassCode"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object PassCodeVerify : HomeRoute<PassCodeVerify.Arg>() {
        const val ARG_SCREEN = "screen"

        /**
         * Carries one String, screen, and nothing limits it to particular values.
         */
        data class Arg(val screen: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_SCREEN to screen
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_PassCodeVerify"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_SCREEN),
        )

        /**
         * Fixed string values grouped under PassCodeVerify. Arg.screen is a plain String, so
         * nothing in this file ties screen to these constants.
         */
        const val PASSWORD = "password"
        const val EMAIL = "email"
        const val PASSCODE = "passcode"
    }

    /**
     * The route string repeats the prefix, giving "Home_HomeWebViewList".
     */
    object HomeWebViewList : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_HomeWebViewList"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object MoneyTreeDetails : HomeRoute<MoneyTreeDetails.Arg>() {
        const val ARG_FROM_SETTING = "fromSetting"

        /**
         * A single Boolean flag, declared with navBooleanArgument. Arg(true) gives a map of
         * fromSetting to true.
         */
        data class Arg(val fromSetting: Boolean) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_FROM_SETTING to fromSetting
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_MoneyTreeDetails"

        override val navArguments: List<NamedNavArgument> = listOf(
            navBooleanArgument(ARG_FROM_SETTING),
        )
    }

    object DisplaySetting : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_DisplaySetting"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }

    object ManualAccountDetail : HomeRoute<ManualAccountDetail.Arg>() {
        const val ARG_ACCOUNT_ID = "accountId"

        /**
         * ManualAccountDetail and ManualTransactionDetail take the same single accountId argument
         * and differ only in mainRoute.
         */
        data class Arg(val accountId: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_ACCOUNT_ID to accountId
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_ManualAccountDetail"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_ACCOUNT_ID),
        )
    }

    object ManualTransactionDetail : HomeRoute<ManualTransactionDetail.Arg>() {
        const val ARG_ACCOUNT_ID = "accountId"

        /**
         * Same single accountId as ManualAccountDetail.Arg, but it is built from this object's own
         * ARG_ACCOUNT_ID.
         */
        data class Arg(val accountId: String) : Route.Arg() {
            override fun create(): String = (
                mapOf(
                    ARG_ACCOUNT_ID to accountId
                )
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_ManualTransactionDetail"

        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_ACCOUNT_ID),
        )
    }

    object ManualTransactionCreate : HomeRoute<ManualTransactionCreate.Arg>() {
        const val ARG_TRANSACTION_ID = "transactionId"
        const val ARG_ACCOUNT_ID = "accountId"

        /**
         * accountId is always written; transactionId may be null.
         */
        data class Arg(val transactionId: String?, val accountId: String) : Route.Arg() {
            // transactionId is only added to the query when present
            override fun create(): String = (
                buildMap<String, Any> {
                    // buildMap<String, Any> cannot hold a null value, so a null id is skipped
                    // instead of put. With transactionId null and accountId "a", the map contains
                    // only accountId.
                    transactionId?.let { put(ARG_TRANSACTION_ID, it) }
                    put(ARG_ACCOUNT_ID, accountId)
                }
            ).toQuery()
        }

        override val mainRoute = "${PRE_ROUTE}_ManualTransactionCreate"

        /**
         * Both names are declared here whether or not a given Arg supplied transactionId.
         */
        override val navArguments: List<NamedNavArgument> = listOf(
            navStringArgument(ARG_TRANSACTION_ID),
            navStringArgument(ARG_ACCOUNT_ID)
        )
    }

    /**
     * Argument-less like Top; its route is "Home_UnreadSetting".
     */
    object UnreadSetting : HomeRoute<Empty>() {
        override val mainRoute = "${PRE_ROUTE}_UnreadSetting"
        override val navArguments: List<NamedNavArgument> = emptyList()
    }
}
