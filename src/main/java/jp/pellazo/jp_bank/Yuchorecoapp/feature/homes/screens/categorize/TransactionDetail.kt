/*
 * Shows one transaction in an editable form and saves a new description and category through
 * TransactionDetailsViewModel. TransactionDetailScreen finds the summary for the transactionId
 * argument and its account. It merges in edits held in SessionViewModel (entity key and
 * description) and keeps local flags in step with them. Those flags enable the update button and
 * make leaving ask for confirmation while edits are unsaved. A click on update only raises a flag.
 * A later recomposition checks the text length and calls changeCategory. The view model's
 * isChanged flag then resyncs data, clears the session edits and navigates up. The helper
 * composables draw the summary card, the name field, the category row and the button.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.maskAccountNumber
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackAlertBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.CategoryIcon
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CategoryItemCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.findSummary

/**
 * Works as a small state machine driven by recomposition. Most steps are plain `if` blocks in the
 * body that run whenever a flag is set. Each block resets its own flag so it acts once. Their
 * order matters: the session merge and seeding come first, then the update, save and clear
 * handling, and drawing comes last.
 */
@ExperimentalMaterial3Api
@Composable
fun TransactionDetailScreen(
    navController: NavController,
    arguments: Bundle?,
    transactionDetailsViewModel: TransactionDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // If there are no arguments or no "transactionId" key, the id is empty. The lookup below then
    // needs a summary with an empty transactionId, or the screen renders nothing.
    val transactionID = arguments?.getString("transactionId").orEmpty()

    // Guards the one-time seeding of userCategory further down. A successful save or a clear sets
    // it back to false so the next composition seeds again.
    var hasUpdated by remember { mutableStateOf(false) }
    // Set by the discard dialog and by TopBackAlertBar. While true, the description sync is
    // skipped and the clear block runs on each composition.
    val (isClear, setIsClear) = remember { mutableStateOf(false) }
    val isReset by sessionViewModel.collectAsState(SessionViewModel.State::isReset)

    // Navigation is deferred to this flag so navigateUp runs in the composition after the save
    // handling. The flag is then reset so it fires once.
    val (navigateBack, setNavigateBack) = remember { mutableStateOf(false) }

    val isChanged by transactionDetailsViewModel.collectAsState(TransactionDetailsViewModel.State::isChanged)

    // Raised by TransactionUpdateButton and read by the update block below, which does the
    // checking and saving.
    val (updateClicked, setChange) = remember { mutableStateOf(false) }

    // Marks unsaved edits. It enables the update button and makes a back press show the discard
    // dialog instead of leaving.
    var (isInserted, setIsInserted) = remember { mutableStateOf(false) }

    val entityKeyFromSession by sessionViewModel.collectAsState(SessionViewModel.State::entityKey)
    val descriptionFromSession by sessionViewModel.collectAsState(SessionViewModel.State::description)

    val categoriesData by transactionDetailsViewModel.collectAsState(TransactionDetailsViewModel.State::categoriesData)
    val accountFinancialData by transactionDetailsViewModel.collectAsState(TransactionDetailsViewModel.State::accountsFinancialData)
    val financialSummaryList by transactionDetailsViewModel.collectAsState(TransactionDetailsViewModel.State::financialSummaryList)
    val dialogContent by transactionDetailsViewModel.collectAsState(TransactionDetailsViewModel.State::dialogContent)

    // userCategory is the key currently picked. updateCategory is the key shown on the summary
    // card, and it only takes the picked key after a successful save.
    var userCategory by remember { mutableStateOf("") }
    var updateCategory by remember { mutableStateOf("") }

    // With no matching summary or no account for it, the function returns before drawing anything
    // or registering any effects below.
    val findSummary = financialSummaryList.findSummary { it.transactionId == transactionID }
        ?: return
    val account = accountFinancialData?.find { it.id == findSummary.accountId } ?: return

    // A non-empty session description that differs from the stored one wins. For example, stored
    // "A" and session "B" start the field with "B".
    var description = findSummary.description
    if (descriptionFromSession != "" && description != descriptionFromSession) {
        description = descriptionFromSession
        isInserted = true
    }
    // Called on every composition. The DisposableEffect below sets it back to false when the
    // screen leaves composition.
    sessionViewModel.setIsTargetEditScreen(true)
    // Both are remembered from the first composition's description, so later changes to
    // description do not reset the field. updatedText is the baseline the field is compared
    // against.
    val textVal = remember { mutableStateOf(TextFieldValue(description)) }
    val (updatedText, setUpdatedText) = remember { mutableStateOf(description) }

    // Any difference from the baseline copies the text into the session and marks the screen as
    // edited. This is skipped while clearing or while the session reset flag is set; typing in
    // TransactionTextField clears that flag again.
    if (textVal.value.text != updatedText && !isClear && !isReset) {
        sessionViewModel.setDescription(textVal.value.text)
        setIsInserted(true)
        sessionViewModel.setIsChangedEdit(true)
    }

    // Keyed on Unit, so it runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("TransactionDetail")
    }

    DisposableEffect(Unit) {
        onDispose {
            sessionViewModel.setIsTargetEditScreen(false)
        }
    }

    // Empty on the first composition and after a clear, so the card falls back to the stored
    // category key.
    if (updateCategory == "") {
        updateCategory = findSummary.mtEntityKey
    }

    // A non-empty session key means a category was chosen elsewhere. It counts as an edit and is
    // adopted only if categoriesData has an entry with that exact mtEntityKey. With no match,
    // userCategory stays as it was. If it stays empty, the screen stops before drawing.
    if (!hasUpdated) {
        if (entityKeyFromSession.isNotEmpty()) {
            sessionViewModel.setIsChangedEdit(true)
            setIsInserted(true)
            categoriesData?.forEach { category ->
                if (category.mtEntityKey == entityKeyFromSession) {
                    userCategory = category.mtEntityKey
                }
            }
        } else if (userCategory.isEmpty()) {
            userCategory = findSummary.mtEntityKey
        }
        hasUpdated = true
    }

    // Runs navigateUp directly in composition, then clears the flag so the next recomposition does
    // not navigate again.
    if (navigateBack) {
        navController.navigateUp()
        setNavigateBack(false)
    }

    // Text longer than 250 characters shows the TooLongInput dialog. The flag stays set until that
    // dialog is dismissed, so 250 characters save and 251 do not.
    if (updateClicked) {
        if (textVal.value.text.length > 250) {
            AppAlertDialog(
                onDismiss = { setChange(false) },
                content = DialogContentCase.TooLongInput
            )
        } else {
            // The flag is cleared before calling changeCategory so one click sends one request.
            setChange(false)
            transactionDetailsViewModel.changeCategory(userCategory, textVal.value.text, transactionID)
        }
    }

    // The view model sets isChanged after a save. Resetting it first keeps this block from
    // repeating.
    if (isChanged) {
        sessionViewModel.setIsChangedEdit(false)
        setIsInserted(false)
        transactionDetailsViewModel.setChanged(false)
        transactionDetailsViewModel.syncTransactionsData()

        // Session edits are dropped and the baseline moves to the saved text. This stops the sync
        // block from marking the saved values as edits again. The card adopts the saved category
        // before navigating back.
        sessionViewModel.setEntityKey("")
        sessionViewModel.setDescription("")
        hasUpdated = false
        updateCategory = userCategory
        setUpdatedText(textVal.value.text)
        setNavigateBack(true)
    }

    // Discards every pending edit. With userCategory emptied, the screen returns early below, and
    // seeding repeats because hasUpdated is false.
    if (isClear) {
        hasUpdated = false
        sessionViewModel.setEntityKey("")
        sessionViewModel.setDescription("")
        updateCategory = ""
        userCategory = ""
        sessionViewModel.setIsChangedEdit(false)
    }

    /** Show dialog based on dialogContent
            Button click Dismiss and clearDialogContent
     */
    dialogContent?.let { content ->
        AppAlertDialog(
            onDismiss = {
                transactionDetailsViewModel.clearDialogContent()
            },
            content = content
        )
    }

    // While no category is resolved, nothing below is composed, including the back handler and the
    // scaffold.
    if (userCategory == "") {
        return
    }

    var showAlertDialog by remember { mutableStateOf(false) }
    // With unsaved edits, back opens the discard dialog. Otherwise it leaves the edit screen at
    // once.
    BackHandler(enabled = true) {
        if (isInserted) showAlertDialog =
            true else {
            sessionViewModel.setIsTargetEditScreen(false)
            navController.navigateUp()
        }
    }

    if (showAlertDialog) {
        // Confirming discards: isClear makes the next composition clear the session edits, and the
        // screen navigates up.
        AppAlertDialog(
            onConfirm = {
                setIsClear(true)
                navController.navigateUp()
                showAlertDialog = false
                sessionViewModel.setIsTargetEditScreen(false)
                sessionViewModel.setIsChangedEdit(false)
            },
            onDismiss = {
                showAlertDialog = false
            },
            content = DialogContentCase.TransactionEdit
        )
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
            TopBackAlertBar(navController, setIsClear, isInserted) {
                sessionViewModel.setIsChangedEdit(false)
            }
        },
        bottomBar = {
            Box( modifier = Modifier
                .fillMaxWidth()
                .background(tlv_colors_white)
                .border(1.dp, tlv_colors_secondary_20,
                    shape = RoundedCornerShape(20.dp, 20.dp)
                )
                .padding(vertical = 12.dp),contentAlignment = Alignment.Center){
                // Enabled only while isInserted is true, so an untouched form cannot be submitted.
                TransactionUpdateButton(isInserted, setChange)
            }
        },
        containerColor = tlv_colors_white,
    ) { padding ->
        Column (
            Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(padding)
            .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The card shows the last saved category (updateCategory). The row below shows the
            // current pick (userCategory).
            TransactionInfo(financialSummary = findSummary, account = account, entityKey = updateCategory)
            TransactionTextField(textVal, sessionViewModel)
            val categoryIconClass = getCategoryIconClass(userCategory)
            // An unknown key gives an empty title and resource 0, which TransactionCategory treats
            // as no icon.
            TransactionCategory(categoryIconClass?.title?:"", categoryIconClass?.resourceID?:0, navController = navController)
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}

/**
 * Draws the date as year, month and day with Japanese unit suffixes, and the amount formatted in
 * the account's currency. It also shows the institution and account name, and the category icon
 * for entityKey.
 */
@Composable
fun TransactionInfo(financialSummary: FinancialSummary, account: Account, entityKey: String) {
    val financialDate = financialSummary.date

    // A Bank account gets a masked number, a CreditCard account gets the raw number, and any other
    // type or a null number stays empty. When empty, the account line shows the name without the
    // separator.
    var accNo: String? = ""
    if(account.institutionAccountNumber != null){
        if(account.typeGroup == AccountTypeGroup.Bank) accNo = maskAccountNumber(account.institutionAccountNumber)
        else if(account.typeGroup == AccountTypeGroup.CreditCard) accNo = account.institutionAccountNumber
    }

    Spacer(Modifier.height(8.dp))
    CustomCard(
        contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 18.dp),
        content = {
            Text(
                text = "${financialDate.year}年${financialDate.monthValue}月${financialDate.dayOfMonth}日",
                fontSize = 14.sp,
                color = tlv_colors_secondary_80
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = financialSummary.amount.toStringMoney(account.currency),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                color = tlv_colors_secondary_110
            )

            Spacer(Modifier.height(56.dp))
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ){
                // Weight 1 gives the text column all the width left over, keeping the icon at the
                // right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = account.institutionName,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = tlv_colors_secondary_110
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = if(accNo!!.isNotEmpty()) "${account.institutionAccountName}｜$accNo" else account.institutionAccountName,
                        fontSize = 14.sp,
                        color = tlv_colors_secondary_110
                    )
                }
                Spacer(Modifier.width(16.dp))
                // The icon is drawn only when the key maps to a CategoryIcon.
                val img: CategoryIcon? = getCategoryIconClass(entityKey)
                if (img != null) Icon(
                    painter = painterResource(id = img.resourceID),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .size(32.dp),
                    tint = tlv_colors_primary_100
                )
            }
        })
    Spacer(Modifier.height(32.dp))
}

