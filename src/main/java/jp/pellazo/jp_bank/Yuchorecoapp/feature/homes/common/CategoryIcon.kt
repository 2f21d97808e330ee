package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

/**
 * Maps a route to its icon by exact string match. A null or unknown route falls back to the entry
 * whose route is "uncategorized".
 */
fun getCategoryIconClass(route: String?): CategoryIcon? {
    // Order matters because the first match wins. Some entries appear twice, such as Investments,
    // EducationBooksSupplies, ShoppingElectronics and Communications, and the later copies are
    // never reached. A new icon must be added here to be found, and the fallback returns null only
    // if no entry has the "uncategorized" route.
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
    // A null route matches only an entry whose route is itself null. Otherwise it gets the
    // fallback.
    return itemIcons.firstOrNull { it.route == route } ?: itemIcons.firstOrNull { it.route == "uncategorized" }
}

/**
 * Same lookup for notification icons. Unmatched or null routes fall back to the entry with the
 * "others" route.
 */
fun getNotificationCategoryIconClass(route: String?): NotificationCategoryIcon? {
    // Order decides which entry wins if two share a route. Any new notification icon must be
    // listed here.
    val itemIcons = listOf(
        NotificationCategoryIcon.Salary,
        NotificationCategoryIcon.Card,
        NotificationCategoryIcon.Expense,
        NotificationCategoryIcon.Income,
        NotificationCategoryIcon.Others,
    )
    return itemIcons.firstOrNull { it.route == route } ?: itemIcons.firstOrNull { it.route == "others" }
}
