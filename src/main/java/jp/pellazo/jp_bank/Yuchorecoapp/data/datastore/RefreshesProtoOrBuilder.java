/*
 * Read-only view of a refresh-state message with three string fields. Each field can be read as a
 * String or as its raw ByteString form, following the protobuf-lite accessor pattern.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RefreshesProtoOrBuilder extends
        MessageLiteOrBuilder {

    String getTransactionsCursor();

    com.google.protobuf.ByteString
            getTransactionsCursorBytes();

    String getLastCategoriesFetchedTime();

    com.google.protobuf.ByteString
            getLastCategoriesFetchedTimeBytes();

    String getLastSuccessfulRefreshTime();

    com.google.protobuf.ByteString
            getLastSuccessfulRefreshTimeBytes();
}
