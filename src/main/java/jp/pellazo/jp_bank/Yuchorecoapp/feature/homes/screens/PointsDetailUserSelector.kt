/*
 * Holds a selector that reads the nullable user out of point details state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

private val pointsDetailUserSelector: (PointDetailsViewModel.State) -> User? =
    PointDetailsViewModel.State::user
