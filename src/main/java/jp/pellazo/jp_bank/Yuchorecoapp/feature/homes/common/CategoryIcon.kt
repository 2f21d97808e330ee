/*
 * Maps category route strings to display data. Each object of the sealed CategoryIcon holds a
 * route key, a label, a color and a drawable id. getCategoryIconClass scans a fixed list of those
 * objects for the first whose route equals the given string, and callers read title, color and
 * resourceID from the result. When nothing matches, each lookup function falls back to the entry
 * with a fixed catch-all route. getNotificationCategoryIconClass does the same for
 * NotificationCategoryIcon with a shorter list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import androidx.compose.ui.graphics.Color
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100

/**
 * Returns the first listed entry whose route equals route, or Uncategorized when none does. A null
 * route also falls back, because every route here is a non-null String. The result is null only if
 * no listed entry has the route "uncategorized".
 */
fun getCategoryIconClass(route: String?): CategoryIcon? {
    // The list is rebuilt on each call and searched in order. An object left out of it can never
    // be returned, even if its route matches. Some objects occur more than once; since they are
    // singletons, either occurrence yields the same object.
    val itemIcons = listOf(
        CategoryIcon.Groceries, CategoryIcon.AutoParking, CategoryIcon.AutoAutoInsurance,
        CategoryIcon.AutoService, CategoryIcon.AutoTallWay, CategoryIcon.AutoTaxRegistration,
        CategoryIcon.AutoFuel, CategoryIcon.BusinessExpense, CategoryIcon.BusinessExpenseLegal,
        CategoryIcon.BusinessExpenseOfficeSupplies, CategoryIcon.BusinessExpenseOfficeEquipment,
        CategoryIcon.BusinessExpensePrinting, CategoryIcon.Commodity,
        CategoryIcon.Communications, CategoryIcon.CommunicationsHomePhone,
        CategoryIcon.CommunicationsMobilePhone, CategoryIcon.CommunicationsInternet,
        CategoryIcon.CommunicationsOnlineService, CategoryIcon.Children,
        CategoryIcon.ChildrenDayCare, CategoryIcon.ChildrenPediatrician,
        CategoryIcon.DebtRepayment, CategoryIcon.DebtRepaymentCard,
        CategoryIcon.Education, CategoryIcon.EducationBooksSupplies,
        CategoryIcon.EducationStudentLoan, CategoryIcon.EducationTuition,
        CategoryIcon.EatingOutCafeCoffeeShop, CategoryIcon.EatingOutLaunch,
        CategoryIcon.EducationBooksSupplies, CategoryIcon.EatingOutRestaurant,
        CategoryIcon.EatingOut, CategoryIcon.Entertainment,
        CategoryIcon.EntertainmentArcade, CategoryIcon.EntertainmentKaraoke, CategoryIcon.Fees,
        CategoryIcon.FeesATMFee, CategoryIcon.FeesTransferFee, CategoryIcon.FeesBankFee,
        CategoryIcon.FeesInterestCharge,
        CategoryIcon.GiftsDonations, CategoryIcon.GiftsDonationsCharity,
        CategoryIcon.GiftsDonationsOmiyage, CategoryIcon.GiftsDonationsCashGift,
        CategoryIcon.FinancialService, CategoryIcon.FinancialServiceLifeInsurance,
        CategoryIcon.FinancialServiceOtherInsurance, CategoryIcon.Home,
        CategoryIcon.HomeHomeImprovement, CategoryIcon.HealthMedical,
        CategoryIcon.HealthMedicalDentist, CategoryIcon.HealthMedicalDoctor,
        CategoryIcon.HealthMedicalEyeCare, CategoryIcon.HealthMedicalGymFitness,
        CategoryIcon.HomeHomeInsurance, CategoryIcon.HomeRent,
        CategoryIcon.HealthMedicalPharmacy,
        CategoryIcon.HolidayLeisure,
        CategoryIcon.HolidayLeisureHotel, CategoryIcon.HolidayLeisureAmusementPark,
        CategoryIcon.HolidayLeisureOnsen, CategoryIcon.HolidayLeisureMuseumTheatre,
        CategoryIcon.Investments, CategoryIcon.InvestmentsBuy, CategoryIcon.InvestmentsSell,
        CategoryIcon.InvestmentsDividendCapGains,
        CategoryIcon.Media, CategoryIcon.MediaTelevision,
        CategoryIcon.MediaGames, CategoryIcon.MediaMovies, CategoryIcon.MediaMusic,
        CategoryIcon.MediaBooksMagazines, CategoryIcon.OtherIncome,
        CategoryIcon.OtherIncomeAllowance, CategoryIcon.OtherIncomeRentalIncome,
        CategoryIcon.OtherIncomeInterestIncome, CategoryIcon.PersonalCare,
        CategoryIcon.PersonalCareBeauty, CategoryIcon.PersonalCareCosmetics,
        CategoryIcon.Salary, CategoryIcon.SalaryBonus, CategoryIcon.Shopping,
        CategoryIcon.ShoppingCloth, CategoryIcon.ShoppingElectronics, CategoryIcon.ShoppingGoods,
        CategoryIcon.ShoppingPets, CategoryIcon.Taxes, CategoryIcon.TaxesResidencyTax,
        CategoryIcon.TransportAirTravel, CategoryIcon.Transport, CategoryIcon.TransportTrain,
        CategoryIcon.TransportBus, CategoryIcon.TransportTaxi, CategoryIcon.TransportRentalCar,
        CategoryIcon.Utilities,
        CategoryIcon.UtilitiesElectricity, CategoryIcon.UtilitiesGas, CategoryIcon.UtilitiesWater,
        CategoryIcon.UncategorizedCashATM, CategoryIcon.Uncategorized,
        CategoryIcon.UncategorizedATMDeposit, CategoryIcon.BusinessExpenseShipping,
        CategoryIcon.EntertainmentIzakayaBars, CategoryIcon.Investments,
        CategoryIcon.Shop, CategoryIcon.Transfer, CategoryIcon.Car,
        CategoryIcon.ShoppingElectronics, CategoryIcon.Communications,
    )
    // Matching is exact, case-sensitive string equality, so "Groceries" does not match the route
    // "groceries".
    return itemIcons.firstOrNull { it.route == route } ?: itemIcons.firstOrNull { it.route == "uncategorized" }
}

