/*
 * Builds the Compose pieces for searching transaction details: a rounded search field, filtered
 * and sorted result lists, a list for manual accounts, and a no-results message. The field reports
 * its current text through loadText, and the search lists take a query string as textVal. The
 * search lists rebuild their filtered list on every composition by case-insensitive substring
 * matching. They sort the matches, total positive and negative amounts, and push header strings
 * out through optional callbacks while composing. When no item matches, SearchResultNone is shown
 * instead.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * モーダルの「明細を検索」ヘッダ部フィールド
 */
@Composable
fun SearchDetailField(textVal: MutableState<TextFieldValue>,loadText: (String) -> Unit,targetScreen: TargetScreen? = null) {
    Row(Modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically){

        // Runs on every recomposition of this Row, not only when the text changes, so the caller
        // receives the current query again each time the field recomposes.
        loadText(textVal.value.text)
        CustomTextField(
            textVal,
            Modifier
                .border(1.dp, tlv_colors_secondary_80, RoundedCornerShape(22.dp))
                .background(tlv_colors_secondary_5, RoundedCornerShape(22.dp))
                .height(44.dp)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused){
                        // Only runs when a targetScreen was passed. It fires each time the field
                        // gains focus, so focusing the field twice sends two events.
                        targetScreen?.let { sendDetailSearchEvent(it) }
                    }
                }
                ,
            {
                // The leading slot holds the search icon, inset from the field's rounded left edge
                // like the clear icon on the right.
                Spacer(modifier = Modifier.size(13.5.dp))
                Icon(
                    painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    tint = tlv_colors_secondary_80
                )
            },
            {
                // The clear icon's click handler is the value returned by
                // SearchDetailFieldClear(textVal, loadText), which is evaluated during
                // composition.
                Icon(
                    painterResource(R.drawable.ic_cancel),
                    contentDescription = null,
                    modifier = Modifier
                        .size(17.dp)
                        .clickable(onClick = SearchDetailFieldClear(textVal, loadText)),
                    tint = tlv_colors_secondary_80
                )
                Spacer(modifier = Modifier.size(13.5.dp))
            },
            stringResource(R.string.home_140__1_1_2_0__4_button),
            15.sp
        )
    }
}

/**
 * Maps the screen that hosts the search field to its analytics event; any TargetScreen value not
 * listed here sends nothing.
 */
fun sendDetailSearchEvent(targetScreen: TargetScreen) {
    when(targetScreen){
        TargetScreen.BANK_DETAIL -> {sendAnalytics( FireBaseEvent.TapBankDetailSearch)}
        TargetScreen.CREDIT_DETAIL -> {sendAnalytics(FireBaseEvent.TapCreditCardDetailSearch)}
        TargetScreen.DIGITAL_DETAIL -> {sendAnalytics(FireBaseEvent.TapDigitalMoneySearch)}
        TargetScreen.SECURITIES_CASH_DETAIL -> {sendAnalytics(FireBaseEvent.SecuritiesCashSearch)}
        TargetScreen.POINTS_DETAIL -> {sendAnalytics(FireBaseEvent.PointSearch)}
        TargetScreen.MANUAL_DETAIL -> {sendAnalytics(FireBaseEvent.ManualAccountDetailSearch)}
        else -> {}
    }
}

/**
 * 金融機関明細検索フィルタリスト
 */
