/*
 * Process-wide holders. The first is an integer with a public reader and a single write path. The
 * other two are objects that read their route names from the navigation definitions each time they
 * are accessed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute

/**
 * A value kept for the whole process; the passcode lock sets it when it logs the user out.
 */
object GlobalDataHolder {
    /**
     * Starts at 0; the setter is private, so updateData is the only way to change the value.
     */
    var data: Int = 0
        private set

    fun updateData(value: Int) {
        data = value
    }
}

/**
 * The root graph's home destination, by route name (VerifyPassCodeScreen pops back to it).
 */
internal object HomeScreen {
    /**
     * This is a getter, not a stored value, so it always returns the current
     * HomeRoute.Root.mainRoute.
     */
    val name: String get() = HomeRoute.Root.mainRoute
}

/**
 * The root graph's first-screen routing, by route name (VerifyPassCodeScreen returns there after a
 * logout).
 */
internal object SplashScreen {
    /**
     * Also read on every access, so it follows any change to SwitcherRoute.mainRoute.
     */
    val name: String get() = SwitcherRoute.mainRoute
}
