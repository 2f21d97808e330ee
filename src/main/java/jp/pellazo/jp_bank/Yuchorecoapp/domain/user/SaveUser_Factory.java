/*
 * SaveUser takes no dependencies, so create() returns one shared factory that the nested holder
 * class creates on first use, while get() still builds a new SaveUser on each call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

public final class SaveUser_Factory implements Factory<SaveUser> {
  @Override
  public SaveUser get() {
    return newInstance();
  }

  public static SaveUser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveUser newInstance() {
    return new SaveUser();
  }

  private static final class InstanceHolder {
    private static final SaveUser_Factory INSTANCE = new SaveUser_Factory();
  }
}