/**
 * Writes each edit into the MutableState owned by the screen, which compares it with its baseline
 * on recomposition. Each edit also clears the session reset flag so that comparison resumes. Done
 * only hides the keyboard.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun TransactionTextField(textVal: MutableState<TextFieldValue>, sessionViewModel: SessionViewModel){
    val keyboardController = LocalSoftwareKeyboardController.current
    Text(
        text = "取引名",
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        color = tlv_colors_secondary_110
    )
    Spacer(Modifier.height(8.dp))
    // No length limit is set here. The 250-character limit is checked only when update is clicked.
    TextField(
        value = textVal.value,
        onValueChange = {newValue -> textVal.value = newValue; sessionViewModel.setReset(false)},
        modifier = Modifier.fillMaxWidth(),
        colors = TextFieldDefaults.textFieldColors(
            containerColor = tlv_colors_secondary_5,
            focusedIndicatorColor = tlv_colors_secondary_40,
            unfocusedIndicatorColor = tlv_colors_secondary_40
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true,
        maxLines = 1
    )
    Spacer(Modifier.height(24.dp))
}

/**
 * Shows the current category as a clickable row. The value returned by
 * NavigateToCategory(navController) is used as the click handler.
 */
@Composable
fun TransactionCategory(title: String, resourceID: Int, navController: NavController){
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Column {
            Text(
                text = stringResource(id = R.string.home_150__1_1_3_0__4_label),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = tlv_colors_secondary_110
            )
            Spacer(Modifier.height(8.dp))
            CategoryItemCard(backgroundColor = tlv_colors_white,
                content = {
                    Row(
                        modifier = Modifier
                            .safeClickable(onClick = NavigateToCategory(navController))
                            .padding(14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Resource id 0 is the no-icon case passed in by the screen.
                        if (resourceID != 0) Icon(painter = painterResource(resourceID), contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = tlv_colors_primary_100
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = title,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            color = tlv_colors_secondary_110
                        )
                        // A weighted spacer pushes the chevron to the right edge of the row.
                        Spacer(Modifier.weight(1f))
                        Image(painter = painterResource(id = R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.width(22.dp)
                        )
                    }
        })
        }
    }
}

/**
 * The click only raises the caller's flag. Checking and saving happen in TransactionDetailScreen
 * on the next composition.
 */
@Composable
fun TransactionUpdateButton(fgUpdate: Boolean, setChange: (Boolean) -> Unit){
    Button(
        onClick = { setChange(true) },
        modifier = Modifier.width(146.dp),
        enabled = fgUpdate,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = tlv_colors_primary_100,
            disabledContainerColor = tlv_colors_primary_100.copy(alpha = 0.2f)
        )
    ){
        Text(
            text = stringResource(id = R.string.home_150__1_1_5_0__1_button)
        )
    }
}

/**
 * The empty Bundle gives an empty transactionId and the view models come from the default activity
 * lookups. So the preview draws nothing unless a summary with an empty id is found.
 */
@Preview
@ExperimentalMaterial3Api
@Composable
private fun TransactionDetailScreenPreview() {
    TransactionDetailScreen(
        navController = rememberNavController(),
        arguments = Bundle()
    )
}
