package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.DialogFlags

@Composable
fun MaintenanceMessageCard(messageList: List<MaintenanceMessage>, ifRead: (String) -> Unit) {
    // One card per message, in list order; an empty list draws nothing.
    for (message in messageList) {
        CustomCard(
            containerColor = tlv_colors_secondary_5,
            border = BorderStroke(0.dp, tlv_colors_secondary_5),
            elevation = 0.dp,
            content = {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = tlv_colors_secondary_110
                    )
                    Spacer(modifier = Modifier.width(11.dp))
                    // A message with a null body still gets its card, icon and button, but no
                    // text, so the button sits right after the spacer.
                    message.body?.let {
                        Text(
                            text = it,
                            modifier = Modifier.weight(1f),
                            color = tlv_colors_secondary_110,
                            fontSize = 13.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    CustomButton(
                        onClick = { maintenanceMessageClick(message, ifRead) },
                        border = BorderStroke(1.dp, tlv_colors_secondary_110),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = tlv_colors_secondary_5,
                            contentColor = tlv_colors_secondary_110,
                        ),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = null,
                                tint = tlv_colors_secondary_110,
                                modifier = Modifier
                                    .size(20.dp)
                                    .semantics {
                                        // Gives screen readers a label for the button, since its
                                        // icon has no content description.
                                        contentDescription = "Click"
                                    }
                            )

                        }

                    )
                }

            }
        )
        // Gap after every card, including the last one.
        Spacer(modifier = Modifier.height(6.dp))
    }
}

// Logs which rate-app dialog conditions were met; both together count as the first one.
private fun sendReviewDialogEventLog(dialogFlags: DialogFlags) {
    // When both flags are set only DisplayHomeRateApp1 is sent, so DisplayHomeRateApp2 is logged
    // only when the points condition holds without the usage overrun.
    if (dialogFlags.monthlyUsageOverrun && dialogFlags.totalPointsAchieved) {
        sendAnalytics(FireBaseEvent.DisplayHomeRateApp1)
    } else {
        // Each condition alone sends its own event; with neither flag set nothing is logged.
        if (dialogFlags.monthlyUsageOverrun) {
            sendAnalytics(FireBaseEvent.DisplayHomeRateApp1)
        }
        if (dialogFlags.totalPointsAchieved) {
            sendAnalytics(FireBaseEvent.DisplayHomeRateApp2)
        }
    }
}

@Composable
fun Footer() {
    // Fixed 48dp blank space at the bottom of the screen.
    Spacer(
        Modifier.height(48.dp)
    )
}
