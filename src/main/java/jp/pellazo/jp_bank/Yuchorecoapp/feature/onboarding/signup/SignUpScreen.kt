/*
 * Sign-up screen that collects an e-mail address and password, checks them locally on every
 * composition, and shows or hides the sign-up button from those checks plus two consent
 * checkboxes. Tapping the button disables it and asks the activity-scoped SignUpViewModel to load
 * prohibited domains. The resulting prohibitedDomainsState is read back during composition. There
 * a successful list re-checks the fields and the domain and calls signUp, while a failure turns
 * into a dialog through dialogContent. When the view model later reports isFinishedLoggedIn, the
 * screen navigates on. BottomScreen owns the checkbox state and pushes it into the view model
 * through setPolicy, which feeds the button's enabled flags back.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import android.content.pm.PackageManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validateEmail
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validateEmailLength
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validatePassword
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils.EMailTextField
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils.PasswordTextField
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls
import timber.log.Timber

// Whether the password equals the e-mail address or its local part
fun isPassWordEqualEmail(email:String, password:String):Boolean {
    if(email == password){
        return true
    }
    if(email.contains("@") && email.split("@")[0] == password){
        return true
    }
    return false
}

fun isValidDomain(email:String,prohibitedDomains:List<String>?):Boolean{
    var isValid = true
    prohibitedDomains?.forEach {
        if(email.contains(it)){
            isValid = false
        }
    }
    return isValid
}



/**
 * Builds the whole sign-up screen and drives its flow from view-model state read during
 * composition. Several state setters and view-model calls run in the composable body itself, so
 * each recomposition re-applies them.
 */
