/*
 * Tests that display and unread settings persist across view model instances. Both view models are
 * built over one AuthManager, taken from a HandBuiltNetwork over the app's session store, so what
 * the first instances write is visible to the ones made afterwards. The single test sets three
 * display values and an unread value and waits for each model's state to show them. It then makes
 * fresh models, asks them to fetch, and compares the loaded values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.data.HandBuiltNetwork
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MaverickInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import androidx.room.Room
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.AuthManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetAggregationStartDay
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShowOutOfScopeOfAggregation
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetAggregationStartDay
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetHowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShowOutOfScopeOfAggregation
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Display and unread settings: what the settings view models write through their use cases
 * is kept in the session store, and a view model made later (the screen opened again) reads it back.
 * (Built by hand over the app's session store until the homes view-model keys, SharedModule, are built.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplaySettingsJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // the app's token store (AuthManager over the session store), as the data modules build it
    private val store = HandBuiltNetwork(UserSessionManager(app, EncryptionUtils(app)), RefreshesDataStoreManager(app),
        RoomDb(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()), AppDispatchers()).tokens

    /**
     * Returns a new model on every call, as when the screen is opened again.
     */
    private fun display() = DisplaySettingViewModel(
        DisplaySettingViewModel.State(),
        GetHowToChangeStartDate(store), SetHowToChangeStartDate(store),
        GetAggregationStartDay(store), SetAggregationStartDay(store),
        GetShowOutOfScopeOfAggregation(store), SetShowOutOfScopeOfAggregation(store),
    )

    /**
     * Like display, this builds a new model on every call over the same store.
     */
    private fun unread() = UnreadSettingViewModel(UnreadSettingViewModel.State(), GetUnreadSetting(store), SetUnreadSetting(store))

    @Test
    fun displayAndUnreadSettingsAreKeptAndReadBack() {
        // Mavericks must be configured before the first view model is constructed.
        MaverickInitializer().create(app)
        display().apply {
            setStartDay(25)
            setHowToChange(HowToChangeStartDate.SHIFT_BEFORE)
            setOutOfScope(true)
            // Waits for showOutOfScope, the last value set, to appear in state before the model is
            // left behind.
            await { withState(this) { it.showOutOfScope }.takeIf { it } }
        }
        unread().apply {
            updateUnreadSetting(UnreadSetting.SHOW_AND_MANUAL_READ)
            // Waits until unreadSetting is no longer null.
            await { withState(this) { it.unreadSetting } }
        }

        // A fresh model loads nothing until fetchSettings is called.
        val reopened = display().apply { fetchSettings() }
        // A non-null startDay marks the fetched settings as loaded into state.
        val state = await { withState(reopened) { it }.takeIf { it.startDay != null } }!!
        assertEquals(25, state.startDay)
        assertEquals(HowToChangeStartDate.SHIFT_BEFORE, state.howToChange)
        assertEquals(true, state.showOutOfScope)
        // The reopened unread model likewise loads only on fetchUnreadSetting.
        val unreadAgain = unread().apply { fetchUnreadSetting() }
        assertEquals(UnreadSetting.SHOW_AND_MANUAL_READ, await { withState(unreadAgain) { it.unreadSetting } })
    }
}
