/*
 * Holds an extension-registration hook for the session proto that registers nothing; the class
 * cannot be instantiated.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

public final class Session {
  private Session() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
