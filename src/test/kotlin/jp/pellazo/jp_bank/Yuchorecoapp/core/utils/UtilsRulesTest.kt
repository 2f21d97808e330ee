/*
 * Pins the results of the core utility functions: money formatting, e-mail and password checks,
 * year and month labels, account masking, word search, and the choice of browser for Custom Tabs.
 * Several functions are called both as extensions and as plain functions taking the value first,
 * so both forms are held to the same rules. The last case adds browsers to Robolectric's package
 * manager through LinkBrowser.addBrowser and reads which package getBestBrowserPackage picks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.gallerio.LinkBrowser
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.getBestBrowserPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UtilsRulesTest {

    @Test
    fun moneyIsFormattedWithSignSymbolAndSeparators() {
        // 1234567.5 rounds up to 1,234,568 when decimals are not shown; with no currency given,
        // the yen sign is used.
        assertEquals("¥1,234,568", 1234567.5.toStringMoney())
        assertEquals("-¥1,234", toStringMoney(-1234.0, "JPY"))
        // With USD, the dollar sign is used and two decimals are kept: 1234.5 becomes 1,234.50.
        assertEquals("$1,234.50", 1234.5.toStringMoney("USD"))
        // expenditure and debt are shown with a minus whatever the stored sign
        assertEquals("-¥0", 0.0.toStringMoney(withMinus = true))
        // isAddPrefix adds the minus to a positive 500 as well.
        assertEquals("-¥500", toStringMoney(500.0, isAddPrefix = true))
        // With showDecimals, 12.345 is rounded to two places, but a whole 12.0 is shown without
        // decimals.
        assertEquals("¥12.35", toStringMoney(12.345, showDecimals = true))
        assertEquals("¥12", toStringMoney(12.0, showDecimals = true))
    }

    @Test
    fun emailAndPasswordRules() {
        assertTrue("user@example.com".validateEmail())
        assertFalse(validateEmail("user@"))
        assertFalse(validateEmail("user example@example.com"))
        // 242 letters plus the 12 characters of "@example.com" make 254, which is accepted; one
        // more letter, 255 in all, is turned down.
        assertTrue(validateEmailLength("a".repeat(242) + "@example.com"))
        assertFalse(("a".repeat(243) + "@example.com").validateEmailLength())

        assertTrue(validatePassword("abcde12345!"))
        assertFalse("abcdefghij".validatePassword())   // no digit
        assertFalse(validatePassword("1234567890"))    // no letter
        assertFalse(validatePassword("abcde 12345"))   // space
        // The full-width characters make it fail, though it also holds ASCII letters and digits.
        assertFalse(validatePassword("ａｂｃ12345xyz")) // full-width letters
    }

    @Test
    fun labelsMaskingAndSearch() {
        assertEquals("2024年5月", getYearMonthLabel(2024, 5))
        assertEquals("2024年", getYearLabel(2024))
        assertEquals("2024年1月", getYearOrYearMonthLabel(2024, 1))
        // For 2024, month 1 keeps its year, while 2023 month 12 is shown as the month alone.
        assertEquals("12月", getYearOrYearMonthLabel(2023, 12))
        // All but the last four characters become asterisks: 1234567 has seven, so three asterisks
        // and 4567. Null gives an empty string.
        assertEquals("***4567", maskAccountNumber("1234567"))
        assertEquals("", maskAccountNumber(null))
        // The match ignores case: "shop" is found in "Coffee Shop".
        assertTrue("Coffee Shop".containsWord("shop"))
        assertFalse("Coffee".containsWord("tea"))
    }

    @Test
    fun customTabsOpenInABrowserThatOffersThem() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a browser without the Custom Tabs service first (the default), then one with it
        LinkBrowser.addBrowser(app, "org.example.plain", "http", withCustomTabs = false)
        LinkBrowser.addBrowser(app, "org.example.tabs", "http", withCustomTabs = true)
        // The plain browser is passed over because it lacks the Custom Tabs service, and the
        // package of the one that has it is returned.
        assertEquals("org.example.tabs", app.getBestBrowserPackage())
    }
}
