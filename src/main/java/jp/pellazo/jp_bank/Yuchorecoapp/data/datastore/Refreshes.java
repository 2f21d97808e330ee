/*
 * Holds an extension-registration hook that registers nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class Refreshes {
  private Refreshes() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
