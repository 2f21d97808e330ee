/*
 * Read-only accessor contract for a session message, in the protobuf-lite style shared by a
 * message and its builder. Eleven of its fields are strings, and each has both a String getter and
 * a ByteString getter for the same value. The other three fields are scalars: two booleans and one
 * int. Those have only a single typed getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionProtoOrBuilder extends
        MessageLiteOrBuilder {

    String getUid();

    com.google.protobuf.ByteString
            getUidBytes();

    String getTwoFactor();

    com.google.protobuf.ByteString
            getTwoFactorBytes();

    String getPinCode();

    com.google.protobuf.ByteString
            getPinCodeBytes();

    String getBiometric();

    com.google.protobuf.ByteString
            getBiometricBytes();

    String getHowToChangeStartDate();

    com.google.protobuf.ByteString
            getHowToChangeStartDateBytes();

    String getNotification();

    com.google.protobuf.ByteString
            getNotificationBytes();

    /**
     * Scalar fields such as this boolean have no byte-form twin, unlike the string fields around
     * them.
     */
    boolean getShouldNeverShowGuidanceV2();

    int getAggregationStartDay();

    boolean getShowOutOfScopeOfAggregation();

    String getTermsOfServiceVersion();

    com.google.protobuf.ByteString
            getTermsOfServiceVersionBytes();

    String getAddHomeLoan();

    com.google.protobuf.ByteString
            getAddHomeLoanBytes();

    String getUnreadSetting();

    com.google.protobuf.ByteString
            getUnreadSettingBytes();

    String getRemoteConfigId();

    com.google.protobuf.ByteString
            getRemoteConfigIdBytes();

    /**
     * Like the other string fields here, this one also has a ByteString accessor for reading the
     * same value without decoding it to a Java String.
     */
    String getSerializedTokens();

    com.google.protobuf.ByteString
            getSerializedTokensBytes();
}
