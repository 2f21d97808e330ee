/*
 * Checks, under Robolectric with the app's own App class, three things the app relies on. Resource
 * ids compiled into the code must name the same entries in the resource APK that is loaded.
 * Version must order by its numeric parts. The Moshi adapter for maintenance messages must keep
 * each message's link fields through a read and a write. The tests share no state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList
import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R as ComposeR
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.R as ExternalNavR

/**
 * Config(application = App::class) makes Robolectric create the app's Application, so resources
 * are read from the app as it runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ResourcesAndModelTest {

    @Test
    fun checkedInIdsResolveInTheResourceApk() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        // the ids the code was compiled with are the ids of the APK that is loaded
        assertEquals(2131821062, ComposeR.string.onBoarding_3__0_1_0__3_button)
        // The fixed number alone would pass even if the loaded APK held another string at that id;
        // the entry name ties the id to the string it is meant to be.
        assertEquals("onBoarding_3__0_1_0__3_button", res.getResourceEntryName(ComposeR.string.onBoarding_3__0_1_0__3_button))
        assertTrue(res.getString(ComposeR.string.onBoarding_3__0_1_0__3_button).isNotBlank())
        // The external navigation module's R class is checked the same way, so both modules' ids
        // are held to the loaded APK.
        assertEquals("external_url_error", res.getResourceEntryName(ExternalNavR.string.external_url_error))
        val icon = res.getDrawable(ComposeR.drawable.ic_bank, null)
        // A bitmap drawable with a width above zero shows the image itself was decoded, not only
        // that its id exists.
        assertTrue(icon is BitmapDrawable && icon.intrinsicWidth > 0)
    }

    @Test
    fun versionsCompareByNumericParts() {
        // As plain text, "1.10" would sort below "1.9"; the parts are compared as numbers.
        assertTrue(Version("1.10") > Version("1.9"))
        // The two strings differ, yet compareTo gives 0.
        assertEquals(0, Version("1.2").compareTo(Version("1.2.0")))
        assertTrue(Version("2.0.1") > Version("2.0"))
        // a malformed version falls back to the default
        assertEquals(Version("1"), Version("x.y"))
        // A first part of 10 outranks 1.1 whatever follows it.
        assertTrue(Version("10") > Version("1.1"))
    }

    @Test
    fun maintenanceMessagesKeepTheirLink() {
        val adapter = moshi.adapter(MaintenanceMessageList::class.java)
        // The JSON uses snake_case keys, which the adapter must map onto baseText, linkText and
        // linkUrl.
        val read = adapter.fromJson("""{"notifications":[{"id":"m1","base_text":"See the ","link_text":"notice",""" +
            """"link_url":"https://example.com/notice"}]}""")!!
        val message = read.notifications!!.single()
        assertEquals(listOf("See the ", "notice", "https://example.com/notice"), listOf(message.baseText, message.linkText, message.linkUrl))
        // as stored and read back
        assertEquals(read, adapter.fromJson(adapter.toJson(read)))
    }
}