@Composable
fun SearchDetailList(textVal: String,
                     headerText: String ,
                     details:List<FinancialSummary>,
                     modifier: Modifier,
                     navController: NavController,
                     currencyCode: String = "JPY",
                     unreadSetting: UnreadSetting,
                     onUnreadClick: (FinancialSummary) -> Unit,
                     setLlistHeaderInPriceValue: ((String) -> Unit)?,
                     setLlistHeaderOutPriceValue: ((String) -> Unit)?,
                     isSmallDevice:Boolean = false){
    // These lists and totals are plain locals, so they start empty and are recomputed from details
    // on every composition.
    val filterText = ArrayList<FinancialSummary>()
    val tmpList = ArrayList<FinancialSummary>()
    val tmpDetailList = ArrayList<FinancialSummary>()
    // The remembered state is overwritten with textVal on each composition, so it always mirrors
    // the parameter.
    val selectText = remember { mutableStateOf("") }
    var hasIncome = false
    var hasOutcome = false
    var incomeTotal = 0.0
    var outcomeTotal = 0.0
    selectText.value = textVal
    tmpList.clear()
    Column(modifier = modifier){
        // An empty query shows every detail unfiltered.
        if (selectText.value.isEmpty()){
            filterText.addAll(details)
        }else{
            tmpDetailList.clear()
            // Both sides are lowercased with the default locale. Description is checked first and
            // nameJa only if it fails, so an item matching both is still added once. Example:
            // query "atm" matches description "ATM引出" and is kept even if nameJa doesn't contain
            // it.
            details.forEach { item ->
                if (item.description.lowercase(Locale.getDefault()).contains(selectText.value.lowercase(
                        Locale.getDefault()))){
                    tmpDetailList.add(item)
                }
                else if (item.nameJa.lowercase(Locale.getDefault()).contains(selectText.value.lowercase(
                        Locale.getDefault()))){
                    tmpDetailList.add(item)
                }
            }
            filterText.clear()
            filterText.addAll(tmpDetailList)
        }

        // Zero amounts count toward neither total. Example: amounts 1000, -300, -200 and 0 give
        // incomeTotal 1000, outcomeTotal -500, and both flags true.
        filterText.forEach { item ->
            if (item.amount > 0) {
                incomeTotal += item.amount
                hasIncome = true
            } else if (item.amount < 0) {
                outcomeTotal += item.amount
                hasOutcome = true
            }
        }

        // With no matches, the header callbacks below are not called at all, so the header values
        // are not updated for an empty result.
        if (filterText.size == 0){
            SearchResultNone()
        }else{
            // Sorts by day of month descending, then by transactionId ascending; month and year
            // are not compared. Example: days 3, 25 and 25 with ids "b" and "a" give day 25 "a",
            // day 25 "b", then day 3.
            val comparator = compareBy<FinancialSummary> { -it.date.dayOfMonth }
                .thenBy { it.transactionId }
            val sortedDetails = filterText.sortedWith(comparator)
            if (sortedDetails.isNotEmpty()){
                // On small devices each row is emitted directly into the Column instead of a
                // LazyColumn, so all rows are composed at once.
                if (isSmallDevice){
                    sortedDetails.forEach { item ->
                        DetailListItem(
                            item,
                            currencyCode,
                            unreadSetting,
                            {onUnreadClick(item)},
                            SearchDetailListOpenTransaction(navController, item)
                        )
                    }
                }else{
                    LazyColumn(
                        content = {
                            items(sortedDetails) { item ->
                                DetailListItem(
                                    item,
                                    currencyCode,
                                    unreadSetting,
                                    { onUnreadClick.invoke(item) },
                                    SearchDetailListOpenTransaction(navController, item),
                                )
                            }
                        }
                    )
                }

                // Each header callback runs during composition and only when the filtered list has
                // an amount of that sign. The outcome total is shown as an absolute value, so -500
                // becomes "支 " followed by 500 formatted for currencyCode.
                if (setLlistHeaderInPriceValue != null && hasIncome){
                    setLlistHeaderInPriceValue("入 ${incomeTotal.absoluteValue.toStringMoney(currencyCode)}")
                }
                if (setLlistHeaderOutPriceValue != null && hasOutcome){
                    setLlistHeaderOutPriceValue("支 ${outcomeTotal.absoluteValue.toStringMoney(currencyCode)}")
                }
            }else{
                SearchResultNone()
            }
        }
    }
}

/**
 * ポイント明細検索フィルタリスト
 */
