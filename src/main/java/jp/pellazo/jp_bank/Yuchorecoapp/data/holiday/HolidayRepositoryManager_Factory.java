/*
 * Builds HolidayRepositoryManager objects for Dagger, each from a HolidayDataStore that the stored
 * provider resolves when get is called.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.holiday;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.HolidayDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HolidayRepositoryManager_Factory implements Factory<HolidayRepositoryManager> {
  private final Provider<HolidayDataStore> holidayDataStoreProvider;

  public HolidayRepositoryManager_Factory(Provider<HolidayDataStore> holidayDataStoreProvider) {
    this.holidayDataStoreProvider = holidayDataStoreProvider;
  }

  @Override
  public HolidayRepositoryManager get() {
    return newInstance(holidayDataStoreProvider.get());
  }

  public static HolidayRepositoryManager_Factory create(
      Provider<HolidayDataStore> holidayDataStoreProvider) {
    // Returns a new factory on each call, because every factory is tied to the provider it was
    // given, unlike the no-argument factories that share one instance.
    return new HolidayRepositoryManager_Factory(holidayDataStoreProvider);
  }

  public static HolidayRepositoryManager newInstance(HolidayDataStore holidayDataStore) {
    return new HolidayRepositoryManager(holidayDataStore);
  }
}
