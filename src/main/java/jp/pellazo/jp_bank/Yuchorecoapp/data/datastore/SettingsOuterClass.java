/*
 * Outer holder for the settings proto; its extension hook registers nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

public final class SettingsOuterClass {
  private SettingsOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
