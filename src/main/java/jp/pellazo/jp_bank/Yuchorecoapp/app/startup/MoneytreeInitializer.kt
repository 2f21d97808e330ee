/*
 * Configures and starts the Moneytree LINK SDK at startup. A builder takes the environment from
 * BuildConfig and a client id. The fixed scope list is spread into it, and the built configuration
 * goes to MoneytreeLink.init before a log line is written.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.gallerio.MoneytreeLink
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.MoneytreeLinkScope
import jp.pellazo.jp_bank.Yuchorecoapp.app.BuildConfig
import timber.log.Timber

/**
 * Class that handles initialization using androidx.startup.
 * Moneytree LINK
 */
class MoneytreeInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val builder = MoneytreeLinkConfiguration.Builder()
            .linkEnvironment(BuildConfig.MTLINK_ENVIRONMENT)
            .clientId("YOUR_MONEYTREE_CLIENT_ID")
        // toTypedArray and the spread operator turn the list into the builder's vararg, so a scope
        // added to getScopes is requested with no change here.
        val configuration = builder.scopes(*getScopes().toTypedArray()).build()

        MoneytreeLink.init(context, configuration)
        Timber.d("Initialized Moneytree")
    }

    private fun getScopes(): List<MoneytreeLinkScope> = listOf(
        MoneytreeLinkScope.GuestRead,
        MoneytreeLinkScope.AccountsRead,
        MoneytreeLinkScope.TransactionsRead,
        MoneytreeLinkScope.TransactionsWrite,
        MoneytreeLinkScope.InvestmentAccountsRead,
        MoneytreeLinkScope.InvestmentTransactionsRead,
        MoneytreeLinkScope.RequestRefresh,
        MoneytreeLinkScope.PointsRead
    )

    /**
     * Running after TimberInitializer means a tree is planted before the log in create.
     */
    override fun dependencies(): List<Class<TimberInitializer>> {
        return listOf(TimberInitializer::class.java)
    }
}
