/*
 * Registers the home feature's destinations on a NavGraphBuilder and supplies the top bars those
 * screens share. homeNavGraph maps each HomeRoute to a screen composable. It passes the outer
 * parentNavController only to the screens that take it, and forwards the back-stack entry's
 * arguments bundle to the detail screens. Each bar pops or navigates up on the given
 * NavController, or calls a callback, when its caret is pressed; TopBackAlertBar first asks for
 * confirmation through AppAlertDialog when insertedCategory is true. TopBackBarSearch writes the
 * search field's focus into the top-level assetFocus and byMonthFocus states, which live as long
 * as the process and can be read from anywhere.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.rememberNavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomTextField
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TargetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.BankDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.DeleteAccountScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.DigitalDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.DisplaySettingScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressChangeScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualAccountDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualTransactionCreateScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualTransactionDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.NotificationScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.NotificationSetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PasswordChangeSettingsScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PassCodeSetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointsDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecuritiesCashDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecuritiesPositionDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.UnreadSettingScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.VerifyPinCodeSetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByAssetBalanceScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByAssetDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByCategoryDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.CategoryDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.TransactionDetailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.notification_card_content
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.notification_delete_off_button
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.notification_off_button_container

/**
 * Two controllers are kept apart. navController moves between the destinations registered here.
 * parentNavController is handed only to the Top, Bank, Credit, Digital, Cash, Points, Position,
 * Setting, DeleteAccount and PassCodeVerify screens. Each destination lambda receives the
 * back-stack entry as it, and it.arguments is that entry's arguments bundle for the route.
 */