/**
 * Same lookup for notification categories over five entries. A null or unknown route gets the
 * entry whose route is "others".
 */
fun getNotificationCategoryIconClass(route: String?): NotificationCategoryIcon? {
    val itemIcons = listOf(
        NotificationCategoryIcon.Salary,
        NotificationCategoryIcon.Card,
        NotificationCategoryIcon.Expense,
        NotificationCategoryIcon.Income,
        NotificationCategoryIcon.Others,
    )
    // Returns null only when none of the five entries has the route "others".
    return itemIcons.firstOrNull { it.route == route } ?: itemIcons.firstOrNull { it.route == "others" }
}

/**
 * Each subclass is a singleton object fixing four values: route is the key matched by
 * getCategoryIconClass, title is the label text, color is the tint, and resourceID is a drawable
 * resource id. Because the class is sealed, its subclasses are known at compile time, so a when
 * over CategoryIcon can be exhaustive. Every entry below passes tlv_colors_primary_100, so only
 * the drawable and the title tell categories apart.
 */
sealed class CategoryIcon(
    val route: String,
    val title: String,
    val color: Color,
    val resourceID: Int
) {
    /**
     * The auto entries share the ic_car drawable and differ only by route and title. Their routes
     * all start with "auto_".
     */
    object AutoFuel : CategoryIcon(
        "auto_fuel",
        "ガソリン",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    object AutoParking : CategoryIcon(
        "auto_parking",
        "駐車場",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    object AutoTaxRegistration : CategoryIcon(
        "auto_tax_registration",
        "自動車税",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    object AutoAutoInsurance : CategoryIcon(
        "auto_auto_insurance",
        "自動車保険",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    object AutoService : CategoryIcon(
        "auto_service",
        "維持費",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    /**
     * Matched by "auto_tollway". Lookups compare route strings, so the spelling of the object name
     * has no effect.
     */
    object AutoTallWay : CategoryIcon(
        "auto_tollway",
        "有料道路",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    /**
     * Car holds the bare "auto" route, the parent of the auto_ routes above. It sits near the end
     * of the lookup list, after its sub-entries.
     */
    object Car : CategoryIcon(
        "auto",
        "車",
        tlv_colors_primary_100,
        R.drawable.ic_car
    )
    /**
     * Reached by "home_home_supplies", yet it has its own drawable. A home supplies route
     * therefore shows ic_commodity rather than the ic_house used by the Home entries.
     */
    object Commodity : CategoryIcon(
        "home_home_supplies",
        "日用品",
        tlv_colors_primary_100,
        R.drawable.ic_commodity
    )
    /**
     * Transfer and Groceries each use a drawable that no other entry shares, and neither has
     * sub-entries.
     */
    object Transfer : CategoryIcon(
        "transfer",
        "振替",
        tlv_colors_primary_100,
        R.drawable.ic_transfer
    )
    object Groceries : CategoryIcon(
        "groceries",
        "食費",
        tlv_colors_primary_100,
        R.drawable.ic_groceries
    )
    /**
     * The children entries share ic_children. The day care route is "children_daycare", written as
     * one word.
     */
    object Children : CategoryIcon(
        "children",
        "子ども",
        tlv_colors_primary_100,
        R.drawable.ic_children
    )
    object ChildrenPediatrician : CategoryIcon(
        "children_pediatrician",
        "小児科",
        tlv_colors_primary_100,
        R.drawable.ic_children
    )
    object ChildrenDayCare : CategoryIcon(
        "children_daycare",
        "保育園・幼稚園",
        tlv_colors_primary_100,
        R.drawable.ic_children
    )
    /**
     * The parent route "communications" and its four sub-routes share ic_communication.
     */
    object Communications : CategoryIcon(
        "communications",
        "通信費",
        tlv_colors_primary_100,
        R.drawable.ic_communication
    )
    object CommunicationsHomePhone : CategoryIcon(
        "communications_home_phone",
        "固定電話",
        tlv_colors_primary_100,
        R.drawable.ic_communication
    )
    object CommunicationsMobilePhone : CategoryIcon(
        "communications_mobile_phone",
        "携帯電話",
        tlv_colors_primary_100,
        R.drawable.ic_communication
    )
    object CommunicationsInternet : CategoryIcon(
        "communications_internet",
        "インターネット",
        tlv_colors_primary_100,
        R.drawable.ic_communication
    )
    object CommunicationsOnlineService : CategoryIcon(
        "communications_online_service",
        "Webサービス",
        tlv_colors_primary_100,
        R.drawable.ic_communication
    )
    /**
     * The eating-out entries share ic_cutlery.
     */
    object EatingOut : CategoryIcon(
        "eating_out",
        "外食",
        tlv_colors_primary_100,
        R.drawable.ic_cutlery
    )
    /**
     * Matched by "eating_out_lunch". Only the route is compared, never the object name.
     */
    object EatingOutLaunch : CategoryIcon(
        "eating_out_lunch",
        "お昼",
        tlv_colors_primary_100,
        R.drawable.ic_cutlery
    )
    object EatingOutCafeCoffeeShop : CategoryIcon(
        "eating_out_cafe_coffee_shop",
        "カフェ",
        tlv_colors_primary_100,
        R.drawable.ic_cutlery
    )
    object EatingOutRestaurant : CategoryIcon(
        "eating_out_restaurant",
        "レストラン",
        tlv_colors_primary_100,
        R.drawable.ic_cutlery
    )
    /**
     * The education entries share ic_education. EducationBooksSupplies occurs twice in the lookup
     * list and returns the same singleton either way.
     */
    object Education : CategoryIcon(
        "education",
        "教育",
        tlv_colors_primary_100,
        R.drawable.ic_education
    )
    object EducationTuition : CategoryIcon(
        "education_tuition",
        "学費",
        tlv_colors_primary_100,
        R.drawable.ic_education
    )
    object EducationBooksSupplies : CategoryIcon(
        "education_books_supplies",
        "教科書等",
        tlv_colors_primary_100,
        R.drawable.ic_education
    )
    object EducationStudentLoan : CategoryIcon(
        "education_student_loan",
        "学生ローン返済",
        tlv_colors_primary_100,
        R.drawable.ic_education
    )
    /**
     * Entertainment and its sub-entries use ic_entertainment. EntertainmentIzakayaBars is placed
     * at the end of the lookup list, which matters only if another entry had the same route.
     */
    object Entertainment : CategoryIcon(
        "entertainment",
        "交際費",
        tlv_colors_primary_100,
        R.drawable.ic_entertainment
    )
    object EntertainmentIzakayaBars : CategoryIcon(
        "entertainment_izakaya_bars",
        "居酒屋・バー",
        tlv_colors_primary_100,
        R.drawable.ic_entertainment
    )
    object EntertainmentKaraoke : CategoryIcon(
        "entertainment_karaoke",
        "カラオケ",
        tlv_colors_primary_100,
        R.drawable.ic_entertainment
    )
    object EntertainmentArcade : CategoryIcon(
        "entertainment_arcade",
        "ゲームセンター",
        tlv_colors_primary_100,
        R.drawable.ic_entertainment
    )
    /**
     * The fees parent and its four sub-routes share ic_fees. The interest charge route is
     * "fees_interest_charge".
     */
    object Fees : CategoryIcon(
        "fees",
        "手数料",
        tlv_colors_primary_100,
        R.drawable.ic_fees
    )
    object FeesATMFee : CategoryIcon(
        "fees_atm_fee",
        "ATM手数料",
        tlv_colors_primary_100,
        R.drawable.ic_fees
    )
    object FeesBankFee : CategoryIcon(
        "fees_bank_fee",
        "銀行手数料",
        tlv_colors_primary_100,
        R.drawable.ic_fees
    )
    object FeesTransferFee : CategoryIcon(
        "fees_transfer_fee",
        "振込手数料",
        tlv_colors_primary_100,
        R.drawable.ic_fees
    )
    object FeesInterestCharge : CategoryIcon(
        "fees_interest_charge",
        "利息",
        tlv_colors_primary_100,
        R.drawable.ic_fees
    )
    /**
     * These routes use the plural "financial_services". A route spelled "financial_service" would
     * therefore fall back to Uncategorized.
     */
    object FinancialService : CategoryIcon(
        "financial_services",
        "金融サービス",
        tlv_colors_primary_100,
        R.drawable.ic_financial_service
    )
    object FinancialServiceLifeInsurance : CategoryIcon(
        "financial_services_life_insurance",
        "生命保険",
        tlv_colors_primary_100,
        R.drawable.ic_financial_service
    )
    object FinancialServiceOtherInsurance : CategoryIcon(
        "financial_services_other_insurance",
        "その他の保険",
        tlv_colors_primary_100,
        R.drawable.ic_financial_service
    )
    /**
     * The gift entries share ic_gift_donations under the "gifts_donations" prefix.
     */
    object GiftsDonations : CategoryIcon(
        "gifts_donations",
        "ギフト",
        tlv_colors_primary_100,
        R.drawable.ic_gift_donations
    )
    object GiftsDonationsCashGift : CategoryIcon(
        "gifts_donations_cash_gift",
        "お年玉",
        tlv_colors_primary_100,
        R.drawable.ic_gift_donations
    )
    object GiftsDonationsOmiyage : CategoryIcon(
        "gifts_donations_omiyage",
        "おみやげ",
        tlv_colors_primary_100,
        R.drawable.ic_gift_donations
    )
    object GiftsDonationsCharity : CategoryIcon(
        "gifts_donations_charity",
        "寄付",
        tlv_colors_primary_100,
        R.drawable.ic_gift_donations
    )
    /**
     * Six health entries share ic_health_medical. The parent route is "health_medical".
     */
    object HealthMedical : CategoryIcon(
        "health_medical",
        "医療・健康",
        tlv_colors_primary_100,
        R.drawable.ic_health_medical
    )
    object HealthMedicalDoctor : CategoryIcon(
        "health_medical_doctor",
        "病院",
        tlv_colors_primary_100,
        R.drawable.ic_health_medical
    )
    object HealthMedicalDentist : CategoryIcon(
        "health_medical_dentist",
        "歯科",
        tlv_colors_primary_100,
        R.drawable.ic_health_medical
    )
    /**
     * The eye care route is "health_medical_eyecare", written as one word.
     */
    object HealthMedicalEyeCare : CategoryIcon(
        "health_medical_eyecare",
        "眼科",
        tlv_colors_primary_100,
        R.drawable.ic_health_medical
    )
    object HealthMedicalPharmacy : CategoryIcon(
        "health_medical_pharmacy",
        "薬",
        tlv_colors_primary_100,
        R.drawable.ic_health_medical
    )
    object HealthMedicalGymFitness : CategoryIcon(
        "health_medical_gym_fitness",
        "ジム・フィットネス",
        tlv_colors_primary_100,
        R.drawable.ic_health_medical
    )
    /**
     * The holiday entries use ic_holiday_leisure. Onsen and MuseumTheatre are declared further
     * down, after the Home entries. Declaration order has no effect, because lookup order comes
     * from the list in getCategoryIconClass.
     */
    object HolidayLeisure : CategoryIcon(
        "holiday_leisure",
        "旅行・レジャー",
        tlv_colors_primary_100,
        R.drawable.ic_holiday_leisure
    )
    object HolidayLeisureHotel : CategoryIcon(
        "holiday_leisure_hotel",
        "ホテル",
        tlv_colors_primary_100,
        R.drawable.ic_holiday_leisure
    )
    object HolidayLeisureAmusementPark : CategoryIcon(
        "holiday_leisure_amusement_park",
        "遊園地",
        tlv_colors_primary_100,
        R.drawable.ic_holiday_leisure
    )

    /**
     * The Home entries share ic_house. The home supplies route belongs to Commodity instead.
     */
    object Home : CategoryIcon(
        "home",
        "住宅",
        tlv_colors_primary_100,
        R.drawable.ic_house
    )
    object HomeHomeInsurance : CategoryIcon(
        "home_home_insurance",
        "住宅保険",
        tlv_colors_primary_100,
        R.drawable.ic_house
    )
    object HomeHomeImprovement : CategoryIcon(
        "home_home_improvement",
        "住宅設備",
        tlv_colors_primary_100,
        R.drawable.ic_house
    )
    object HomeRent : CategoryIcon(
        "home_rent",
        "家賃",
        tlv_colors_primary_100,
        R.drawable.ic_house
    )
    /**
     * Grouped with HolidayLeisure by route prefix and drawable, even though it is declared after
     * HomeRent.
     */
    object HolidayLeisureOnsen : CategoryIcon(
        "holiday_leisure_onsen",
        "温泉",
        tlv_colors_primary_100,
        R.drawable.ic_holiday_leisure
    )
    object HolidayLeisureMuseumTheatre : CategoryIcon(
        "holiday_leisure_museum_theatre",
        "博物館・劇場",
        tlv_colors_primary_100,
        R.drawable.ic_holiday_leisure
    )
    /**
     * The investment entries use ic_securities. Investments itself occurs twice in the lookup list
     * and returns the same object either way.
     */
    object Investments : CategoryIcon(
        "investments",
        "投資",
        tlv_colors_primary_100,
        R.drawable.ic_securities
    )
    object InvestmentsBuy : CategoryIcon(
        "investments_buy",
        "株の購入",
        tlv_colors_primary_100,
        R.drawable.ic_securities
    )
    object InvestmentsSell : CategoryIcon(
        "investments_sell",
        "株の売却",
        tlv_colors_primary_100,
        R.drawable.ic_securities
    )
    object InvestmentsDividendCapGains : CategoryIcon(
        "investments_dividend_cap_gains",
        "配当金",
        tlv_colors_primary_100,
        R.drawable.ic_securities
    )
    /**
     * Media and its five sub-entries share ic_media.
     */
    object Media : CategoryIcon(
        "media",
        "エンタメ",
        tlv_colors_primary_100,
        R.drawable.ic_media
    )
    object MediaMusic : CategoryIcon(
        "media_music",
        "音楽",
        tlv_colors_primary_100,
        R.drawable.ic_media
    )
    object MediaBooksMagazines : CategoryIcon(
        "media_books_magazines",
        "本・雑誌",
        tlv_colors_primary_100,
        R.drawable.ic_media
    )
    object MediaTelevision : CategoryIcon(
        "media_television",
        "テレビ",
        tlv_colors_primary_100,
        R.drawable.ic_media
    )
    object MediaGames : CategoryIcon(
        "media_games",
        "ゲーム",
        tlv_colors_primary_100,
        R.drawable.ic_media
    )
    object MediaMovies : CategoryIcon(
        "media_movies",
        "映画",
        tlv_colors_primary_100,
        R.drawable.ic_media
    )
    /**
     * The six business entries share one drawable. BusinessExpenseShipping is placed near the end
     * of the lookup list rather than with the others.
     */
    object BusinessExpense : CategoryIcon(
        "business_expense",
        "ビジネス",
        tlv_colors_primary_100,
        R.drawable.ic_buisiness_expensive
    )
    object BusinessExpenseLegal : CategoryIcon(
        "business_expense_legal",
        "法務・会計",
        tlv_colors_primary_100,
        R.drawable.ic_buisiness_expensive
    )
    object BusinessExpenseOfficeSupplies : CategoryIcon(
        "business_expense_office_supplies",
        "オフィス用品",
        tlv_colors_primary_100,
        R.drawable.ic_buisiness_expensive
    )
    object BusinessExpenseOfficeEquipment : CategoryIcon(
        "business_expense_office_equipment",
        "オフィス設備",
        tlv_colors_primary_100,
        R.drawable.ic_buisiness_expensive
    )
    object BusinessExpensePrinting : CategoryIcon(
        "business_expense_printing",
        "印刷",
        tlv_colors_primary_100,
        R.drawable.ic_buisiness_expensive
    )
    object BusinessExpenseShipping : CategoryIcon(
        "business_expense_shipping",
        "送料",
        tlv_colors_primary_100,
        R.drawable.ic_buisiness_expensive
    )
    /**
     * The sub-entries of OtherIncome are declared at the bottom of the class, after the
     * uncategorized group, and share its ic_other_income drawable.
     */
    object OtherIncome : CategoryIcon(
        "other_income",
        "収入",
        tlv_colors_primary_100,
        R.drawable.ic_other_income
    )
    /**
     * The parent of PersonalCareBeauty and PersonalCareCosmetics, with a label covering both.
     */
    object PersonalCare : CategoryIcon(
        "personal_care",
        "美容・コスメ",
        tlv_colors_primary_100,
        R.drawable.ic_personal_care
    )
    object PersonalCareBeauty : CategoryIcon(
        "personal_care_beauty",
        "美容",
        tlv_colors_primary_100,
        R.drawable.ic_personal_care
    )
    object PersonalCareCosmetics : CategoryIcon(
        "personal_care_cosmetics",
        "コスメ",
        tlv_colors_primary_100,
        R.drawable.ic_personal_care
    )
    object DebtRepayment : CategoryIcon(
        "debt_repayment",
        "返済",
        tlv_colors_primary_100,
        R.drawable.ic_dept_repayment
    )
    /**
     * Card payments are matched by "debt_repayment_card_payment", so a route such as
     * "debt_repayment_card" falls back to Uncategorized.
     */
    object DebtRepaymentCard : CategoryIcon(
        "debt_repayment_card_payment",
        "カード引き落とし",
        tlv_colors_primary_100,
        R.drawable.ic_dept_repayment
    )
    object Shopping : CategoryIcon(
        "shopping",
        "ショッピング",
        tlv_colors_primary_100,
        R.drawable.ic_shopping
    )
    /**
     * The clothing route is "shopping_clothing", and the sporting goods route below is
     * "shopping_sporting_goods".
     */
    object ShoppingCloth : CategoryIcon(
        "shopping_clothing",
        "ファッション",
        tlv_colors_primary_100,
        R.drawable.ic_shopping
    )
    object ShoppingGoods : CategoryIcon(
        "shopping_sporting_goods",
        "スポーツ用品",
        tlv_colors_primary_100,
        R.drawable.ic_shopping
    )
    object ShoppingElectronics : CategoryIcon(
        "shopping_electronics",
        "電化製品",
        tlv_colors_primary_100,
        R.drawable.ic_shopping
    )
    object ShoppingPets : CategoryIcon(
        "shopping_pets",
        "ペット",
        tlv_colors_primary_100,
        R.drawable.ic_shopping
    )
    /**
     * Matched by "shopping_convenience_store". Unlike the other shopping_ routes, it uses
     * ic_convenience_store instead of ic_shopping.
     */
    object Shop : CategoryIcon(
        "shopping_convenience_store",
        "コンビニ",
        tlv_colors_primary_100,
        R.drawable.ic_convenience_store
    )

    /**
     * Salary and SalaryBonus share ic_salary.
     */
    object Salary : CategoryIcon(
        "salary",
        "給料",
        tlv_colors_primary_100,
        R.drawable.ic_salary
    )

    object SalaryBonus : CategoryIcon(
        "salary_bonus",
        "ボーナス",
        tlv_colors_primary_100,
        R.drawable.ic_salary
    )

    /**
     * Taxes and TaxesResidencyTax share ic_taxes.
     */
    object Taxes : CategoryIcon(
        "taxes",
        "税金",
        tlv_colors_primary_100,
        R.drawable.ic_taxes
    )
    object TaxesResidencyTax : CategoryIcon(
        "taxes_residency_tax",
        "住民税",
        tlv_colors_primary_100,
        R.drawable.ic_taxes
    )

    /**
     * The transport parent and its five sub-routes share ic_transports.
     */
    object Transport : CategoryIcon(
        "transport",
        "交通費",
        tlv_colors_primary_100,
        R.drawable.ic_transports
    )
    object TransportAirTravel : CategoryIcon(
        "transport_air_travel",
        "航空券",
        tlv_colors_primary_100,
        R.drawable.ic_transports
    )
    object TransportTrain : CategoryIcon(
        "transport_train",
        "電車",
        tlv_colors_primary_100,
        R.drawable.ic_transports
    )
    object TransportBus : CategoryIcon(
        "transport_bus",
        "バス",
        tlv_colors_primary_100,
        R.drawable.ic_transports
    )
    object TransportTaxi : CategoryIcon(
        "transport_taxi",
        "タクシー",
        tlv_colors_primary_100,
        R.drawable.ic_transports
    )
    object TransportRentalCar : CategoryIcon(
        "transport_rental_car",
        "レンタカー",
        tlv_colors_primary_100,
        R.drawable.ic_transports
    )

    /**
     * The utilities parent and its three sub-routes share ic_utilities.
     */
    object Utilities : CategoryIcon(
        "utilities",
        "水道光熱費",
        tlv_colors_primary_100,
        R.drawable.ic_utilities
    )
    object UtilitiesElectricity : CategoryIcon(
        "utilities_electricity",
        "電気",
        tlv_colors_primary_100,
        R.drawable.ic_utilities
    )
    object UtilitiesGas : CategoryIcon(
        "utilities_gas",
        "ガス",
        tlv_colors_primary_100,
        R.drawable.ic_utilities
    )
    object UtilitiesWater : CategoryIcon(
        "utilities_water",
        "水道",
        tlv_colors_primary_100,
        R.drawable.ic_utilities
    )
    /**
     * Cash withdrawals and ATM deposits share ic_uncategorized with the fallback entry.
     */
    object UncategorizedCashATM : CategoryIcon(
        "uncategorized_cash_atm",
        "ATM引き出し",
        tlv_colors_primary_100,
        R.drawable.ic_uncategorized
    )
    /**
     * getCategoryIconClass looks up this route as its fallback. If it changes, unmatched routes
     * return null instead of this object.
     */
    object Uncategorized : CategoryIcon(
        "uncategorized",
        "未定",
        tlv_colors_primary_100,
        R.drawable.ic_uncategorized
    )
    object UncategorizedATMDeposit : CategoryIcon(
        "uncategorized_atm_deposit",
        "ATM入金",
        tlv_colors_primary_100,
        R.drawable.ic_uncategorized
    )
    /**
     * Declared after the uncategorized group, but it belongs with OtherIncome by route prefix and
     * drawable.
     */
    object OtherIncomeRentalIncome : CategoryIcon(
        "other_income_rental_income",
        "家賃所得",
        tlv_colors_primary_100,
        R.drawable.ic_other_income
    )
    object OtherIncomeAllowance : CategoryIcon(
        "other_income_allowance",
        "お小遣い",
        tlv_colors_primary_100,
        R.drawable.ic_other_income
    )
    object OtherIncomeInterestIncome : CategoryIcon(
        "other_income_interest_income",
        "利子所得",
        tlv_colors_primary_100,
        R.drawable.ic_other_income
    )

}