@ExperimentalMaterial3Api
@Composable
fun SignUpScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
    ) {

    // E-mail and password live only in the view model; the text fields write back through
    // emailChanged/passwordChanged, so these values always reflect the last edit.
    val email by signUpViewModel.collectAsState(SignUpViewModel.State::email)
    val password by signUpViewModel.collectAsState(SignUpViewModel.State::password)
    // Initial values are overwritten on every composition at the setValidEmail/setValidPassword
    // calls below.
    val (isValidEmail, setValidEmail) = remember { mutableStateOf(true) }
    val (isValidPassword, setValidPassword) = remember { mutableStateOf(true) }
    val isValidCount by signUpViewModel.collectAsState(SignUpViewModel.State::isValidCount)
    val isFinishedLoggedIn by signUpViewModel.collectAsState(SignUpViewModel.State::isFinishedLoggedIn)
    val isSendMail by signUpViewModel.collectAsState(SignUpViewModel.State::isSendMail)
    // Seeded from the view model's isSendMail, but reset on every composition to "both fields
    // non-empty". This local value is what BottomScreen receives as isSendMail and hands to
    // setPolicy.
    val (isMail, setMail) = remember{ mutableStateOf(isSendMail) }

    // True while a domain check or sign-up is pending, which blocks the button. It is set on tap
    // and in the SUCCESS branch, and cleared whenever a domain or view-model dialog is shown.
    val (isDisabled, setDisabled) = remember { mutableStateOf(false) }

    val (showDifferentDialog, setShowDifferentDialog) = remember { mutableStateOf(false) }
    val (showProhibitedDomainsDialog, setShowProhibitedDomainsDialog) = remember { mutableStateOf(false) }
    val (showChromeErrorDialog, setShowChromeErrorDialog) = remember { mutableStateOf(false) }

    val prohibitedDomains by signUpViewModel.collectAsState(SignUpViewModel.State::prohibitedDomains)
    val dialogContent by signUpViewModel.collectAsState(SignUpViewModel.State::dialogContent)
    val clearData by signUpViewModel.collectAsState(SignUpViewModel.State::clearData)
    val prohibitedDomainsState by signUpViewModel.collectAsState(SignUpViewModel.State::prohibitedDomainsState)
    val urls  by sessionViewModel.collectAsState(SessionViewModel.State::settingUrls)

    // Keyed on the view model instance, so it runs once per instance. If clearData is already set
    // on entry, the state is reset through onExit before use.
    LaunchedEffect(signUpViewModel) {
        if (clearData) {
            signUpViewModel.onExit()
        }
    }

    // Loads the setting URLs once; BottomScreen uses them for the two document links.
    LaunchedEffect(key1 = Unit) {
        sessionViewModel.fetchSettingUrls()
    }

    // The view model is activity-scoped and outlives this screen, so onExit is called when the
    // screen leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            signUpViewModel.onExit()
        }
    }


    // Recomputed from the current text on every composition, so the field error states follow each
    // keystroke.
    setValidEmail(validateEmail(email) && validateEmailLength(email))
    setValidPassword(validatePassword(password))

    // One-shot flag: it is cleared before navigating so a later recomposition does not navigate a
    // second time.
    if(isFinishedLoggedIn) {
        signUpViewModel.setFinishedLoggedIn(false)
        navController.switch(SwitcherRoute.Arg.sendEmail(false))
    }

    setMail(email.isNotEmpty() && password.isNotEmpty())

    // Shown when the e-mail matched a prohibited domain. Re-enabling the button lets the user edit
    // the address and try again.
    if(showProhibitedDomainsDialog){
        AppAlertDialog(
            onDismiss = {
                setShowProhibitedDomainsDialog(false)
            },
            onConfirm = {
                setShowProhibitedDomainsDialog(false)
            },
            content = DialogContentCase.InvalidDomain
        )
        setDisabled(false)
    }

    if(showChromeErrorDialog){
        ShowChromeErrorDialog(showDialog = showChromeErrorDialog, setShowDialog = setShowChromeErrorDialog)
    }

    // Any dialog the view model requests is shown until dismissed or confirmed, and both paths
    // clear it in the view model.
    dialogContent?.let { dcc ->
        AppAlertDialog(
            onDismiss = {
                signUpViewModel.clearDialogContent()
            },
            onConfirm = {
                signUpViewModel.clearDialogContent()
            },
            content = dcc
        )
        setDisabled(false)
        // Resetting to NONE stops the ERROR branch below from requesting this same dialog again on
        // the next composition.
        if(dcc == DialogContentCase.ProhibitedDomainsFetchError){
            signUpViewModel.setProhibitedDomainsState(SignUpViewModel.ProhibitedDomainsState.NONE)
        }
    }
    // Consumes the result of loadProhibitedDomain. A null or empty list is not accepted as success
    // and is marked ERROR instead.
    when(prohibitedDomainsState){
        SignUpViewModel.ProhibitedDomainsState.SUCCESS -> {
            if(prohibitedDomains.isNullOrEmpty()){
                signUpViewModel.setProhibitedDomainsState(SignUpViewModel.ProhibitedDomainsState.ERROR)
            }else{
                // Validity is re-checked here rather than reusing the flags, because this branch
                // decides whether signUp runs.
                val isValidEmail = validateEmail(email) && validateEmailLength(email)
                setDisabled(true)
                setValidEmail(isValidEmail)
                setValidPassword(validatePassword(password))
                setShowProhibitedDomainsDialog(!isValidDomain(email,prohibitedDomains))
                // signUp runs only when format, length, domain and password all pass; otherwise
                // the button stays disabled until a dialog clears it.
                if(isValidEmail && isValidDomain(email,prohibitedDomains) && validatePassword(password)){
                    signUpViewModel.signUp()
                }
            }
            // Back to NONE so this branch handles each load once instead of on every
            // recomposition.
            signUpViewModel.setProhibitedDomainsState(SignUpViewModel.ProhibitedDomainsState.NONE)
        }
        SignUpViewModel.ProhibitedDomainsState.ERROR -> {
            // A fetch failure becomes a dialog through dialogContent; the dialog block above then
            // moves the state back to NONE.
            signUpViewModel.setDialogContent(DialogContentCase.ProhibitedDomainsFetchError)
        }
        else -> {}
    }

    Timber.d("[JPB_PH1_ST-433] email and password check")
    if(showDifferentDialog) {
        Timber.d("[JPB_PH1_ST-433] email and password check NG")
        // Both dismiss and confirm just hide the dialog through the local flag.
        AppAlertDialog(
            onDismiss = {
                setShowDifferentDialog(false)
            },
            onConfirm = {
                setShowDifferentDialog(false)
            },
            content = DialogContentCase.InvalidSameEMailPassword
        )
    }

    // The consent checkboxes and buttons sit in the bottom bar, so they stay visible while the
    // fields scroll.
    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
            SmallTopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white,
                    navigationIconContentColor = tlv_colors_secondary_110 ,
                    titleContentColor = tlv_colors_secondary_110,
                )
            )
        },
        bottomBar = {
            //ボタン
            BottomScreen(
                onSignUp = {
                    if (email.isNotEmpty() && password.isNotEmpty()) {
                        // Disables the button first so repeated taps cannot start another load.
                        // The result arrives later as prohibitedDomainsState.
                        setDisabled(true)
                        signUpViewModel.loadProhibitedDomain()
                    }
                },
                onSwitchToRegistration = {
                    navController.popBackStack()
                },
                isMail,
                isValidEmail,
                isValidPW = validatePassword(password),
                isValidCount ,
                isDisabled,
                onChromeError = {
                    setShowChromeErrorDialog(true)
                },
                settingUrls = urls,
            )
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {

            // Horizontal and bottom padding for the logo and the two input sections.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_app_icon),
                    contentDescription = "Contact profile picture"

                )

                Spacer(modifier = Modifier.height(40.dp))


                // メール
                Text(
                    text = stringResource(id = R.string.onBoarding_24__0_1_5_0__3_label),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                )

                // isValid lets the field show its error state from the format and length checks.
                EMailTextField(
                    textVal = email,
                    onTextChange = { signUpViewModel.emailChanged(it) },
                    isValid = isValidEmail
                )

                Spacer(modifier = Modifier.height(24.dp))


                // パスワード
                Text(
                    text = stringResource(id = R.string.onBoarding_26__0_1_5_0__5_label),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                )

                // Receives the view model's isValidCount as isConfirmCount alongside the password
                // check.
                PasswordTextField(
                    textVal = password,
                    onTextChange = { signUpViewModel.passwordChanged(it) },
                    isValidPassword = isValidPassword,
                    isConfirmCount = isValidCount
                )

            }

        }
    }

}

