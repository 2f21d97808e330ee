/*
 * Saves how the start date is to be changed by handing the HowToChangeStartDate value to
 * TokenStore unchanged. Nothing is caught here, so exceptions from the store reach the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

/**
 * 起算日の変更方法を保存するユースケース
 *
 * @property tokenStore トークン管理を行うリポジトリ
 */
class SetHowToChangeStartDate @Inject constructor(
    private val tokenStore: TokenStore,
) : suspend (HowToChangeStartDate) -> Unit {
    override suspend operator fun invoke(howToChange: HowToChangeStartDate) {
        tokenStore.setHowToChangeStartDate(howToChange)
    }
}
