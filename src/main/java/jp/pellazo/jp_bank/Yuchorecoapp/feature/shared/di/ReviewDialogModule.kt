/*
 * Hilt module in the singleton component that supplies the review dialog delegate.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.di

import dagger.Module
import dagger.Provides

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegate
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegateImpl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ReviewDialogModule {
    /**
     * This binding has no scope annotation, so each injection gets a new ReviewDialogDelegateImpl.
     */
    @Provides
    fun provideReviewDialogDelegate(): ReviewDialogDelegate = ReviewDialogDelegateImpl()
}
