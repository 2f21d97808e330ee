/*
 * Supplies ErrorManager objects to Dagger through one shared, lazily created factory; each get
 * call builds a new ErrorManager, which takes no dependencies.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.error;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorManager_Factory implements Factory<ErrorManager> {
  @Override
  public ErrorManager get() {
    return newInstance();
  }

  public static ErrorManager_Factory create() {
    // The holder class loads on first use, so the shared factory is created once.
    return InstanceHolder.INSTANCE;
  }

  public static ErrorManager newInstance() {
    return new ErrorManager();
  }

  private static final class InstanceHolder {
    private static final ErrorManager_Factory INSTANCE = new ErrorManager_Factory();
  }
}
