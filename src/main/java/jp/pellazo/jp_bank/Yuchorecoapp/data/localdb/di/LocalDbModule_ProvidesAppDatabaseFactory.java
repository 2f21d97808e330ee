/*
 * Exposes LocalDbModule's providesAppDatabase method to Dagger as a factory of AppDatabase. get
 * takes a Context from its provider and passes it to the module instance kept from construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDbModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final LocalDbModule module;

  private final Provider<Context> contextProvider;

  public LocalDbModule_ProvidesAppDatabaseFactory(LocalDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesAppDatabase(module, contextProvider.get());
  }

  public static LocalDbModule_ProvidesAppDatabaseFactory create(LocalDbModule module,
      Provider<Context> contextProvider) {
    return new LocalDbModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase providesAppDatabase(LocalDbModule instance, Context context) {
    // The module's result goes through checkNotNullFromProvides, so a null database throws here
    // instead of reaching the objects that depend on AppDatabase.
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(context));
  }
}
