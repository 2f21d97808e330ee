/*
 * Supplies NetworkConfig from NetworkConfigModule.INSTANCE.provideNetworkConfig without any
 * dependencies, through a single lazily created factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.NetworkConfig;

public final class NetworkConfigModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  @Override
  public NetworkConfig get() {
    return provideNetworkConfig();
  }

  /**
   * Returns the InstanceHolder singleton. Its first use triggers holder class initialization,
   * which runs once and is thread-safe under JVM rules.
   */
  public static NetworkConfigModule_ProvideNetworkConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConfig provideNetworkConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkConfigModule.INSTANCE.provideNetworkConfig());
  }

  private static final class InstanceHolder {
    private static final NetworkConfigModule_ProvideNetworkConfigFactory INSTANCE = new NetworkConfigModule_ProvideNetworkConfigFactory();
  }
}
