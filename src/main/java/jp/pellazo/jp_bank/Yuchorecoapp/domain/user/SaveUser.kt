package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

/**
 * Use case with no dependencies and no call; nothing in the app invokes it.
 */
class SaveUser @Inject constructor()
