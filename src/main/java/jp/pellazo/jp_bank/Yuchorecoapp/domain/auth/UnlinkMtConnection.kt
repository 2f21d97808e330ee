/*
 * Unlinks the MT connection through its repository and reduces the outcome to a Boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.MtLinkRepository
import javax.inject.Inject

/**
 * ＭＴ連携を解除し、成功したかどうかを返します。
 */
class UnlinkMtConnection @Inject constructor(
  private val repository: MtLinkRepository
) : suspend () -> Boolean {
  override suspend operator fun invoke(): Boolean =
    try {
      repository.unlinkMtConnection()
      true
    } catch (throwable: Throwable) {
      // Any throwable maps to false, so the caller never sees its cause.
      false
    }
}