@ExperimentalMaterial3Api
fun NavGraphBuilder.homeNavGraph(
    parentNavController: NavController,
    navController: NavController
) {
    // The top screen receives both controllers but no arguments bundle.
    composable(HomeRoute.Top) {
        HomeMainScreen(
            parentNavController = parentNavController,
            navController = navController
        )
    }
    // The Bank, Credit, Digital, Cash, Points and Position detail screens all take the same three
    // inputs in the same order: outer controller, home controller, then the entry's arguments.
    composable(HomeRoute.Bank) { BankDetailScreen(parentNavController, navController, it.arguments) }
    composable(HomeRoute.Credit) {
        CreditDetailScreen(
            parentNavController,
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.Digital) {
        DigitalDetailScreen(
            parentNavController,
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.Cash) {
        SecuritiesCashDetailScreen(
            parentNavController,
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.Points) {
        PointsDetailScreen(
            parentNavController,
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.Position) {
        SecuritiesPositionDetailScreen(
            parentNavController,
            navController,
            it.arguments
        )
    }
    // The categorize screens receive only the home controller, never parentNavController;
    // ByMonthCategory and Category are the two of them that get no arguments bundle.
    composable(HomeRoute.ByAssetBalance) { ByAssetBalanceScreen(navController, it.arguments) }
    composable(HomeRoute.ByAssetDetail) { ByAssetDetailScreen(navController, it.arguments) }
    composable(HomeRoute.ByMonthCategory) { ByMonthCategoryScreen(navController) }
    composable(HomeRoute.ByMonthDetail) { ByMonthDetailScreen(navController, it.arguments) }
    composable(HomeRoute.ByCategoryDetail) { ByCategoryDetailScreen(navController, it.arguments) }
    composable(HomeRoute.Transaction) { TransactionDetailScreen(navController, it.arguments) }
    composable(HomeRoute.Category) {
        CategoryDetailScreen(
            navController
        )
    }
    // NotificationScreen receives neither a controller nor arguments.
    composable(HomeRoute.Notification) {
        NotificationScreen()
    }
    composable(HomeRoute.NotificationSet) {
        NotificationSetScreen(
            navController
        )
    }
    // Among the routes from Setting through PassCodeVerify, SettingsScreen, DeleteAccountScreen
    // and VerifyPinCodeSetScreen also get parentNavController; the rest get only the home
    // controller.
    composable(HomeRoute.Setting) { SettingsScreen(parentNavController, navController) }
    composable(HomeRoute.PassWord) { PasswordChangeSettingsScreen(navController) }
    composable(HomeRoute.MailAddressChange) {
        MailAddressChangeScreen(
            navController
        )
    }
    composable(HomeRoute.MailAddressConfirm) { MailAddressConfirmScreen(navController) }
    composable(HomeRoute.DeleteAccount) {
        DeleteAccountScreen(
            parentNavController,
            navController
        )
    }
    composable(HomeRoute.PassCode) { PassCodeSetScreen(navController) }
    // Among the routes from Setting through PassCodeVerify, this is the only one that forwards
    // it.arguments.
    composable(HomeRoute.PassCodeVerify) {
        VerifyPinCodeSetScreen(
            parentNavController,
            navController, it.arguments
        )
    }
    composable(HomeRoute.HomeWebViewList) { HomeWebListScreen(navController) }
    composable(HomeRoute.DisplaySetting) {
        DisplaySettingScreen(
            navController
        )
    }
    // The three manual-entry routes forward it.arguments but not parentNavController.
    composable(HomeRoute.ManualAccountDetail) {
        ManualAccountDetailScreen(
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.ManualTransactionDetail) {
        ManualTransactionDetailScreen(
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.ManualTransactionCreate) {
        ManualTransactionCreateScreen(
            navController,
            it.arguments
        )
    }
    composable(HomeRoute.UnreadSetting) { UnreadSettingScreen(navController) }
}

/**
 * Plain back bar: the caret pops the given controller's back stack, and the title is shortened to
 * fit. popBackStack returns false and does nothing when there is nothing to pop, and that result
 * is ignored here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBackBar(title: String = "", navController: NavController) {

    SmallTopAppBar(
        colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = Color.White),
        modifier = Modifier
            .systemBarsPadding(false),
        navigationIcon = {
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                content = {
                    CompatIcon(
                        resId = R.drawable.ic_caret_left,
                        tint = tlv_colors_secondary_110,
                        contentDescription = ""
                    )
                }
            )
        },
        title = {
            var text = title
            if (title.length > 12) {
                // The length check guarantees at least 13 characters, so the substring cannot run
                // past the end. A 20-character title becomes its first 13 characters plus "...",
                // and a title of exactly 13 characters stays whole but still gains "...".
                text = "${title.substring(0, 13)}..."
            }
            Text(
                text = text,
                color = tlv_colors_secondary_110
            )
        },
    )
}

/**
 * 編集画面 トップ共通バー
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBackAlertBar(
    navController: NavController,
    loadIsClear: (Boolean) -> Unit,
    insertedCategory: Boolean,
    onDismiss: () -> Unit
) {
    // 「閉じる」のダイアログ状態
    val (openCancelMessage, loadShowDialog) = remember { mutableStateOf(false) }
    // The dialog needs both the local request flag and insertedCategory. The flag is set only by
    // the caret, and only when insertedCategory is true.
    if (openCancelMessage && insertedCategory) {
        val dcc = DialogContentCase.TransactionEdit
        // Confirming runs loadIsClear(true), leaves via navigateUp, closes the dialog and then
        // calls onDismiss, in that order. Dismissing only resets the flag, so the screen stays as
        // it is and none of the callbacks run.
        AppAlertDialog(
            content = dcc,
            onConfirm = {
                loadIsClear(true)
                navController.navigateUp()
                loadShowDialog(false)
                onDismiss()
            },
            onDismiss = {
                loadShowDialog(false)
            },
        )
    }

    // Same white bar and caret icon as TopBackBar, but the title is always empty.
    SmallTopAppBar(
        colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = Color.White),
        modifier = Modifier
            .systemBarsPadding(false),
        navigationIcon = {
            IconButton(
                onClick = {
                    if (insertedCategory) {
                        // With insertedCategory set, the caret only opens the confirmation dialog,
                        // and leaving happens later in onConfirm through navigateUp. Otherwise it
                        // pops straight away, as TopBackBar does.
                        loadShowDialog(true)
                    } else {
                        navController.popBackStack()
                    }
                },
                content = {
                    CompatIcon(
                        resId = R.drawable.ic_caret_left,
                        tint = tlv_colors_secondary_110,
                        contentDescription = ""
                    )
                }
            )
        },
        title = {
            Text(
                text = "",
                color = tlv_colors_secondary_110
            )
        },
    )
}

/**
 * Fixed 106dp white header with a right-aligned delete-all action above a large heading. The click
 * handler is always attached, but deleteAll runs only when hasNotification is true, and the
 * action's colour shows which of the two states applies.
 */
@Composable
fun NotificationListTopBar(deleteAll: () -> Unit, hasNotification: Boolean) {
    // A custom Layout wraps the column, so the header takes its size from the incoming constraints
    // rather than from the column's measured content.
    Layout(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 18.dp,
                        top = 18.dp,
                        end = 20.dp,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both texts come from string resources, so the wording follows the device
                    // locale.
                    val deleteText = stringResource(id = R.string.notification_171__3_0_0_0__1_label)
                    Text(
                        modifier = Modifier.clickable(
                            onClick = {
                                if (hasNotification) {
                                    deleteAll()
                                }
                            }
                        ),
                        text = deleteText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (hasNotification) {
                            // notification_off_button_container marks the action as usable when
                            // there are notifications; notification_delete_off_button is used when
                            // there are none.
                            notification_off_button_container
                        } else {
                            notification_delete_off_button
                        },
                        textAlign = TextAlign.Right
                    )
                }
                // Between the 18dp top padding, this 19.5dp gap and the 5.5dp bottom spacer, the
                // column's spacing is fixed; only the two text heights vary inside the 106dp
                // header.
                Spacer(Modifier.size(19.5.dp))
                val notifications = stringResource(id = R.string.notification_172__3_0_0_0__2_label)
                Text(
                    text = notifications,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = notification_card_content,
                    textAlign = TextAlign.Left
                )
                Spacer(Modifier.size(5.5.dp))
            }
        },
        modifier = Modifier
            .height(106.dp)
            .background(Color.White)
            .fillMaxWidth(),
        measurePolicy = { measurables, constraints ->
            layout(
                height = constraints.maxHeight,
                width = constraints.maxWidth
            ) {
                // Each child is measured with its minimum width and height dropped to zero and
                // placed at the top-left corner. The layout itself reports constraints.maxWidth
                // and maxHeight, which the height and fillMaxWidth modifiers set, so a column
                // shorter than the header is drawn from its top.
                measurables.forEach {
                    it.measure(
                        constraints.copy(minWidth = 0, minHeight = 0)
                    ).placeRelative(0, 0)
                }
            }
        }
    )
}

/**
 * Preview only: rememberNavController gives the bar a controller with no graph, which is enough to
 * render it.
 */
@ExpandWidgetPreviews
@Composable
@ExperimentalMaterial3Api
private fun TopBackBarPreview() {
    TopBackBar(title = "サンプルタイトル", navController = rememberNavController())
}

/**
 * Material (not Material3) TopAppBar with zero elevation. The caller's modifier is applied to the
 * title text and to the empty actions box, not to the bar itself, which always fills the width.
 */
@Composable
fun TopBackBarByMonthOrYearChart(
    title: String = "",
    navController: NavController,
    modifier: Modifier
) {
    // A fillMaxWidth Modifier built here, not the modifier parameter, sizes the bar.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
        elevation = 0.dp,
        title = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The title is centred inside a full-width box and cut by getTitleText with base
                // 12, so it follows the same 13-characters-plus-"..." rule as TopBackBar.
                Text(
                    modifier = modifier.align(Alignment.Center),
                    text = getTitleText(12, text = title),
                    fontSize = 22.sp,
                    color = tlv_colors_secondary_110
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                content = {
                    CompatIcon(
                        resId = R.drawable.ic_caret_left,
                        tint = tlv_colors_secondary_110,
                        contentDescription = ""
                    )
                }
            )
        },
        actions = {
            Box(
                modifier = modifier
                    .width(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
            }
        },
    )
}

/**
 * Returns text unchanged when it has at most base characters; otherwise it returns the first 13
 * characters plus "...". With base 12, a 15-character title yields 13 characters and "...", and a
 * 12-character title is returned as is. The cut length stays 13 whatever base is passed.
 */
fun getTitleText(base: Int, text: String): String {
    return if (text.length > base) {
        "${text.substring(0, 13)}..."
    } else {
        text
    }
}

/** Whether the asset-detail (TargetScreen.DETAIL) or by-month (TargetScreen.CHART) search field has focus. */
val assetFocus = mutableStateOf(false)
/**
 * Both states are module-level, so their values survive across screens and recompositions, and
 * each is written by TopBackBarSearch's onFocusChanged for its own TargetScreen.
 */
val byMonthFocus = mutableStateOf(false)

/**
 * Back bar with a toggleable search field. textVal is owned by the caller and edited in place by
 * CustomTextField and the clear button. loadText receives the current text each time the actions
 * row composes, and it receives an empty string when the field is cleared. Because the row reads
 * textVal, a text change recomposes it and reaches loadText.
 */
@Composable
fun TopBackBarSearch(
    title: String = "",
    navController: NavController,
    textVal: MutableState<TextFieldValue>,
    loadText: (String) -> Unit,
    targetScreen: TargetScreen
) {
    // viewSearch is remembered locally, so the field starts hidden each time the bar enters
    // composition, and its open state is lost when the bar leaves.
    val (viewSearch, setViewSearch) = remember { mutableStateOf(false) }
    TopAppBar(
        backgroundColor = Color.White,
        title = {
            Text(
                text = title
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                content = {
                    CompatIcon(
                        resId = R.drawable.ic_caret_left,
                        tint = tlv_colors_secondary_110,
                        contentDescription = ""
                    )
                }
            )
        },
        actions = {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    loadText(textVal.value.text)
                    if (viewSearch) {
                        // The field is composed only while viewSearch is true. weight(1f, false)
                        // lets it take the remaining row width beside the toggle icon without
                        // being forced to fill that width.
                        CustomTextField(
                            text = textVal,
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = tlv_colors_secondary_80,
                                    shape = RoundedCornerShape(22.dp)
                                )
                                .background(tlv_colors_secondary_5, RoundedCornerShape(22.dp))
                                .height(44.dp)
                                .fillMaxWidth()
                                .weight(1f, false)
                                .onFocusChanged { focusState ->
                                    when (targetScreen) {
                                        // Focus is recorded per screen: DETAIL writes assetFocus,
                                        // CHART writes byMonthFocus, and any other TargetScreen
                                        // value records nothing.
                                        TargetScreen.DETAIL -> assetFocus.value = focusState.isFocused
                                        TargetScreen.CHART -> byMonthFocus.value = focusState.isFocused
                                        else -> null
                                    }
                                },
                            leadingIcon = {
                                CompatVectorIcon(
                                    resId = R.drawable.ic_search,
                                    modifier = Modifier.size(18.dp),
                                    tint = tlv_colors_secondary_40
                                )
                            },
                            trailingIcon = {
                                if (textVal.value.text.isNotEmpty()) {
                                    // The clear button appears only when the text is non-empty. It
                                    // resets the caller's state and calls loadText with an empty
                                    // string at once, instead of waiting for the next composition.
                                    IconButton(
                                        onClick = {
                                            textVal.value = TextFieldValue("")
                                            loadText.invoke("")
                                        },
                                        content = {
                                            CompatVectorIcon(
                                                resId = R.drawable.ic_close,
                                                tint = tlv_colors_secondary_40
                                            )
                                        }
                                    )
                                }
                            },
                            fontSize = 13.sp,
                            placeholderText = stringResource(id = R.string.home_140__1_1_2_0__4_button)
                        )
                    }
                    IconButton(
                        onClick = {
                            if (viewSearch) {
                                // The large search icon toggles the field. Hiding it leaves
                                // textVal unchanged, so the same text reappears when the field is
                                // reopened.
                                setViewSearch(false)
                            } else {
                                setViewSearch(true)
                            }
                        },
                        content = {
                            CompatVectorIcon(
                                resId = R.drawable.ic_search_large,
                                tint = tlv_colors_secondary_110
                            )
                        }
                    )
                }
            )
        },
    )
}

/**
 * Same layout and 12-character title cut as TopBackBar, but the caret calls the caller's onClick
 * instead of touching a NavController, so the caller decides what going back does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBackOnClickBar(title: String = "", onClick: () -> Unit) {
    SmallTopAppBar(
        colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = Color.White),
        modifier = Modifier
            .systemBarsPadding(false),
        title = {
            var text = title
            if (title.length > 12) {
                text = "${title.substring(0, 13)}..."
            }
            Text(
                text = text,
                color = tlv_colors_secondary_110
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onClick,
                content = {
                    CompatIcon(
                        resId = R.drawable.ic_caret_left,
                        tint = tlv_colors_secondary_110,
                        contentDescription = ""
                    )
                }
            )
        }
    )
}