@Composable
fun SearchPointsDetailList(textVal: String,
                     details:List<FinancialSummary>,
                     modifier: Modifier,
                     unreadSetting: UnreadSetting,
                     onUnreadClick: (FinancialSummary) -> Unit,
                     setLlistHeaderInPriceValue: ((String) -> Unit)?,
                     setLlistHeaderOutPriceValue: ((String) -> Unit)?){
    // Same flow as SearchDetailList, but it matches on mtEntityKey instead of nameJa and always
    // renders through a LazyColumn.
    val filterText = ArrayList<FinancialSummary>()
    val tmpList = ArrayList<FinancialSummary>()
    val tmpDetailList = ArrayList<FinancialSummary>()
    val selectText = remember { mutableStateOf("") }
    var incomeTotal = 0.0
    var outcomeTotal = 0.0
    selectText.value = textVal
    tmpList.clear()
    Column(modifier = modifier){
        if (selectText.value.isEmpty()) {
            filterText.addAll(details)
        }else{
            tmpDetailList.clear()
            // Description is checked before mtEntityKey, and the else-if keeps an item that
            // matches both from being added twice; both strings are lowercased with the default
            // locale.
            details.forEach { item ->
                if (item.description.lowercase(Locale.getDefault()).contains(selectText.value.lowercase(
                        Locale.getDefault()))){
                    tmpDetailList.add(item)
                }
                else if (item.mtEntityKey.lowercase(Locale.getDefault()).contains(selectText.value.lowercase(
                        Locale.getDefault()))){
                    tmpDetailList.add(item)
                }
            }
            filterText.clear()
            filterText.addAll(tmpDetailList)
        }

        // No has-income or has-outcome flags are kept here, so the totals below are reported even
        // when they are zero.
        filterText.forEach { item ->
            if (item.amount > 0) {
                incomeTotal += item.amount
            } else if (item.amount < 0) {
                outcomeTotal += item.amount
            }
        }

        // An empty filtered list shows the no-results message and skips the header callbacks.
        if (filterText.size == 0){
            SearchResultNone()
        }else{
            // Uses the same order as the bank search: day of month descending, then transactionId
            // ascending.
            val comparator = compareBy<FinancialSummary> { -it.date.dayOfMonth }
                .thenBy { it.transactionId }
            val sortedDetails = filterText.sortedWith(comparator)
            if (sortedDetails.isNotEmpty()){
                LazyColumn(
                    content = {
                        items(sortedDetails) { item ->
                            PointsDetailListItem(item,
                                                unreadSetting,
                                                { onUnreadClick.invoke(item) },
                                                )
                        }
                    }
                )
                // Called whenever the callback is non-null. The totals keep their sign and are
                // formatted with a null currency code, so the outcome string receives a negative
                // number such as -500.
                if (setLlistHeaderInPriceValue != null){
                    setLlistHeaderInPriceValue("入 ${incomeTotal.toStringMoney(null)}")
                }
                if (setLlistHeaderOutPriceValue != null){
                    setLlistHeaderOutPriceValue("支 ${outcomeTotal.toStringMoney(null)}")
                }
            }else{
                SearchResultNone()
            }
        }
    }
}

/**
 * 手動金融機関明細リスト
 */
@Composable
fun ManualDetailList(headerText: String,
                     income: Double,
                     outcome: Double,
                     summaries:List<FinancialSummary>,
                     modifier: Modifier = Modifier,
                     currencyCode: String = "JPY",
                     onItemClick: (FinancialSummary) -> Unit){
    // Shows the rows in the order given, with no filtering or sorting. The header gets the
    // caller's income and outcome with a null currency code, while each row gets currencyCode.
    Column(modifier = modifier){
        DetailListHeader(headerText,income,outcome,currencyCode = null)
        if(summaries.isNotEmpty()){
            LazyColumn(
                content = {
                    items(summaries){ item ->
                        ManualDetailListItem(item,
                            currencyCode,
                            onItemClick)
                    }
                }
            )
        }else{
            // An empty summaries list shows the no-results message under the header.
            SearchResultNone()
        }
    }
}

/**
 * Shows the no-results label below a 17dp spacer with 16dp vertical padding. Both search lists use
 * it when nothing matches, and ManualDetailList uses it when there are no summaries.
 */
@Composable
fun SearchResultNone(){
    Row(verticalAlignment = Alignment.Top){
        Column {
            Spacer(modifier = Modifier.size(17.dp))
            Row(verticalAlignment = Alignment.CenterVertically){
                Text(
                    stringResource(R.string.home_392__1_1_2_0__5_label)
                    ,modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
                    , fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
