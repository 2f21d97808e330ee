/*
 * Forwards each non-empty list of refreshed account groups to the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshesFlowCollector(
  private val viewModel: DigitalMoneyDetailsViewModel,
) : FlowCollector<List<RefreshesAccountGroups>> {
  override suspend fun emit(accountGroups: List<RefreshesAccountGroups>) {
    // An empty emission skips setRefreshesData, so refresh data that was already set is not
    // cleared.
    if (accountGroups.isNotEmpty()) {
      viewModel.setRefreshesData(accountGroups)
    }
  }
}
