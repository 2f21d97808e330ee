/*
 * Supplies a ReviewDialogDelegate to Dagger by asking ReviewDialogModule for it. get() forwards to
 * the static provideReviewDialogDelegate, which other callers can also use directly with any
 * module instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegate;

public final class ReviewDialogModule_ProvideReviewDialogDelegateFactory implements Factory<ReviewDialogDelegate> {
  private final ReviewDialogModule module;

  public ReviewDialogModule_ProvideReviewDialogDelegateFactory(ReviewDialogModule module) {
    this.module = module;
  }

  @Override
  public ReviewDialogDelegate get() {
    return provideReviewDialogDelegate(module);
  }

  public static ReviewDialogModule_ProvideReviewDialogDelegateFactory create(
      ReviewDialogModule module) {
    return new ReviewDialogModule_ProvideReviewDialogDelegateFactory(module);
  }

  public static ReviewDialogDelegate provideReviewDialogDelegate(ReviewDialogModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewDialogDelegate());
  }
}