/**
 * Shows the two consent rows, the sign-up button and the way back. The checkbox values are local
 * remembered state. On every composition they are written to the view model with setPolicy, and
 * the button reads policy, tos and sendMail back from the view model's state. A change to either
 * box or to the fields therefore reaches the button's enabled flag through the view model.
 */
@Composable
private fun BottomScreen(
    onSignUp: () -> Unit,
    onSwitchToRegistration: () -> Unit,
    isSendMail: Boolean,
    isValidEmail: Boolean,
    isValidPW: Boolean,
    isValidCount: Boolean,
    isDisabled: Boolean,
    onChromeError: () -> Unit,
    signUpViewModel: SignUpViewModel = mavericksActivityViewModel(),
    settingUrls: SettingUrls
) {


    // Values that setPolicy stored, read back as state so the button recomposes when they change.
    val policy by signUpViewModel.collectAsState(SignUpViewModel.State::isPolicy)
    val tos by signUpViewModel.collectAsState(SignUpViewModel.State::isTos)
    val sendMail by signUpViewModel.collectAsState(SignUpViewModel.State::isSendMail)
    val (checkPolicy, setCheckPolicy) = remember { mutableStateOf(false) }
    val (checkTos, setCheckTos) = remember { mutableStateOf(false) }

    // Called in the composable body, so it repeats on each recomposition with the latest checkbox
    // values and the "fields non-empty" flag.
    signUpViewModel.setPolicy(checkTos, checkPolicy, isSendMail)

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .border(
                1.dp,
                tlv_colors_secondary_20,
                RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            )
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)
            .wrapContentHeight()
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // Each row gets its own local flag and setter, so the two boxes toggle independently.
            SignUpCheckBoxField(
                checkText = stringResource(id = R.string.settings_295__4_7_0__3_label),
                url = settingUrls.termsOfService ?: "",
                isCheck = checkPolicy,
                loadIsCheck = setCheckPolicy,
                onChromeError = { onChromeError() }
            )

            Spacer(modifier = Modifier.height(10.dp))

            SignUpCheckBoxField(
                checkText = stringResource(id = R.string.settings_296__4_7_0__4_label),
                url = settingUrls.privacyPolicy ?: "",
                isCheck = checkTos,
                loadIsCheck = setCheckTos,
                onChromeError = { onChromeError() }
            )

            Spacer(modifier = Modifier.height(10.dp))

            Timber.d("isSendMail：$isSendMail")
            // Enabled only if no request is pending and all six flags hold. For example, both
            // boxes checked and valid fields still leave it disabled while isDisabled is true
            // during the domain load.
            PrimaryFilledButton(
                text = stringResource(id = R.string.onBoarding_31__0_1_5_0__10_button),
                modifier = Modifier.padding(vertical = 0.dp),
                enabled = !isDisabled && (policy && tos && sendMail && isValidEmail && isValidPW && isValidCount),
                onClick = onSignUp
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Way back to the screen that opened sign-up
            TextButton(onClick = onSwitchToRegistration) {
                Text(
                    text = stringResource(R.string.onBoarding_32__0_1_5_0__11_button),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            }

        }
    }
}

/**
 * Stateless consent row: the caller owns the checked value through isCheck and loadIsCheck.
 * Tapping the label text opens the given URL in a custom tab, or calls onChromeError when the
 * package lookup fails.
 */
@Composable
private fun SignUpCheckBoxField(
    checkText: String,
    url: String,
    isCheck: Boolean,
    loadIsCheck: (isChecked: Boolean) -> Unit,
    onChromeError: () -> Unit
) {
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = tlv_colors_white,
        border = BorderStroke(1.dp, tlv_colors_secondary_20)
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Card only adds a rounded 2 dp border around the checkbox.
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(2.dp, tlv_colors_secondary_70)
            ) {
                Checkbox(checked = isCheck, onCheckedChange = loadIsCheck)
            }
            Text(
                text = checkText,
                modifier = Modifier.padding(start = 10.dp).clickable {
                    // Open the document in a Chrome custom tab, or report that Chrome is unavailable
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, so this line works as a presence check before launching. Only
                        // that exception is caught.
                        context.packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)
                        CustomTabsIntent.Builder().build().launchUrl(context, url.toUri())
                    } catch (e: PackageManager.NameNotFoundException) {
                        onChromeError()
                    }
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
            // Fixed suffix shown after each document label.
            Text(
                text = "に同意します",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )

        }

    }
}

// Show the Chrome error dialog
@Composable
fun ShowChromeErrorDialog(showDialog: Boolean, setShowDialog: (Boolean) -> Unit) {
    // Renders only while showDialog is true. Both buttons pass false back through the setter, so
    // the caller's flag alone controls visibility.
    if (showDialog) {
        AppAlertDialog(
            onDismiss = { setShowDialog(false) },
            onConfirm = { setShowDialog(false) },
            content = DialogContentCase.ChromeDisabled
        )
    }
}
