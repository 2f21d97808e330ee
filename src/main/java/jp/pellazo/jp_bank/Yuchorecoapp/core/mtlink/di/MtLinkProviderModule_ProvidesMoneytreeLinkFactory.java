/*
 * Exposes the module's providesMoneytreeLink method as a Dagger Factory, calling that method once
 * on every get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di;

import com.gallerio.MoneytreeLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MtLinkProviderModule_ProvidesMoneytreeLinkFactory implements Factory<MoneytreeLink> {
  private final MtLinkProviderModule module;

  public MtLinkProviderModule_ProvidesMoneytreeLinkFactory(MtLinkProviderModule module) {
    this.module = module;
  }

  @Override
  public MoneytreeLink get() {
    return providesMoneytreeLink(module);
  }

  public static MtLinkProviderModule_ProvidesMoneytreeLinkFactory create(MtLinkProviderModule module) {
    return new MtLinkProviderModule_ProvidesMoneytreeLinkFactory(module);
  }

  public static MoneytreeLink providesMoneytreeLink(MtLinkProviderModule instance) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // whatever injects the result.
    return Preconditions.checkNotNullFromProvides(instance.providesMoneytreeLink());
  }
}
