/*
 * Builds RoomDb objects for Dagger, each wrapping an AppDatabase resolved from the stored provider
 * at the get call. A new RoomDb is made per call, while the database is whatever the provider
 * returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomDb_Factory implements Factory<RoomDb> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomDb_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RoomDb get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static RoomDb_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new RoomDb_Factory(appDatabaseProvider);
  }

  public static RoomDb newInstance(AppDatabase appDatabase) {
    return new RoomDb(appDatabase);
  }
}
