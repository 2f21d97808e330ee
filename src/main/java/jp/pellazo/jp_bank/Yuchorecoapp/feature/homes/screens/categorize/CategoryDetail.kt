/*
 * Shows the category settings screen as three scrolling sections: expenses, income and others.
 * Each section receives a flat list of SelectionCategory entries, in which a main category has no
 * parentId and a subcategory carries its main category's mtEntityKey as parentId.
 * createCategoryList turns that flat list into one group per main category, and each group becomes
 * one CategoryItemCard. The screen shares state with SessionViewModel. It sets the screen name
 * once, raises the edit-screen and manual-changed flags while it is composed, and lowers them
 * again when it leaves composition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CategoryItemCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * カテゴリ設定画面
 */
@ExperimentalMaterial3Api
@Composable
fun CategoryDetailScreen(
    navController: NavController,
    model: SessionViewModel = mavericksActivityViewModel()
) {
    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition, so the screen name is set a single time per visit.
    LaunchedEffect(Unit) {
        model.setScreenName("CategoryDetail")
    }

    // These two calls sit directly in the composable body, so they run again on every
    // recomposition. They hold both flags at true for as long as the screen is shown, and the
    // DisposableEffect below is their only counterpart that sets them back.
    model.setIsTargetEditScreen(true)
    model.setManualChanged(true)
    // onDispose runs when the screen leaves composition, for example on navigating back. It sets
    // both flags to false, so after leaving the screen the model no longer reports this screen's
    // edit state.
    DisposableEffect(Unit) {
        onDispose {
            model.setIsTargetEditScreen(false)
            model.setManualChanged(false)
        }
    }

    // Only parentId decides grouping, never the key prefix. For example, "home_home_supplies" and
    // "shopping_convenience_store" have no parentId, so each becomes its own main card and is not
    // filed under "home" or "shopping". This list has 22 entries without parentId, so the expense
    // section shows 22 cards. "eating_out" forms a group of four: itself, then お昼, カフェ and レストラン
    // in list order. A new subcategory needs a parentId equal to an existing main entry's
    // mtEntityKey, or it will not be shown.
    val expenseCategories = mutableListOf(
            SelectionCategory(
                mtEntityKey = "groceries",
                categoryName = "食費"
            ),

            SelectionCategory(
                mtEntityKey = "eating_out",
                categoryName = "外食"
            ),
            SelectionCategory(
                mtEntityKey = "eating_out_lunch",
                categoryName = "お昼",
                parentId = "eating_out"
            ),
            SelectionCategory(
                mtEntityKey = "eating_out_cafe_coffee_shop",
                categoryName = "カフェ",
                parentId = "eating_out"
            ),
            SelectionCategory(
                mtEntityKey = "eating_out_restaurant",
                categoryName = "レストラン",
                parentId = "eating_out"
            ),


            SelectionCategory(
                mtEntityKey = "home_home_supplies",
                categoryName = "日用品"
            ),
            SelectionCategory(
                mtEntityKey = "shopping_convenience_store",
                categoryName = "コンビニ"
            ),
            SelectionCategory(
                mtEntityKey = "shopping",
                categoryName = "ショッピング"
            ),
            SelectionCategory(
                mtEntityKey = "shopping_clothing",
                categoryName = "ファッション",
                parentId = "shopping"
            ),
            SelectionCategory(
                mtEntityKey = "shopping_sporting_goods",
                categoryName = "スポーツ用品",
                parentId = "shopping"
            ),
            SelectionCategory(
                mtEntityKey = "shopping_electronics",
                categoryName = "電化製品",
                parentId = "shopping"
            ),
            SelectionCategory(
                mtEntityKey = "shopping_pets",
                categoryName = "ペット",
                parentId = "shopping"
            ),
            SelectionCategory(
                mtEntityKey = "entertainment",
                categoryName = "交際費"
            ),
            SelectionCategory(
                mtEntityKey = "entertainment_izakaya_bars",
                categoryName = "居酒屋・バー",
                parentId = "entertainment"
            ),
            SelectionCategory(
                mtEntityKey = "entertainment_karaoke",
                categoryName = "カラオケ",
                parentId = "entertainment"
            ),
            SelectionCategory(
                mtEntityKey = "entertainment_arcade",
                categoryName = "ゲームセンター",
                parentId = "entertainment"
            ),
            SelectionCategory(
                mtEntityKey = "personal_care",
                categoryName = "美容・コスメ"
            ),
            SelectionCategory(
                mtEntityKey = "personal_care_beauty",
                categoryName = "美容",
                parentId = "personal_care"
            ),
            SelectionCategory(
                mtEntityKey = "personal_care_cosmetics",
                categoryName = "コスメ",
                parentId = "personal_care"
            ),
            SelectionCategory(
                mtEntityKey = "health_medical",
                categoryName = "医療・健康"
            ),
            SelectionCategory(
                mtEntityKey = "health_medical_doctor",
                categoryName = "病院",
                parentId = "health_medical"
            ),
            SelectionCategory(
                mtEntityKey = "health_medical_dentist",
                categoryName = "歯科",
                parentId = "health_medical"
            ),
            SelectionCategory(
                mtEntityKey = "health_medical_eyecare",
                categoryName = "眼科",
                parentId = "health_medical"
            ),
            SelectionCategory(
                mtEntityKey = "health_medical_gym_fitness",
                categoryName = "ジム・フィットネス",
                parentId = "health_medical"
            ),
            SelectionCategory(
                mtEntityKey = "health_medical_pharmacy",
                categoryName = "薬",
                parentId = "health_medical"
            ),
            SelectionCategory(
                mtEntityKey = "media",
                categoryName = "エンタメ"
            ),
            SelectionCategory(
                mtEntityKey = "media_television",
                categoryName = "テレビ",
                parentId = "media"
            ),
            SelectionCategory(
                mtEntityKey = "media_music",
                categoryName = "音楽",
                parentId = "media"
            ),
            SelectionCategory(
                mtEntityKey = "media_games",
                categoryName = "ゲーム",
                parentId = "media"
            ),
            SelectionCategory(
                mtEntityKey = "media_movies",
                categoryName = "映画",
                parentId = "media"
            ),
            SelectionCategory(
                mtEntityKey = "media_books_magazines",
                categoryName = "本・雑誌",
                parentId = "media"
            ),
            SelectionCategory(
                mtEntityKey = "children",
                categoryName = "子ども"
            ),
            SelectionCategory(
                mtEntityKey = "children_pediatrician",
                categoryName = "小児科",
                parentId = "children"
            ),
            SelectionCategory(
                mtEntityKey = "children_daycare",
                categoryName = "保育園・幼稚園",
                parentId = "children"
            ),
            SelectionCategory(
                mtEntityKey = "education",
                categoryName = "教育"
            ),
            SelectionCategory(
                mtEntityKey = "education_tuition",
                categoryName = "学費",
                parentId = "education"
            ),
            SelectionCategory(
                mtEntityKey = "education_books_supplies",
                categoryName = "教科書等",
                parentId = "education"
            ),
            SelectionCategory(
                mtEntityKey = "education_student_loan",
                categoryName = "学生ローン返済",
                parentId = "education"
            ),
            SelectionCategory(
                mtEntityKey = "transport",
                categoryName = "交通費"
            ),
            SelectionCategory(
                mtEntityKey = "transport_rental_car",
                categoryName = "レンタカー",
                parentId = "transport"
            ),
            SelectionCategory(
                mtEntityKey = "transport_train",
                categoryName = "電車",
                parentId = "transport"
            ),
            SelectionCategory(
                mtEntityKey = "transport_taxi",
                categoryName = "タクシー",
                parentId = "transport"
            ),
            SelectionCategory(
                mtEntityKey = "transport_air_travel",
                categoryName = "航空券",
                parentId = "transport"
            ),
            SelectionCategory(
                mtEntityKey = "transport_bus",
                categoryName = "バス",
                parentId = "transport"
            ),
            SelectionCategory(
                mtEntityKey = "gifts_donations",
                categoryName = "ギフト"
            ),
            SelectionCategory(
                mtEntityKey = "gifts_donations_cash_gift",
                categoryName = "お年玉",
                parentId = "gifts_donations"
            ),
            SelectionCategory(
                mtEntityKey = "gifts_donations_charity",
                categoryName = "寄付",
                parentId = "gifts_donations"
            ),
            SelectionCategory(
                mtEntityKey = "gifts_donations_omiyage",
                categoryName = "おみやげ",
                parentId = "gifts_donations"
            ),
            SelectionCategory(
                mtEntityKey = "holiday_leisure",
                categoryName = "旅行・レジャー"
            ),
            SelectionCategory(
                mtEntityKey = "holiday_leisure_hotel",
                categoryName = "ホテル",
                parentId = "holiday_leisure"
            ),
            SelectionCategory(
                mtEntityKey = "holiday_leisure_amusement_park",
                categoryName = "遊園地",
                parentId = "holiday_leisure"
            ),
            SelectionCategory(
                mtEntityKey = "holiday_leisure_museum_theatre",
                categoryName = "博物館・劇場",
                parentId = "holiday_leisure"
            ),
            SelectionCategory(
                mtEntityKey = "holiday_leisure_onsen",
                categoryName = "温泉",
                parentId = "holiday_leisure"
            ),
            SelectionCategory(
                mtEntityKey = "communications",
                categoryName = "通信費"
            ),
            SelectionCategory(
                mtEntityKey = "communications_home_phone",
                categoryName = "固定電話",
                parentId = "communications"
            ),
            SelectionCategory(
                mtEntityKey = "communications_mobile_phone",
                categoryName = "携帯電話",
                parentId = "communications"
            ),
            SelectionCategory(
                mtEntityKey = "communications_internet",
                categoryName = "インターネット",
                parentId = "communications"
            ),
            SelectionCategory(
                mtEntityKey = "communications_online_service",
                categoryName = "Webサービス",
                parentId = "communications"
            ),
            SelectionCategory(
                mtEntityKey = "utilities",
                categoryName = "水道光熱費"
            ),
            SelectionCategory(
                mtEntityKey = "utilities_electricity",
                categoryName = "電気",
                parentId = "utilities"
            ),
            SelectionCategory(
                mtEntityKey = "utilities_gas",
                categoryName = "ガス",
                parentId = "utilities"
            ),
            SelectionCategory(
                mtEntityKey = "utilities_water",
                categoryName = "水道",
                parentId = "utilities"
            ),
            SelectionCategory(
                mtEntityKey = "home",
                categoryName = "住宅"
            ),
            SelectionCategory(
                mtEntityKey = "home_rent",
                categoryName = "家賃",
                parentId = "home"
            ),
            SelectionCategory(
                mtEntityKey = "home_home_insurance",
                categoryName = "住宅保険",
                parentId = "home"
            ),
            SelectionCategory(
                mtEntityKey = "home_home_improvement",
                categoryName = "住宅設備",
                parentId = "home"
            ),
            SelectionCategory(
                mtEntityKey = "debt_repayment",
                categoryName = "返済"
            ),
            SelectionCategory(
                mtEntityKey = "debt_repayment_card_payment",
                categoryName = "カード引き落とし",
                parentId = "debt_repayment"
            ),
            SelectionCategory(
                mtEntityKey = "fees",
                categoryName = "手数料"
            ),
            SelectionCategory(
                mtEntityKey = "fees_atm_fee",
                categoryName = "ATM手数料",
                parentId = "fees"
            ),
            SelectionCategory(
                mtEntityKey = "fees_bank_fee",
                categoryName = "銀行手数料",
                parentId = "fees"
            ),
            SelectionCategory(
                mtEntityKey = "fees_transfer_fee",
                categoryName = "振込手数料",
                parentId = "fees"
            ),
            SelectionCategory(
                mtEntityKey = "fees_interest_charge",
                categoryName = "利息",
                parentId = "fees"
            ),
            SelectionCategory(
                mtEntityKey = "auto",
                categoryName = "車"
            ),
            SelectionCategory(
                mtEntityKey = "auto_fuel",
                categoryName = "ガソリン",
                parentId = "auto"
            ),
            SelectionCategory(
                mtEntityKey = "auto_parking",
                categoryName = "駐車場",
                parentId = "auto"
            ),
            SelectionCategory(
                mtEntityKey = "auto_tax_registration",
                categoryName = "自動車税",
                parentId = "auto"
            ),
            SelectionCategory(
                mtEntityKey = "auto_auto_insurance",
                categoryName = "自動車保険",
                parentId = "auto"
            ),
            SelectionCategory(
                mtEntityKey = "auto_service",
                categoryName = "維持費",
                parentId = "auto"
            ),
            SelectionCategory(
                mtEntityKey = "auto_tollway",
                categoryName = "有料道路",
                parentId = "auto"
            ),
            SelectionCategory(
                mtEntityKey = "taxes",
                categoryName = "税金"
            ),
            SelectionCategory(
                mtEntityKey = "taxes_residency_tax",
                categoryName = "住民税",
                parentId = "taxes"
            ),
            SelectionCategory(
                mtEntityKey = "business_expense",
                categoryName = "ビジネス"
            ),
            SelectionCategory(
                mtEntityKey = "business_expense_legal",
                categoryName = "法務・会計",
                parentId = "business_expense"
            ),
            SelectionCategory(
                mtEntityKey = "business_expense_office_supplies",
                categoryName = "オフィス用品",
                parentId = "business_expense"
            ),
            SelectionCategory(
                mtEntityKey = "business_expense_office_equipment",
                categoryName = "オフィス設備",
                parentId = "business_expense"
            ),
            SelectionCategory(
                mtEntityKey = "business_expense_printing",
                categoryName = "印刷",
                parentId = "business_expense"
            ),
            SelectionCategory(
                mtEntityKey = "business_expense_shipping",
                categoryName = "送料",
                parentId = "business_expense"
            )
        )

    // The income list has two main entries. createCategoryList turns it into a "salary" group of
    // two (給料, ボーナス) and an "other_income" group of four (収入 followed by its three children).
    val incomeCategories = mutableListOf(
            SelectionCategory(
                mtEntityKey = "salary",
                categoryName = "給料",
            ),
            SelectionCategory(
                mtEntityKey = "salary_bonus",
                categoryName = "ボーナス",
                parentId = "salary"
            ),
            SelectionCategory(
                mtEntityKey = "other_income",
                categoryName = "収入",
            ),
            SelectionCategory(
                mtEntityKey = "other_income_allowance",
                categoryName = "お小遣い",
                parentId = "other_income"
            ),
            SelectionCategory(
                mtEntityKey = "other_income_rental_income",
                categoryName = "家賃所得",
                parentId = "other_income"
            ),
            SelectionCategory(
                mtEntityKey = "other_income_interest_income",
                categoryName = "利子所得",
                parentId = "other_income"
            ),
        )

    // The others list yields four groups: "investments" with three children, "financial_services"
    // with two, "uncategorized" with two, and "transfer" as a group of one. "transfer" has no
    // entry pointing at it, so its card gets a details list holding only itself.
    val otherCategories = mutableListOf(
            SelectionCategory(
                mtEntityKey = "investments",
                categoryName = "投資",
            ),
            SelectionCategory(
                mtEntityKey = "investments_buy",
                categoryName = "株の購入",
                parentId = "investments"
            ),
            SelectionCategory(
                mtEntityKey = "investments_sell",
                categoryName = "株の売却",
                parentId = "investments"
            ),
            SelectionCategory(
                mtEntityKey = "investments_dividend_cap_gains",
                categoryName = "配当金",
                parentId = "investments"
            ),

            SelectionCategory(
                mtEntityKey = "financial_services",
                categoryName = "金融サービス",
            ),
            SelectionCategory(
                mtEntityKey = "financial_services_life_insurance",
                categoryName = "生命保険",
                parentId = "financial_services"
            ),
            SelectionCategory(
                mtEntityKey = "financial_services_other_insurance",
                categoryName = "その他の保険",
                parentId = "financial_services"
            ),

            SelectionCategory(
                mtEntityKey = "transfer",
                categoryName = "振替",
            ),

            SelectionCategory(
                mtEntityKey = "uncategorized",
                categoryName = "未定",
            ),

            SelectionCategory(
                mtEntityKey = "uncategorized_cash_atm",
                categoryName = "ATM引き出し",
                parentId = "uncategorized"
            ),
            SelectionCategory(
                mtEntityKey = "uncategorized_atm_deposit",
                categoryName = "ATM入金",
                parentId = "uncategorized"
            )

        )



    // The Scaffold places TopBackBar above the content. The title comes from a string resource,
    // and navController is passed in for back navigation. The content Box fills the remaining
    // space inside innerPadding on a white background.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(false),
        topBar = {
            TopBackBar(
                title = stringResource(id = R.string.home_157__1_1_4__2_label),
                navController
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {

                // This outer Column has no modifiers of its own and only hosts the scrolling
                // column inside it.
                Column(
                    modifier = Modifier
                ) {
                    // The scroll state is remembered here, so all three sections and the footer
                    // scroll together as one column with 20dp side margins. The section
                    // composables emit their items directly into this Column rather than creating
                    // their own layout.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp).fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {

                        // The three section calls run in a fixed order: expenses, then income,
                        // then others. Gaps are 32dp above the first heading and 24dp between
                        // sections.
                        Spacer(modifier = Modifier.height(32.dp))

                        // 費用 / Expenses  1_1_4__3
                        CategoryDetailExpenses(
                            categoriesList = expenseCategories,
                            navController = navController
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        // 収入 / Income 1_1_4__4
                        CategoryDetailIncome(
                            categoriesList = incomeCategories,
                            navController = navController
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        // その他 / Others
                        CategoryDetailOther(
                            categoriesList = otherCategories,
                            navController = navController
                        )

                        // The footer is only bottom space, so the last card of the others section
                        // can scroll clear of the screen edge.
                        CategoryFooter()
                    }
                }

            }
        }
    )
}


/**
 * Emits a bold heading, then one CategoryItemCard per group from createCategoryList. Each card
 * gets the whole group as details and the group's first element as category. This composable emits
 * into the caller's Column and adds no container of its own.
 */
@Composable
fun CategoryDetailIncome(
    navController: NavController,
    categoriesList: MutableList<SelectionCategory>
) {

    // The grouping is recomputed from categoriesList on every composition of this section; nothing
    // caches it.
    val incomeCategories = createCategoryList(categoriesList)

    Text(
        text = stringResource(R.string.home_159__1_1_4__4_label),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(14.dp))

    // Indexing with [0] cannot fail, because createCategoryList always puts the main category
    // first in every group it builds. Each card is followed by an 8dp gap.
    incomeCategories.forEach { incomeCategory ->
        CategoryItemCard(
            details = incomeCategory,
            category = incomeCategory[0],
            navController = navController
        )

        Spacer(modifier = Modifier.height(8.dp))
    }


    // Together with the last card's own 8dp spacer, this leaves 16dp below the final income card,
    // before the caller's 24dp gap.
    Spacer(modifier = Modifier.height(8.dp))
}


/**
 * Mirrors CategoryDetailIncome for the expense list. It shows a bold heading from its own string
 * resource, then one card per main category, with the main entry passed as category and the full
 * group as details.
 */
@Composable
fun CategoryDetailExpenses(
    navController: NavController,
    categoriesList: MutableList<SelectionCategory>
) {

    // With the 22 main expense entries, this produces 22 groups, in the order the main entries
    // appear in the list.
    val expenseCategories1 = createCategoryList(categoriesList)

    Text(
        text = stringResource(R.string.home_158__1_1_4__3_label),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(14.dp))

    // Each group holds the main category at index 0 followed by its children, so details.size is 1
    // plus the number of subcategories. For example, the "auto" group has size 7.
    expenseCategories1.forEach { expenseCategory ->
        CategoryItemCard(
            details = expenseCategory,
            category = expenseCategory[0],
            navController = navController
        )

        Spacer(modifier = Modifier.height(8.dp))
    }


    // Adds 8dp after the last expense card's own 8dp spacer, so there is 16dp in total before the
    // 24dp gap to the income section.
    Spacer(modifier = Modifier.height(8.dp))

}


/**
 * Follows the same heading-and-cards pattern as the other two sections. Here the heading is the
 * literal text "その他" rather than a string resource.
 */
@Composable
fun CategoryDetailOther(
    navController: NavController,
    categoriesList: MutableList<SelectionCategory>
) {


    // For the others list, this yields four groups in list order: investments, financial_services,
    // transfer and uncategorized.
    val otherCategories1 = createCategoryList(categoriesList)

    Text(
        text = "その他",
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(14.dp))

    // The [0] element is the main category of each group. The "transfer" group has only that one
    // element.
    otherCategories1.forEach { otherCategory ->
        CategoryItemCard(
            details = otherCategory,
            category = otherCategory[0],
            navController = navController
        )

        Spacer(modifier = Modifier.height(8.dp))
    }


    // Adds 8dp after the last card's spacer. CategoryFooter then supplies the remaining bottom
    // space.
    Spacer(modifier = Modifier.height(8.dp))

}

/**
 * Builds one list per main category (an entry with null parentId). Each list contains the main
 * entry first, then every entry whose parentId equals that main entry's mtEntityKey, in input
 * order. It scans the input once for main entries and once more per main entry. For example, the
 * input [A, A1(parent A), B, A2(parent A)] gives [[A, A1, A2], [B]]. An empty input gives an empty
 * result. A subcategory whose parentId matches no main key appears in no group. An entry whose
 * parent is itself a subcategory is also never reached, because only top-level entries start
 * groups.
 */
fun createCategoryList(categoriesList: List<SelectionCategory>): List<List<SelectionCategory>> {
    val result = mutableListOf<List<SelectionCategory>>()
    // Main categories keep their relative order from the input, and the order of the result
    // follows it.
    val mainCategories = categoriesList.filter { it.parentId == null }

    mainCategories.forEach { mainCategory ->
        val subCategories = mutableListOf<SelectionCategory>()
        // Putting the main category at index 0 is the contract the section composables rely on
        // when they pass group[0] as the card's category.
        subCategories.add(mainCategory)  // Add main category as the first element
        // Children are matched by exact string equality against this key. If two main entries
        // shared a key, both groups would receive the same children.
        val parentId = mainCategory.mtEntityKey

        categoriesList.filter { it.parentId == parentId }.forEach {
            subCategories.add(it)  // Add subcategories
        }

        // Every group added here has at least one element, the main category, so no empty group
        // ever reaches the cards.
        result.add(subCategories)
    }

    // The result is a freshly built list on each call; the input list is only read, never
    // modified.
    return result
}

/**
 * Supplies a fixed 48dp of empty space at the end of the scrolling column.
 */
@Composable
fun CategoryFooter() {
    Spacer(modifier = Modifier.height(48.dp))
}

/**
 * The preview passes only a fresh NavController from rememberNavController, so model falls back to
 * its default mavericksActivityViewModel() value.
 */
@ExperimentalMaterial3Api
@Preview
@Composable
private fun CategoryDetailScreenPreview() {
    CategoryDetailScreen(navController = rememberNavController())
}
