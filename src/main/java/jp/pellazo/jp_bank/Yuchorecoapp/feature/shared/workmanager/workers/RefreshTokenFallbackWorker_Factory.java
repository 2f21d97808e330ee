/*
 * Builds RefreshTokenFallbackWorker instances from the runtime Context and WorkerParameters plus a
 * single injected RefreshToken. Unlike the other factories shown here, it takes no AppDispatchers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.RefreshToken;

public final class RefreshTokenFallbackWorker_Factory {
  private final Provider<RefreshToken> refreshTokenProvider;

  public RefreshTokenFallbackWorker_Factory(Provider<RefreshToken> refreshTokenProvider) {
    this.refreshTokenProvider = refreshTokenProvider;
  }

  public RefreshTokenFallbackWorker get(Context context, WorkerParameters params) {
    // Calls get on the RefreshToken provider for each worker built, so scoping decides whether
    // workers share one RefreshToken.
    return newInstance(context, params, refreshTokenProvider.get());
  }

  public static RefreshTokenFallbackWorker_Factory create(
      Provider<RefreshToken> refreshTokenProvider) {
    return new RefreshTokenFallbackWorker_Factory(refreshTokenProvider);
  }

  public static RefreshTokenFallbackWorker newInstance(Context context, WorkerParameters params,
      RefreshToken refreshToken) {
    return new RefreshTokenFallbackWorker(context, params, refreshToken);
  }
}
