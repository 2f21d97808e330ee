/*
 * Builds GetMaintenanceMessage objects for Dagger from a remote-config repository and a
 * maintenance-message repository. Both providers are stored at construction; each get() resolves
 * them and passes the results to newInstance, which calls the constructor. create is the static
 * entry point used when wiring the graph.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.maintenancemessage;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.MaintenanceMessageRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository;

public final class GetMaintenanceMessage_Factory implements Factory<GetMaintenanceMessage> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<MaintenanceMessageRepository> maintenanceMessageRepositoryProvider;

  public GetMaintenanceMessage_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MaintenanceMessageRepository> maintenanceMessageRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.maintenanceMessageRepositoryProvider = maintenanceMessageRepositoryProvider;
  }

  @Override
  public GetMaintenanceMessage get() {
    // Argument order must match the constructor: the remote-config repository goes first and the
    // maintenance-message repository second.
    return newInstance(remoteConfigRepositoryProvider.get(), maintenanceMessageRepositoryProvider.get());
  }

  public static GetMaintenanceMessage_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MaintenanceMessageRepository> maintenanceMessageRepositoryProvider) {
    return new GetMaintenanceMessage_Factory(remoteConfigRepositoryProvider, maintenanceMessageRepositoryProvider);
  }

  /**
   * Callable directly when both repositories are already in hand, skipping the providers.
   */
  public static GetMaintenanceMessage newInstance(RemoteConfigRepository remoteConfigRepository,
      MaintenanceMessageRepository maintenanceMessageRepository) {
    return new GetMaintenanceMessage(remoteConfigRepository, maintenanceMessageRepository);
  }
}
