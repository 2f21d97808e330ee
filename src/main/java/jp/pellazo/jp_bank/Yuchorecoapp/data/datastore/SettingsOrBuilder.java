/*
 * Read-only contract that both Settings and Settings.Builder implement for their single int field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The exampleCounter.
     */
    int getExampleCounter();
}
