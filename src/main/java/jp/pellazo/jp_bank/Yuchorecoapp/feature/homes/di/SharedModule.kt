/*
 * Binds the assisted factories of the home feature's Mavericks view models into one Dagger
 * multibinding map, keyed by view model class. The Mavericks Hilt integration reads this map to
 * build a view model of a requested class. Each method is abstract and is never called by app
 * code; @Binds tells Dagger to use the parameter's Factory as the map value. Every Factory named
 * here must be injectable for the graph to compile. Each class key may appear only once, because a
 * duplicate key in an @IntoMap map is a compile-time error.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.di

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.AddMtlinkViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.SettingsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.BankDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.DeleteAccountViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.DigitalMoneyDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.DisplaySettingViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressChangeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualAccountDetailViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualTransactionCreateViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualTransactionDetailViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.NotificationSetViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.NotificationViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PWChangeSettingsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PassCodeSetSettingsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecuritiesPositionsDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.UnreadSettingViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.VerifyPassCodeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.VerifyPinCodeSetViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByCategoryDetailViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthDetailViewModel

@Module
@InstallIn(MavericksViewModelComponent::class)
interface SharedModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    fun homeViewModelFactory(factory: HomeViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * A new view model in this feature needs an entry like these; without one, the map holds no
     * factory for its class, and its Factory is never reached through this lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssetDetailsViewModel::class)
    fun assetDetailsViewModelFactory(factory: AssetDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(BankDetailsViewModel::class)
    fun bankDetailsViewModelFactory(factory: BankDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(CreditCardDetailsViewModel::class)
    fun creditCardDetailsViewModelFactory(factory: CreditCardDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DigitalMoneyDetailsViewModel::class)
    fun digitalMoneyDetailsViewModelFactory(factory: DigitalMoneyDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(PointDetailsViewModel::class)
    fun pointDetailsViewModelFactory(factory: PointDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    fun settingsViewModelFactory(factory: SettingsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(PassCodeSetSettingsViewModel::class)
    fun passCodeSetSettingsViewModelFactory(factory: PassCodeSetSettingsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(PWChangeSettingsViewModel::class)
    fun pwChangeSettingsViewModelFactory(factory: PWChangeSettingsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DeleteAccountViewModel::class)
    fun deleteAccountViewModelFactory(factory: DeleteAccountViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(NotificationSetViewModel::class)
    fun notificationSetViewModelFactory(factory: NotificationSetViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    fun notificationViewModelFactory(factory: NotificationViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(TransactionDetailsViewModel::class)
    fun transactionDetailsViewModelFactory(factory: TransactionDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(MailAddressChangeViewModel::class)
    fun mailAddressChangeViewModelFactory(factory: MailAddressChangeViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(MailAddressConfirmViewModel::class)
    fun mailAddressConfirmViewModelFactory(factory: MailAddressConfirmViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    fun sessionViewModelFactory(factory: SessionViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * VerifyPinCodeSetViewModel and VerifyPassCodeViewModel are distinct classes and so distinct
     * keys; each screen gets only the factory bound under its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VerifyPinCodeSetViewModel::class)
    fun verifyPinCodeSetViewModelFactory(factory: VerifyPinCodeSetViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(VerifyPassCodeViewModel::class)
    fun verifyPassCodeViewModelFactory(factory: VerifyPassCodeViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * Entries need not follow any order; the map is keyed by class, so an entry's position in this
     * interface has no effect on lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddMtlinkViewModel::class)
    fun addMtlinkViewModelFactory(factory: AddMtlinkViewModel.Factory): AssistedViewModelFactory<*, *>
    @Binds
    @IntoMap
    @ViewModelKey(SecuritiesPositionsDetailsViewModel::class)
    fun securitiesPositionsDetailsViewModelFactory(factory: SecuritiesPositionsDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SecurityCashDetailsViewModel::class)
    fun securityCashDetailsViewModelFactory(factory: SecurityCashDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(ManualTransactionCreateViewModel::class)
    fun manualTransactionCreateViewModel(factory: ManualTransactionCreateViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(ManualTransactionDetailViewModel::class)
    fun manualTransactionDetailViewModel(factory: ManualTransactionDetailViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(ManualAccountDetailViewModel::class)
    fun manualAccountDetailViewModel(factory: ManualAccountDetailViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(UnreadSettingViewModel::class)
    fun unreadSettingViewModel(factory: UnreadSettingViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DisplaySettingViewModel::class)
    fun displaySettingViewModel(factory: DisplaySettingViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * The three view models from the categorize subpackage follow. Each needs its own key because
     * the map returns the factory stored under the exact class requested; the package plays no
     * part in the lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ByMonthCategoryViewModel::class)
    fun byMonthCategoryViewModelFactory(factory: ByMonthCategoryViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(ByMonthDetailViewModel::class)
    fun byMonthDetailViewModelFactory(factory: ByMonthDetailViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * Nothing checks that a Factory parameter belongs to the view model named in its key, since
     * every value is typed as AssistedViewModelFactory<*, *>. When copying an entry, change the
     * key and the parameter together.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ByCategoryDetailViewModel::class)
    fun byCategoryDetailViewModelFactory(factory: ByCategoryDetailViewModel.Factory): AssistedViewModelFactory<*, *>

}
