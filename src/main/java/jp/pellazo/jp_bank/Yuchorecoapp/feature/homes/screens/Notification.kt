/*
 * Builds the notification list screen. NotificationScreen reads the message list, the push and
 * sign flags and any pending dialog from two activity-scoped Mavericks view models, starts
 * loading, and hands plain data and callbacks to NotificationListScreen. That stateless screen
 * shows a banner when notifications are off, a delete-all dialog, and either the day-grouped list
 * or an empty view. LazyColumnScreen sorts messages newest first, groups them by day and renders
 * one CardScreen per message. Each card swipes left to reveal its own delete button. Every delete,
 * single or all, goes back up as a list of ids to deleteNotificationDataFromId.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import java.time.ZoneId
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.NotificationListTopBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getNotificationCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.launchActivitySystems
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Connects view model state to the stateless list screen and turns the banner button into either a
 * stored "enable" or a dialog that leads to the system settings.
 */
@Composable
fun NotificationScreen(
    notificationViewModel: NotificationViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {

    // Needed both to query the system notification permission and to launch the settings screen
    // from the dialog.
    val context = LocalContext.current

    // This stays null until the view model has data. Null is treated as an empty list below, so
    // the child always receives a non-null list.
    val notificationList: List<NotificationMessage>? by notificationViewModel.collectAsState(
        NotificationViewModel.State::notificationsData
    )

    // Push setting kept in the session. It is separate from the system permission checked below,
    // and the banner appears if either one is off.
    val isPushNotificationEnable: Boolean by sessionViewModel.collectAsState(SessionViewModel.State::isPushNotification)
    // When true, storeNotificationForSign is called further down.
    val hasSign: Boolean by sessionViewModel.collectAsState(SessionViewModel.State::hasNotificationSign)

    // DialogContent
    val dialogContent by notificationViewModel.collectAsState(NotificationViewModel.State::dialogContent)

    // A new list is created on each recomposition and filled from the collected state, so it never
    // keeps messages from a previous pass.
    val list = mutableListOf<NotificationMessage>()
    // This is read again on every recomposition through NotificationManagerCompat and reflects
    // whether the system lets this app post notifications.
    val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // 通知データとユーザー情報を取得する
    LaunchedEffect(notificationViewModel) {
        // The effect is keyed on the view model instance, so this runs once per instance rather
        // than on every recomposition. It loads messages, fetches the user, then marks the
        // notification tab as selected.
        notificationViewModel.getNotificationData()
        notificationViewModel.fetchUser()
        sessionViewModel.setSelectedTabId("notification")
    }

    // Keyed on Unit, so the screen name is set once when this composable enters the composition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("Notifications")
    }

    // This call sits in the composition body, so it runs again on every recomposition while
    // hasSign stays true.
    if (hasSign) {
        notificationViewModel.storeNotificationForSign()
    }

    // A null list adds nothing, which leads the child to show the empty view.
    notificationList?.let { list.addAll(it) }

    // The dialog shows whenever the view model holds content. Both callbacks clear that content,
    // and clearing it removes the dialog.
    dialogContent?.let {
        AppAlertDialog(
            onDismiss = {
                notificationViewModel.clearDialogContent()
            },
            onConfirm = {
                when (it) {
                    // InfoNewsSystem is the only case with a confirm action. It stores "enable",
                    // then opens the app details settings so the user can allow notifications.
                    // Other cases just close.
                    DialogContentCase.InfoNewsSystem -> {
                        notificationViewModel.storeNotification("enable")
                        launchActivitySystems(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    }

                    else -> {}
                }
                notificationViewModel.clearDialogContent()
            },
            content = it,
        )
    }

    // Passes the rebuilt non-null list. Single and bulk deletes both go to
    // deleteNotificationDataFromId.
    NotificationListScreen(
        isPushNotificationEnabled = isPushNotificationEnable,
        isNotificationEnabled = isNotificationEnabled,
        notificationList = list,
        delete = { ids ->
            notificationViewModel.deleteNotificationDataFromId(ids)
        },
        onTurnOnNotificationClick = {
            if (isNotificationEnabled) {
                // If the system already allows notifications, the view model only records
                // "enable". Otherwise the InfoNewsSystem dialog is raised, and confirming it opens
                // the settings.
                notificationViewModel.storeNotification("enable")
            } else {
                notificationViewModel.setDialogContent(
                    DialogContentCase.InfoNewsSystem
                )
            }
        },
    )
}

/**
 * Shows the banner, the list or empty view, and the delete-all dialog. The only state it keeps is
 * the dialog flag, and all data changes go through the callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotificationListScreen(
    isPushNotificationEnabled: Boolean,
    isNotificationEnabled: Boolean,
    notificationList: List<NotificationMessage>,
    delete: (List<String>) -> Unit,
    onTurnOnNotificationClick: () -> Unit,
) {

    // Controls the delete-all dialog. The top bar's delete-all click opens it. Confirm and
    // dismiss both close it.
    val (showDialog, loadShowDialog) = remember { mutableStateOf(false) }
    // The value is overwritten during every composition below, so the top bar's flag always
    // matches whether the current list is empty, not only the first list.
    val hasNotification = remember { mutableStateOf(notificationList.isNotEmpty()) }

    // ぜんぶ削除する用のリストIDの値をNotificationMessageから作成する
    val idList = mutableListOf<String>()
    // Messages with a null id are skipped. For example, ids "a", null and "c" produce an idList of
    // ["a", "c"], which delete-all then sends.
    if (notificationList.isNotEmpty()) {
        notificationList.forEach { notification -> notification.id?.let { idList.add(it) } }
        hasNotification.value = true
    } else {
        hasNotification.value = false
    }

    // The top bar's delete-all click only opens the confirmation dialog. The actual delete happens
    // in that dialog's confirm.
    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        containerColor = tlv_colors_white,
        topBar = {
            NotificationListTopBar(
                deleteAll = {
                    loadShowDialog(true)
                },
                hasNotification = hasNotification.value,
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The banner appears if either flag is off. For example, with system permission on
                // but the push flag off, it still shows, and the button then only stores "enable".
                if (!isPushNotificationEnabled || !isNotificationEnabled) {
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, top = 4.dp, bottom = 28.dp)
                            .fillMaxWidth()
                            .background(color = tlv_colors_secondary_5, shape = RoundedCornerShape(16.dp))
                            .padding(horizontal = 14.dp,vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier.width(24.dp),
                            painter = painterResource(id = R.drawable.ic_notification_off),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        // weight(1f, false) lets the message shrink and ellipsize so the button
                        // keeps its room, without stretching short text to fill the row.
                        Text(
                            text = stringResource(R.string.notification_176__3_0_0_1__3_message),
                            modifier = Modifier.weight(1f,false),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Left,
                            overflow = TextOverflow.Ellipsis,
                            color = tlv_colors_secondary_110
                        )

                        Spacer(modifier = Modifier.size(10.dp))

                        // The click is forwarded unchanged. The caller decides between storing
                        // "enable" and showing the settings dialog.
                        Button(
                            onClick = {
                                onTurnOnNotificationClick()
                            },
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = tlv_colors_primary_100,
                                contentColor = tlv_colors_white
                            ),
                            contentPadding = PaddingValues(horizontal = 14.dp,vertical = 6.dp),
                            content = {
                                Text(
                                    text = stringResource(R.string.notification_176__3_0_0_1__4_button),
                                )
                            }
                        )
                    }
                }

                // An empty list shows NonList instead of creating a LazyColumn.
                if (notificationList.isNotEmpty()) {
                    LazyColumnScreen(
                        notificationList = notificationList,
                        delete = delete,
                    )
                } else {
                    NonList()
                }
            }
        }
    }

    // The dialog is drawn after the Scaffold so it appears on top. Confirm sends the idList built
    // in this same composition.
    if (showDialog) {
        AppAlertDialog(
            onDismiss = {
                loadShowDialog(false)
            },
            onConfirm = {
                delete(idList)
                loadShowDialog(false)
            },
            content = DialogContentCase.NotificationDeleteAll,
        )
    }
}

/**
 * Sorts, groups and lists the messages. It also scrolls to the top when the bottom navigation is
 * double-tapped.
 */
@ExperimentalFoundationApi
@Composable
fun LazyColumnScreen(
    notificationList: List<NotificationMessage>,
    delete: (List<String>) -> Unit,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {

    // compareValues(b, a) sorts dates newest first, compared as strings. That matches time order
    // only when all dates share one format. compareValues ranks null lowest, so messages without a
    // date end up last, and the groupBy below then puts them in today's group or a new group at
    // the end.
    val sortedList = notificationList.sortedWith { a, b ->
        compareValues(b.date, a.date)
    }

    // 日付（先頭10文字）ごとにグループ化する。日付がない場合は現在日時を使う
    val mainGroup = sortedList.groupBy { notification ->
        notification.date?.substring(0, 10)
            ?: ZonedDateTime.now(ZoneId.systemDefault()).toString().substring(0, 10)
    }

    // The same state is given to every card so a card can close its swipe while the list scrolls.
    // It is also used for scrolling to the top.
    val listState = rememberLazyListState()

    // Shared by all cards: while this is true, each card snaps back to closed. A card sets it to
    // false after a delete.
    val (isRefresh, loadIsRefresh) = remember { mutableStateOf(false) }

    // A double tap on the bottom navigation changes the effect key below.
    val isBottomNavDoubleTap: Boolean by sessionViewModel.collectAsState(SessionViewModel.State::isBottomNavDoubleTaped)
    // Both flags are reset after scrolling, so the next double tap flips the value again and
    // restarts this effect.
    LaunchedEffect(isBottomNavDoubleTap) {
        if (isBottomNavDoubleTap) {
            // Index 0 is the first day's header, so the list shows from the top.
            listState.scrollToItem(0)
            sessionViewModel.setIsBottomNavDoubleTaped(false)
            sessionViewModel.isDoubleTapped = false
        }
    }

    // This is only empty when the list is empty, which the caller already handles. It is a second
    // guard.
    if (mainGroup.isNotEmpty()) {
        LazyColumn(state = listState) {
            // Each day adds a header item, one item per message, then a 24 dp spacer. The groups
            // keep their newest-first order because groupBy keeps the order in which keys first
            // appear.
            mainGroup.forEach { (groupName, itemList) ->

                item {
                    NotificationGroupHeader(
                        groupName = groupName,
                        itemList = itemList
                    )
                }

                // Items are addressed by position within this day's list.
                items(
                    itemList.size,
                ) { count ->

                    CardScreen(
                        notification = itemList[count],
                        listState = listState,
                        delete = delete,
                        loadIsRefresh = loadIsRefresh,
                        isRefresh = isRefresh
                    )

                }

                item {
                    Spacer(modifier = Modifier.size(24.dp))
                }
            }
        }
    } else {
        NonList()
    }
}

/**
 * One swipeable card. Swiping left uncovers a delete button that greys out the text, waits, closes
 * the card and deletes only this message.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardScreen(
    notification: NotificationMessage,
    listState: LazyListState,
    delete: (List<String>) -> Unit,
    loadIsRefresh: (Boolean) -> Unit,
    isRefresh: Boolean,
) {

    // State 0 means closed and state 1 means open, mapped to offsets by the anchors below.
    val swipeState =
        rememberSwipeableState(
            initialValue = 0
        )
    // Offset 0 maps to state 0 and offset -300 to state 1. The offsets are pixels, not dp, so the
    // reveal width depends on screen density.
    val anchors = mapOf(0f to 0, -300f to 1)
    // Tied to this card's composition. It runs the snap-back calls and the delete sequence.
    val scope = rememberCoroutineScope()
    // The text stays light grey for 250 ms before the card closes and the delete is sent.
    val delayTime = 250L

    // 削除処理中の表示切り替えに使う
    val (isBlur, loadIsBlur) = remember { mutableStateOf(false) }

    // スクロール中またはリフレッシュ時はスワイプ位置を元に戻す
    if (listState.isScrollInProgress || isRefresh) {
        // This is launched from the composition body, so each recomposition during a scroll or
        // refresh starts another snapTo(0). That keeps open cards closed.
        scope.launch {
            swipeState.snapTo(0)
        }
    }

    // The delete column is drawn underneath, and the card is drawn on top and shifted by the swipe
    // offset. Moving the card left uncovers the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {

        // 見える削除ボタンの実装
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(Color.White)
                .padding(end = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {

            // On click the card greys out, waits, closes, clears the refresh flag, sends a
            // one-element id list, then restores normal colours. A null id is sent as an empty
            // string.
            Image(
                modifier = Modifier
                    .clickable {
                        scope.launch {
                            loadIsBlur(true)
                            delay(delayTime)
                            swipeState.snapTo(0)
                            loadIsRefresh(false)
                            delete(listOf(notification.id ?: ""))
                            loadIsBlur(false)
                        }
                    }
                    .width(30.dp)
                    .padding(bottom = 6.dp),
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null
            )

            // Label under the trash icon, in the attention colour.
            Text(
                text = stringResource(R.string.notification_196__3_1_0_0_10_6__4_button),
                fontSize = 14.sp,
                color = tlv_colors_tertiary_attention_100,
            )

        }

        // 横スワイプで削除ボタンを表示するカード
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .fillMaxWidth()
                .wrapContentHeight()
                .swipeable(
                    state = swipeState,
                    anchors = anchors,
                    thresholds = { _, _ -> FractionalThreshold(-0.03f) },
                    orientation = Orientation.Horizontal
                )
        ) {
            // The 20 dp side padding sits inside the swiped box, so the whole padded card moves
            // with the offset.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, tlv_colors_secondary_10)
            ) {

                // There is no end padding here. The text column below adds 10 dp, and the body
                // text runs to the card edge.
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                        .wrapContentHeight()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // May be null for a category with no icon. The title then starts at the
                        // row's edge with only its own 10 dp padding.
                        val categoryIcon = getNotificationCategoryIconClass(
                            notification.category
                        )

                        // The tint comes from the same lookup result, so the icon and colour
                        // always match the category.
                        categoryIcon?.let {
                            Image(
                                modifier = Modifier
                                    .size(28.dp),
                                painter = painterResource(id = categoryIcon.resourceID),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(categoryIcon.color)
                            )
                        }

                        Column(
                            modifier = Modifier.padding(end = 10.dp)
                        ) {
                            // Title and subtitle are only drawn when non-null, and they turn light
                            // grey while isBlur is true during a delete.
                            notification.title?.let {

                                Text(
                                    modifier = Modifier.padding(start = 10.dp),
                                    text = it,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = if (isBlur) Color.LightGray else tlv_colors_secondary_110,
                                )
                            }

                            notification.subtitle?.let {
                                Text(
                                    modifier = Modifier.padding(start = 10.dp),
                                    text = it,
                                    fontSize = 13.sp,
                                    color = if (isBlur) Color.LightGray else tlv_colors_secondary_80,
                                )
                            }
                        }
                    }

                    // A 1 dp line separates the header row from the body.
                    Spacer(
                        modifier = Modifier
                            .border(1.dp, tlv_colors_secondary_10)
                            .fillMaxWidth()
                            .height(1.dp)
                    )

                    // spacer
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                    )

                    // A missing body leaves only the divider and the 10 dp spacer under the
                    // header.
                    notification.body?.let {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = it,
                            fontSize = 13.sp,
                            color = if (isBlur) Color.LightGray else tlv_colors_secondary_110,
                        )
                    }

                }
            }
        }
    }
    Spacer(modifier = Modifier.size(8.dp))

}

/**
 * Empty-state view. fillMaxSize centres it in the space left below the banner, if the banner is
 * shown.
 */
@Composable
fun NonList() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The generic notification icon is tinted with the same grey as the label.
        Image(
            modifier = Modifier.size(48.dp),
            painter = painterResource(id = R.drawable.ic_notification),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tlv_colors_secondary_80)
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Full width with centred text, so long labels wrap centred under the icon.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.notification_173__3_0_0_0__3_label),
            fontSize = 22.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            color = tlv_colors_secondary_80
        )
    }
}

/**
 * Heading of one day's notifications: the day of the group key (yyyy-MM-dd) as yyyy/MM/dd.
 */
@Composable
private fun NotificationGroupHeader(
    groupName: String,
    @Suppress("UNUSED_PARAMETER") itemList: List<NotificationMessage>,
) {
    // Every hyphen is replaced, so a key in yyyy-MM-dd form becomes yyyy/MM/dd. The key is the
    // first ten characters of the date, or of the current time when the date is missing.
    Text(
        text = groupName.replace('-', '/'),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp),
        color = tlv_colors_secondary_80,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold
    )
}
