package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 「セッション」モデル
 */
public final class SessionProto extends GeneratedMessageLite<
    SessionProto, SessionProto.Builder> implements
    // @@protoc_insertion_point(message_implements:jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto)
    SessionProtoOrBuilder {
  private SessionProto() {
    serializedTokens_ = "";
    pinCode_ = "";
    notification_ = "";
    biometric_ = "";
    uid_ = "";
    remoteConfigId_ = "";
    twoFactor_ = "";
    addHomeLoan_ = "";
    howToChangeStartDate_ = "";
    termsOfServiceVersion_ = "";
    unreadSetting_ = "";
  }
  public static final int SERIALIZED_TOKENS_FIELD_NUMBER = 1;
  private java.lang.String serializedTokens_;
  /**
   * <pre>
   * トークン
   * </pre>
   *
   * <code>string serialized_tokens = 1;</code>
   * @return The serializedTokens.
   */
  @java.lang.Override
  public java.lang.String getSerializedTokens() {
    return serializedTokens_;
  }
  /**
   * <pre>
   * トークン
   * </pre>
   *
   * <code>string serialized_tokens = 1;</code>
   * @return The bytes for serializedTokens.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSerializedTokensBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(serializedTokens_);
  }
  /**
   * <pre>
   * トークン
   * </pre>
   *
   * <code>string serialized_tokens = 1;</code>
   * @param value The serializedTokens to set.
   */
  private void setSerializedTokens(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    serializedTokens_ = value;
  }
  /**
   * <pre>
   * トークン
   * </pre>
   *
   * <code>string serialized_tokens = 1;</code>
   */
  private void clearSerializedTokens() {

    serializedTokens_ = getDefaultInstance().getSerializedTokens();
  }
  /**
   * <pre>
   * トークン
   * </pre>
   *
   * <code>string serialized_tokens = 1;</code>
   * @param value The bytes for serializedTokens to set.
   */
  private void setSerializedTokensBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    serializedTokens_ = value.toStringUtf8();


  }

  public static final int PIN_CODE_FIELD_NUMBER = 2;
  private java.lang.String pinCode_;
  /**
   * <pre>
   * PINコード
   * </pre>
   *
   * <code>string pin_code = 2;</code>
   * @return The pinCode.
   */
  @java.lang.Override
  public java.lang.String getPinCode() {
    return pinCode_;
  }
  /**
   * <pre>
   * PINコード
   * </pre>
   *
   * <code>string pin_code = 2;</code>
   * @return The bytes for pinCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPinCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pinCode_);
  }
  /**
   * <pre>
   * PINコード
   * </pre>
   *
   * <code>string pin_code = 2;</code>
   * @param value The pinCode to set.
   */
  private void setPinCode(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    pinCode_ = value;
  }
  /**
   * <pre>
   * PINコード
   * </pre>
   *
   * <code>string pin_code = 2;</code>
   */
  private void clearPinCode() {

    pinCode_ = getDefaultInstance().getPinCode();
  }
  /**
   * <pre>
   * PINコード
   * </pre>
   *
   * <code>string pin_code = 2;</code>
   * @param value The bytes for pinCode to set.
   */
  private void setPinCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pinCode_ = value.toStringUtf8();


  }

  public static final int NOTIFICATION_FIELD_NUMBER = 3;
  private java.lang.String notification_;
  /**
   * <pre>
   * 通知設定
   * </pre>
   *
   * <code>string notification = 3;</code>
   * @return The notification.
   */
  @java.lang.Override
  public java.lang.String getNotification() {
    return notification_;
  }
  /**
   * <pre>
   * 通知設定
   * </pre>
   *
   * <code>string notification = 3;</code>
   * @return The bytes for notification.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNotificationBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(notification_);
  }
  /**
   * <pre>
   * 通知設定
   * </pre>
   *
   * <code>string notification = 3;</code>
   * @param value The notification to set.
   */
  private void setNotification(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    notification_ = value;
  }
  /**
   * <pre>
   * 通知設定
   * </pre>
   *
   * <code>string notification = 3;</code>
   */
  private void clearNotification() {

    notification_ = getDefaultInstance().getNotification();
  }
  /**
   * <pre>
   * 通知設定
   * </pre>
   *
   * <code>string notification = 3;</code>
   * @param value The bytes for notification to set.
   */
  private void setNotificationBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    notification_ = value.toStringUtf8();


  }

  public static final int BIOMETRIC_FIELD_NUMBER = 4;
  private java.lang.String biometric_;
  /**
   * <pre>
   * 生体情報登録
   * </pre>
   *
   * <code>string biometric = 4;</code>
   * @return The biometric.
   */
  @java.lang.Override
  public java.lang.String getBiometric() {
    return biometric_;
  }
  /**
   * <pre>
   * 生体情報登録
   * </pre>
   *
   * <code>string biometric = 4;</code>
   * @return The bytes for biometric.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBiometricBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(biometric_);
  }
  /**
   * <pre>
   * 生体情報登録
   * </pre>
   *
   * <code>string biometric = 4;</code>
   * @param value The biometric to set.
   */
  private void setBiometric(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    biometric_ = value;
  }
  /**
   * <pre>
   * 生体情報登録
   * </pre>
   *
   * <code>string biometric = 4;</code>
   */
  private void clearBiometric() {

    biometric_ = getDefaultInstance().getBiometric();
  }
  /**
   * <pre>
   * 生体情報登録
   * </pre>
   *
   * <code>string biometric = 4;</code>
   * @param value The bytes for biometric to set.
   */
  private void setBiometricBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    biometric_ = value.toStringUtf8();


  }

  public static final int UID_FIELD_NUMBER = 5;
  private java.lang.String uid_;
  /**
   * <pre>
   * UID
   * </pre>
   *
   * <code>string uid = 5;</code>
   * @return The uid.
   */
  @java.lang.Override
  public java.lang.String getUid() {
    return uid_;
  }
  /**
   * <pre>
   * UID
   * </pre>
   *
   * <code>string uid = 5;</code>
   * @return The bytes for uid.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uid_);
  }
  /**
   * <pre>
   * UID
   * </pre>
   *
   * <code>string uid = 5;</code>
   * @param value The uid to set.
   */
  private void setUid(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    uid_ = value;
  }
  /**
   * <pre>
   * UID
   * </pre>
   *
   * <code>string uid = 5;</code>
   */
  private void clearUid() {

    uid_ = getDefaultInstance().getUid();
  }
  /**
   * <pre>
   * UID
   * </pre>
   *
   * <code>string uid = 5;</code>
   * @param value The bytes for uid to set.
   */
  private void setUidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    uid_ = value.toStringUtf8();


  }

  public static final int REMOTE_CONFIG_ID_FIELD_NUMBER = 6;
  private java.lang.String remoteConfigId_;
  /**
   * <pre>
   * Remote Config
   * </pre>
   *
   * <code>string remote_config_id = 6;</code>
   * @return The remoteConfigId.
   */
  @java.lang.Override
  public java.lang.String getRemoteConfigId() {
    return remoteConfigId_;
  }
  /**
   * <pre>
   * Remote Config
   * </pre>
   *
   * <code>string remote_config_id = 6;</code>
   * @return The bytes for remoteConfigId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRemoteConfigIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(remoteConfigId_);
  }
  /**
   * <pre>
   * Remote Config
   * </pre>
   *
   * <code>string remote_config_id = 6;</code>
   * @param value The remoteConfigId to set.
   */
  private void setRemoteConfigId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    remoteConfigId_ = value;
  }
  /**
   * <pre>
   * Remote Config
   * </pre>
   *
   * <code>string remote_config_id = 6;</code>
   */
  private void clearRemoteConfigId() {

    remoteConfigId_ = getDefaultInstance().getRemoteConfigId();
  }
  /**
   * <pre>
   * Remote Config
   * </pre>
   *
   * <code>string remote_config_id = 6;</code>
   * @param value The bytes for remoteConfigId to set.
   */
  private void setRemoteConfigIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    remoteConfigId_ = value.toStringUtf8();


  }

  public static final int TWO_FACTOR_FIELD_NUMBER = 7;
  private java.lang.String twoFactor_;
  /**
   * <pre>
   * 2要素認証設定
   * </pre>
   *
   * <code>string two_factor = 7;</code>
   * @return The twoFactor.
   */
  @java.lang.Override
  public java.lang.String getTwoFactor() {
    return twoFactor_;
  }
  /**
   * <pre>
   * 2要素認証設定
   * </pre>
   *
   * <code>string two_factor = 7;</code>
   * @return The bytes for twoFactor.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTwoFactorBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(twoFactor_);
  }
  /**
   * <pre>
   * 2要素認証設定
   * </pre>
   *
   * <code>string two_factor = 7;</code>
   * @param value The twoFactor to set.
   */
  private void setTwoFactor(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    twoFactor_ = value;
  }
  /**
   * <pre>
   * 2要素認証設定
   * </pre>
   *
   * <code>string two_factor = 7;</code>
   */
  private void clearTwoFactor() {

    twoFactor_ = getDefaultInstance().getTwoFactor();
  }
  /**
   * <pre>
   * 2要素認証設定
   * </pre>
   *
   * <code>string two_factor = 7;</code>
   * @param value The bytes for twoFactor to set.
   */
  private void setTwoFactorBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    twoFactor_ = value.toStringUtf8();


  }

  public static final int ADD_HOME_LOAN_FIELD_NUMBER = 8;
  private java.lang.String addHomeLoan_;
  /**
   * <pre>
   * 住宅ローン残高追加のダイアログ表示の有無
   * </pre>
   *
   * <code>string add_home_loan = 8;</code>
   * @return The addHomeLoan.
   */
  @java.lang.Override
  public java.lang.String getAddHomeLoan() {
    return addHomeLoan_;
  }
  /**
   * <pre>
   * 住宅ローン残高追加のダイアログ表示の有無
   * </pre>
   *
   * <code>string add_home_loan = 8;</code>
   * @return The bytes for addHomeLoan.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAddHomeLoanBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(addHomeLoan_);
  }
  /**
   * <pre>
   * 住宅ローン残高追加のダイアログ表示の有無
   * </pre>
   *
   * <code>string add_home_loan = 8;</code>
   * @param value The addHomeLoan to set.
   */
  private void setAddHomeLoan(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    addHomeLoan_ = value;
  }
  /**
   * <pre>
   * 住宅ローン残高追加のダイアログ表示の有無
   * </pre>
   *
   * <code>string add_home_loan = 8;</code>
   */
  private void clearAddHomeLoan() {

    addHomeLoan_ = getDefaultInstance().getAddHomeLoan();
  }
  /**
   * <pre>
   * 住宅ローン残高追加のダイアログ表示の有無
   * </pre>
   *
   * <code>string add_home_loan = 8;</code>
   * @param value The bytes for addHomeLoan to set.
   */
  private void setAddHomeLoanBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    addHomeLoan_ = value.toStringUtf8();


  }

  public static final int HOW_TO_CHANGE_START_DATE_FIELD_NUMBER = 10;
  private java.lang.String howToChangeStartDate_;
  /**
   * <pre>
   * 変更方法ページ表示有無
   * </pre>
   *
   * <code>string how_to_change_start_date = 10;</code>
   * @return The howToChangeStartDate.
   */
  @java.lang.Override
  public java.lang.String getHowToChangeStartDate() {
    return howToChangeStartDate_;
  }
  /**
   * <pre>
   * 変更方法ページ表示有無
   * </pre>
   *
   * <code>string how_to_change_start_date = 10;</code>
   * @return The bytes for howToChangeStartDate.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getHowToChangeStartDateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(howToChangeStartDate_);
  }
  /**
   * <pre>
   * 変更方法ページ表示有無
   * </pre>
   *
   * <code>string how_to_change_start_date = 10;</code>
   * @param value The howToChangeStartDate to set.
   */
  private void setHowToChangeStartDate(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    howToChangeStartDate_ = value;
  }
  /**
   * <pre>
   * 変更方法ページ表示有無
   * </pre>
   *
   * <code>string how_to_change_start_date = 10;</code>
   */
  private void clearHowToChangeStartDate() {

    howToChangeStartDate_ = getDefaultInstance().getHowToChangeStartDate();
  }
  /**
   * <pre>
   * 変更方法ページ表示有無
   * </pre>
   *
   * <code>string how_to_change_start_date = 10;</code>
   * @param value The bytes for howToChangeStartDate to set.
   */
  private void setHowToChangeStartDateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    howToChangeStartDate_ = value.toStringUtf8();


  }

  public static final int AGGREGATION_START_DAY_FIELD_NUMBER = 11;
  private int aggregationStartDay_;
  /**
   * <pre>
   * 集計開始日
   * </pre>
   *
   * <code>int32 aggregation_start_day = 11;</code>
   * @return The aggregationStartDay.
   */
  @java.lang.Override
  public int getAggregationStartDay() {
    return aggregationStartDay_;
  }
  /**
   * <pre>
   * 集計開始日
   * </pre>
   *
   * <code>int32 aggregation_start_day = 11;</code>
   * @param value The aggregationStartDay to set.
   */
  private void setAggregationStartDay(int value) {

    aggregationStartDay_ = value;
  }
  /**
   * <pre>
   * 集計開始日
   * </pre>
   *
   * <code>int32 aggregation_start_day = 11;</code>
   */
  private void clearAggregationStartDay() {

    aggregationStartDay_ = 0;
  }

  public static final int TERMS_OF_SERVICE_VERSION_FIELD_NUMBER = 12;
  private java.lang.String termsOfServiceVersion_;
  /**
   * <pre>
   * 利用規約のversion
   * </pre>
   *
   * <code>string terms_of_service_version = 12;</code>
   * @return The termsOfServiceVersion.
   */
  @java.lang.Override
  public java.lang.String getTermsOfServiceVersion() {
    return termsOfServiceVersion_;
  }
  /**
   * <pre>
   * 利用規約のversion
   * </pre>
   *
   * <code>string terms_of_service_version = 12;</code>
   * @return The bytes for termsOfServiceVersion.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTermsOfServiceVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(termsOfServiceVersion_);
  }
  /**
   * <pre>
   * 利用規約のversion
   * </pre>
   *
   * <code>string terms_of_service_version = 12;</code>
   * @param value The termsOfServiceVersion to set.
   */
  private void setTermsOfServiceVersion(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    termsOfServiceVersion_ = value;
  }
  /**
   * <pre>
   * 利用規約のversion
   * </pre>
   *
   * <code>string terms_of_service_version = 12;</code>
   */
  private void clearTermsOfServiceVersion() {

    termsOfServiceVersion_ = getDefaultInstance().getTermsOfServiceVersion();
  }
  /**
   * <pre>
   * 利用規約のversion
   * </pre>
   *
   * <code>string terms_of_service_version = 12;</code>
   * @param value The bytes for termsOfServiceVersion to set.
   */
  private void setTermsOfServiceVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    termsOfServiceVersion_ = value.toStringUtf8();


  }

  public static final int SHOULD_NEVER_SHOW_GUIDANCE_V2_FIELD_NUMBER = 13;
  private boolean shouldNeverShowGuidanceV2_;
  /**
   * <pre>
   * マイガイド2.0表示(true:表示しない, false:表示する）
   * </pre>
   *
   * <code>bool should_never_show_guidance_v2 = 13;</code>
   * @return The shouldNeverShowGuidanceV2.
   */
  @java.lang.Override
  public boolean getShouldNeverShowGuidanceV2() {
    return shouldNeverShowGuidanceV2_;
  }
  /**
   * <pre>
   * マイガイド2.0表示(true:表示しない, false:表示する）
   * </pre>
   *
   * <code>bool should_never_show_guidance_v2 = 13;</code>
   * @param value The shouldNeverShowGuidanceV2 to set.
   */
  private void setShouldNeverShowGuidanceV2(boolean value) {

    shouldNeverShowGuidanceV2_ = value;
  }
  /**
   * <pre>
   * マイガイド2.0表示(true:表示しない, false:表示する）
   * </pre>
   *
   * <code>bool should_never_show_guidance_v2 = 13;</code>
   */
  private void clearShouldNeverShowGuidanceV2() {

    shouldNeverShowGuidanceV2_ = false;
  }

  public static final int UNREAD_SETTING_FIELD_NUMBER = 14;
  private java.lang.String unreadSetting_;
  /**
   * <pre>
   * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>string unread_setting = 14;</code>
   * @return The unreadSetting.
   */
  @java.lang.Override
  public java.lang.String getUnreadSetting() {
    return unreadSetting_;
  }
  /**
   * <pre>
   * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>string unread_setting = 14;</code>
   * @return The bytes for unreadSetting.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUnreadSettingBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(unreadSetting_);
  }
  /**
   * <pre>
   * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>string unread_setting = 14;</code>
   * @param value The unreadSetting to set.
   */
  private void setUnreadSetting(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    unreadSetting_ = value;
  }
  /**
   * <pre>
   * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>string unread_setting = 14;</code>
   */
  private void clearUnreadSetting() {

    unreadSetting_ = getDefaultInstance().getUnreadSetting();
  }
  /**
   * <pre>
   * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>string unread_setting = 14;</code>
   * @param value The bytes for unreadSetting to set.
   */
  private void setUnreadSettingBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    unreadSetting_ = value.toStringUtf8();


  }

  public static final int SHOW_OUT_OF_SCOPE_OF_AGGREGATION_FIELD_NUMBER = 15;
  private boolean showOutOfScopeOfAggregation_;
  /**
   * <pre>
   * 集計開始日から30日一度も利用がない預貯金を表示するかの設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>bool show_out_of_scope_of_aggregation = 15;</code>
   * @return The showOutOfScopeOfAggregation.
   */
  @java.lang.Override
  public boolean getShowOutOfScopeOfAggregation() {
    return showOutOfScopeOfAggregation_;
  }
  /**
   * <pre>
   * 集計開始日から30日一度も利用がない預貯金を表示するかの設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>bool show_out_of_scope_of_aggregation = 15;</code>
   * @param value The showOutOfScopeOfAggregation to set.
   */
  private void setShowOutOfScopeOfAggregation(boolean value) {

    showOutOfScopeOfAggregation_ = value;
  }
  /**
   * <pre>
   * 集計開始日から30日一度も利用がない預貯金を表示するかの設定（true:表示、false:非表示）
   * </pre>
   *
   * <code>bool show_out_of_scope_of_aggregation = 15;</code>
   */
  private void clearShowOutOfScopeOfAggregation() {

    showOutOfScopeOfAggregation_ = false;
  }

  public static SessionProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SessionProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SessionProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SessionProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Uses the specified {@link SessionProto} as a template for the new Builder.
   * This is equivalent to <code>SessionProto.newBuilder().mergeFrom(template)</code>.
   * @param template the SessionProto to copy into the new Builder.
   * @return A new Builder
   */
  public static Builder newBuilder(SessionProto template) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(template);
  }
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SessionProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "serializedTokens_",
            "pinCode_",
            "notification_",
            "biometric_",
            "uid_",
            "remoteConfigId_",
            "twoFactor_",
            "addHomeLoan_",
            "howToChangeStartDate_",
            "aggregationStartDay_",
            "termsOfServiceVersion_",
            "shouldNeverShowGuidanceV2_",
            "unreadSetting_",
            "showOutOfScopeOfAggregation_",
          };
          java.lang.String info =
              "\u0000\u000e\u0000\u0000\u0001\u000f\u000e\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\n\u0208\u000b" +
              "\u0004\f\u0208\r\u0007\u000e\u0208\u000f\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SessionProto> parser = PARSER;
        if (parser == null) {
          synchronized (SessionProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SessionProto>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto)
  private static final SessionProto DEFAULT_INSTANCE;
  static {
    SessionProto defaultInstance = new SessionProto();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SessionProto.class, defaultInstance);
  }

  public static SessionProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SessionProto> PARSER;

  public static com.google.protobuf.Parser<SessionProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * <pre>
   * 「セッション」モデル
   * </pre>
   *
   * Protobuf type {@code jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SessionProto, Builder> implements
      // @@protoc_insertion_point(builder_implements:jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto)
      SessionProtoOrBuilder {
    // Construct using jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * トークン
     * </pre>
     *
     * <code>string serialized_tokens = 1;</code>
     * @return The serializedTokens.
     */
    @java.lang.Override
    public java.lang.String getSerializedTokens() {
      return instance.getSerializedTokens();
    }
    /**
     * <pre>
     * トークン
     * </pre>
     *
     * <code>string serialized_tokens = 1;</code>
     * @return The bytes for serializedTokens.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSerializedTokensBytes() {
      return instance.getSerializedTokensBytes();
    }
    /**
     * <pre>
     * トークン
     * </pre>
     *
     * <code>string serialized_tokens = 1;</code>
     * @param value The serializedTokens to set.
     * @return This builder for chaining.
     */
    public Builder setSerializedTokens(
        java.lang.String value) {
      copyOnWrite();
      instance.setSerializedTokens(value);
      return this;
    }
    /**
     * <pre>
     * トークン
     * </pre>
     *
     * <code>string serialized_tokens = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSerializedTokens() {
      copyOnWrite();
      instance.clearSerializedTokens();
      return this;
    }
    /**
     * <pre>
     * トークン
     * </pre>
     *
     * <code>string serialized_tokens = 1;</code>
     * @param value The bytes for serializedTokens to set.
     * @return This builder for chaining.
     */
    public Builder setSerializedTokensBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSerializedTokensBytes(value);
      return this;
    }


    /**
     * <pre>
     * PINコード
     * </pre>
     *
     * <code>string pin_code = 2;</code>
     * @return The pinCode.
     */
    @java.lang.Override
    public java.lang.String getPinCode() {
      return instance.getPinCode();
    }
    /**
     * <pre>
     * PINコード
     * </pre>
     *
     * <code>string pin_code = 2;</code>
     * @return The bytes for pinCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPinCodeBytes() {
      return instance.getPinCodeBytes();
    }
    /**
     * <pre>
     * PINコード
     * </pre>
     *
     * <code>string pin_code = 2;</code>
     * @param value The pinCode to set.
     * @return This builder for chaining.
     */
    public Builder setPinCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setPinCode(value);
      return this;
    }
    /**
     * <pre>
     * PINコード
     * </pre>
     *
     * <code>string pin_code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPinCode() {
      copyOnWrite();
      instance.clearPinCode();
      return this;
    }
    /**
     * <pre>
     * PINコード
     * </pre>
     *
     * <code>string pin_code = 2;</code>
     * @param value The bytes for pinCode to set.
     * @return This builder for chaining.
     */
    public Builder setPinCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPinCodeBytes(value);
      return this;
    }


    /**
     * <pre>
     * 通知設定
     * </pre>
     *
     * <code>string notification = 3;</code>
     * @return The notification.
     */
    @java.lang.Override
    public java.lang.String getNotification() {
      return instance.getNotification();
    }
    /**
     * <pre>
     * 通知設定
     * </pre>
     *
     * <code>string notification = 3;</code>
     * @return The bytes for notification.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNotificationBytes() {
      return instance.getNotificationBytes();
    }
    /**
     * <pre>
     * 通知設定
     * </pre>
     *
     * <code>string notification = 3;</code>
     * @param value The notification to set.
     * @return This builder for chaining.
     */
    public Builder setNotification(
        java.lang.String value) {
      copyOnWrite();
      instance.setNotification(value);
      return this;
    }
    /**
     * <pre>
     * 通知設定
     * </pre>
     *
     * <code>string notification = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearNotification() {
      copyOnWrite();
      instance.clearNotification();
      return this;
    }
    /**
     * <pre>
     * 通知設定
     * </pre>
     *
     * <code>string notification = 3;</code>
     * @param value The bytes for notification to set.
     * @return This builder for chaining.
     */
    public Builder setNotificationBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNotificationBytes(value);
      return this;
    }


    /**
     * <pre>
     * 生体情報登録
     * </pre>
     *
     * <code>string biometric = 4;</code>
     * @return The biometric.
     */
    @java.lang.Override
    public java.lang.String getBiometric() {
      return instance.getBiometric();
    }
    /**
     * <pre>
     * 生体情報登録
     * </pre>
     *
     * <code>string biometric = 4;</code>
     * @return The bytes for biometric.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBiometricBytes() {
      return instance.getBiometricBytes();
    }
    /**
     * <pre>
     * 生体情報登録
     * </pre>
     *
     * <code>string biometric = 4;</code>
     * @param value The biometric to set.
     * @return This builder for chaining.
     */
    public Builder setBiometric(
        java.lang.String value) {
      copyOnWrite();
      instance.setBiometric(value);
      return this;
    }
    /**
     * <pre>
     * 生体情報登録
     * </pre>
     *
     * <code>string biometric = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearBiometric() {
      copyOnWrite();
      instance.clearBiometric();
      return this;
    }
    /**
     * <pre>
     * 生体情報登録
     * </pre>
     *
     * <code>string biometric = 4;</code>
     * @param value The bytes for biometric to set.
     * @return This builder for chaining.
     */
    public Builder setBiometricBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBiometricBytes(value);
      return this;
    }


    /**
     * <pre>
     * UID
     * </pre>
     *
     * <code>string uid = 5;</code>
     * @return The uid.
     */
    @java.lang.Override
    public java.lang.String getUid() {
      return instance.getUid();
    }
    /**
     * <pre>
     * UID
     * </pre>
     *
     * <code>string uid = 5;</code>
     * @return The bytes for uid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUidBytes() {
      return instance.getUidBytes();
    }
    /**
     * <pre>
     * UID
     * </pre>
     *
     * <code>string uid = 5;</code>
     * @param value The uid to set.
     * @return This builder for chaining.
     */
    public Builder setUid(
        java.lang.String value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    /**
     * <pre>
     * UID
     * </pre>
     *
     * <code>string uid = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }
    /**
     * <pre>
     * UID
     * </pre>
     *
     * <code>string uid = 5;</code>
     * @param value The bytes for uid to set.
     * @return This builder for chaining.
     */
    public Builder setUidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUidBytes(value);
      return this;
    }


    /**
     * <pre>
     * Remote Config
     * </pre>
     *
     * <code>string remote_config_id = 6;</code>
     * @return The remoteConfigId.
     */
    @java.lang.Override
    public java.lang.String getRemoteConfigId() {
      return instance.getRemoteConfigId();
    }
    /**
     * <pre>
     * Remote Config
     * </pre>
     *
     * <code>string remote_config_id = 6;</code>
     * @return The bytes for remoteConfigId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRemoteConfigIdBytes() {
      return instance.getRemoteConfigIdBytes();
    }
    /**
     * <pre>
     * Remote Config
     * </pre>
     *
     * <code>string remote_config_id = 6;</code>
     * @param value The remoteConfigId to set.
     * @return This builder for chaining.
     */
    public Builder setRemoteConfigId(
        java.lang.String value) {
      copyOnWrite();
      instance.setRemoteConfigId(value);
      return this;
    }
    /**
     * <pre>
     * Remote Config
     * </pre>
     *
     * <code>string remote_config_id = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRemoteConfigId() {
      copyOnWrite();
      instance.clearRemoteConfigId();
      return this;
    }
    /**
     * <pre>
     * Remote Config
     * </pre>
     *
     * <code>string remote_config_id = 6;</code>
     * @param value The bytes for remoteConfigId to set.
     * @return This builder for chaining.
     */
    public Builder setRemoteConfigIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRemoteConfigIdBytes(value);
      return this;
    }


    /**
     * <pre>
     * 2要素認証設定
     * </pre>
     *
     * <code>string two_factor = 7;</code>
     * @return The twoFactor.
     */
    @java.lang.Override
    public java.lang.String getTwoFactor() {
      return instance.getTwoFactor();
    }
    /**
     * <pre>
     * 2要素認証設定
     * </pre>
     *
     * <code>string two_factor = 7;</code>
     * @return The bytes for twoFactor.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTwoFactorBytes() {
      return instance.getTwoFactorBytes();
    }
    /**
     * <pre>
     * 2要素認証設定
     * </pre>
     *
     * <code>string two_factor = 7;</code>
     * @param value The twoFactor to set.
     * @return This builder for chaining.
     */
    public Builder setTwoFactor(
        java.lang.String value) {
      copyOnWrite();
      instance.setTwoFactor(value);
      return this;
    }
    /**
     * <pre>
     * 2要素認証設定
     * </pre>
     *
     * <code>string two_factor = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearTwoFactor() {
      copyOnWrite();
      instance.clearTwoFactor();
      return this;
    }
    /**
     * <pre>
     * 2要素認証設定
     * </pre>
     *
     * <code>string two_factor = 7;</code>
     * @param value The bytes for twoFactor to set.
     * @return This builder for chaining.
     */
    public Builder setTwoFactorBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTwoFactorBytes(value);
      return this;
    }


    /**
     * <pre>
     * 住宅ローン残高追加のダイアログ表示の有無
     * </pre>
     *
     * <code>string add_home_loan = 8;</code>
     * @return The addHomeLoan.
     */
    @java.lang.Override
    public java.lang.String getAddHomeLoan() {
      return instance.getAddHomeLoan();
    }
    /**
     * <pre>
     * 住宅ローン残高追加のダイアログ表示の有無
     * </pre>
     *
     * <code>string add_home_loan = 8;</code>
     * @return The bytes for addHomeLoan.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAddHomeLoanBytes() {
      return instance.getAddHomeLoanBytes();
    }
    /**
     * <pre>
     * 住宅ローン残高追加のダイアログ表示の有無
     * </pre>
     *
     * <code>string add_home_loan = 8;</code>
     * @param value The addHomeLoan to set.
     * @return This builder for chaining.
     */
    public Builder setAddHomeLoan(
        java.lang.String value) {
      copyOnWrite();
      instance.setAddHomeLoan(value);
      return this;
    }
    /**
     * <pre>
     * 住宅ローン残高追加のダイアログ表示の有無
     * </pre>
     *
     * <code>string add_home_loan = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearAddHomeLoan() {
      copyOnWrite();
      instance.clearAddHomeLoan();
      return this;
    }
    /**
     * <pre>
     * 住宅ローン残高追加のダイアログ表示の有無
     * </pre>
     *
     * <code>string add_home_loan = 8;</code>
     * @param value The bytes for addHomeLoan to set.
     * @return This builder for chaining.
     */
    public Builder setAddHomeLoanBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAddHomeLoanBytes(value);
      return this;
    }


    /**
     * <pre>
     * 変更方法ページ表示有無
     * </pre>
     *
     * <code>string how_to_change_start_date = 10;</code>
     * @return The howToChangeStartDate.
     */
    @java.lang.Override
    public java.lang.String getHowToChangeStartDate() {
      return instance.getHowToChangeStartDate();
    }
    /**
     * <pre>
     * 変更方法ページ表示有無
     * </pre>
     *
     * <code>string how_to_change_start_date = 10;</code>
     * @return The bytes for howToChangeStartDate.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHowToChangeStartDateBytes() {
      return instance.getHowToChangeStartDateBytes();
    }
    /**
     * <pre>
     * 変更方法ページ表示有無
     * </pre>
     *
     * <code>string how_to_change_start_date = 10;</code>
     * @param value The howToChangeStartDate to set.
     * @return This builder for chaining.
     */
    public Builder setHowToChangeStartDate(
        java.lang.String value) {
      copyOnWrite();
      instance.setHowToChangeStartDate(value);
      return this;
    }
    /**
     * <pre>
     * 変更方法ページ表示有無
     * </pre>
     *
     * <code>string how_to_change_start_date = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearHowToChangeStartDate() {
      copyOnWrite();
      instance.clearHowToChangeStartDate();
      return this;
    }
    /**
     * <pre>
     * 変更方法ページ表示有無
     * </pre>
     *
     * <code>string how_to_change_start_date = 10;</code>
     * @param value The bytes for howToChangeStartDate to set.
     * @return This builder for chaining.
     */
    public Builder setHowToChangeStartDateBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHowToChangeStartDateBytes(value);
      return this;
    }


    /**
     * <pre>
     * 集計開始日
     * </pre>
     *
     * <code>int32 aggregation_start_day = 11;</code>
     * @return The aggregationStartDay.
     */
    @java.lang.Override
    public int getAggregationStartDay() {
      return instance.getAggregationStartDay();
    }
    /**
     * <pre>
     * 集計開始日
     * </pre>
     *
     * <code>int32 aggregation_start_day = 11;</code>
     * @param value The aggregationStartDay to set.
     * @return This builder for chaining.
     */
    public Builder setAggregationStartDay(int value) {
      copyOnWrite();
      instance.setAggregationStartDay(value);
      return this;
    }
    /**
     * <pre>
     * 集計開始日
     * </pre>
     *
     * <code>int32 aggregation_start_day = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAggregationStartDay() {
      copyOnWrite();
      instance.clearAggregationStartDay();
      return this;
    }


    /**
     * <pre>
     * 利用規約のversion
     * </pre>
     *
     * <code>string terms_of_service_version = 12;</code>
     * @return The termsOfServiceVersion.
     */
    @java.lang.Override
    public java.lang.String getTermsOfServiceVersion() {
      return instance.getTermsOfServiceVersion();
    }
    /**
     * <pre>
     * 利用規約のversion
     * </pre>
     *
     * <code>string terms_of_service_version = 12;</code>
     * @return The bytes for termsOfServiceVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTermsOfServiceVersionBytes() {
      return instance.getTermsOfServiceVersionBytes();
    }
    /**
     * <pre>
     * 利用規約のversion
     * </pre>
     *
     * <code>string terms_of_service_version = 12;</code>
     * @param value The termsOfServiceVersion to set.
     * @return This builder for chaining.
     */
    public Builder setTermsOfServiceVersion(
        java.lang.String value) {
      copyOnWrite();
      instance.setTermsOfServiceVersion(value);
      return this;
    }
    /**
     * <pre>
     * 利用規約のversion
     * </pre>
     *
     * <code>string terms_of_service_version = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearTermsOfServiceVersion() {
      copyOnWrite();
      instance.clearTermsOfServiceVersion();
      return this;
    }
    /**
     * <pre>
     * 利用規約のversion
     * </pre>
     *
     * <code>string terms_of_service_version = 12;</code>
     * @param value The bytes for termsOfServiceVersion to set.
     * @return This builder for chaining.
     */
    public Builder setTermsOfServiceVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTermsOfServiceVersionBytes(value);
      return this;
    }


    /**
     * <pre>
     * マイガイド2.0表示(true:表示しない, false:表示する）
     * </pre>
     *
     * <code>bool should_never_show_guidance_v2 = 13;</code>
     * @return The shouldNeverShowGuidanceV2.
     */
    @java.lang.Override
    public boolean getShouldNeverShowGuidanceV2() {
      return instance.getShouldNeverShowGuidanceV2();
    }
    /**
     * <pre>
     * マイガイド2.0表示(true:表示しない, false:表示する）
     * </pre>
     *
     * <code>bool should_never_show_guidance_v2 = 13;</code>
     * @param value The shouldNeverShowGuidanceV2 to set.
     * @return This builder for chaining.
     */
    public Builder setShouldNeverShowGuidanceV2(boolean value) {
      copyOnWrite();
      instance.setShouldNeverShowGuidanceV2(value);
      return this;
    }
    /**
     * <pre>
     * マイガイド2.0表示(true:表示しない, false:表示する）
     * </pre>
     *
     * <code>bool should_never_show_guidance_v2 = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearShouldNeverShowGuidanceV2() {
      copyOnWrite();
      instance.clearShouldNeverShowGuidanceV2();
      return this;
    }


    /**
     * <pre>
     * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>string unread_setting = 14;</code>
     * @return The unreadSetting.
     */
    @java.lang.Override
    public java.lang.String getUnreadSetting() {
      return instance.getUnreadSetting();
    }
    /**
     * <pre>
     * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>string unread_setting = 14;</code>
     * @return The bytes for unreadSetting.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUnreadSettingBytes() {
      return instance.getUnreadSettingBytes();
    }
    /**
     * <pre>
     * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>string unread_setting = 14;</code>
     * @param value The unreadSetting to set.
     * @return This builder for chaining.
     */
    public Builder setUnreadSetting(
        java.lang.String value) {
      copyOnWrite();
      instance.setUnreadSetting(value);
      return this;
    }
    /**
     * <pre>
     * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>string unread_setting = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearUnreadSetting() {
      copyOnWrite();
      instance.clearUnreadSetting();
      return this;
    }
    /**
     * <pre>
     * アラートタブの 通知未読の表示設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>string unread_setting = 14;</code>
     * @param value The bytes for unreadSetting to set.
     * @return This builder for chaining.
     */
    public Builder setUnreadSettingBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUnreadSettingBytes(value);
      return this;
    }


    /**
     * <pre>
     * 集計開始日から30日一度も利用がない預貯金を表示するかの設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>bool show_out_of_scope_of_aggregation = 15;</code>
     * @return The showOutOfScopeOfAggregation.
     */
    @java.lang.Override
    public boolean getShowOutOfScopeOfAggregation() {
      return instance.getShowOutOfScopeOfAggregation();
    }
    /**
     * <pre>
     * 集計開始日から30日一度も利用がない預貯金を表示するかの設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>bool show_out_of_scope_of_aggregation = 15;</code>
     * @param value The showOutOfScopeOfAggregation to set.
     * @return This builder for chaining.
     */
    public Builder setShowOutOfScopeOfAggregation(boolean value) {
      copyOnWrite();
      instance.setShowOutOfScopeOfAggregation(value);
      return this;
    }
    /**
     * <pre>
     * 集計開始日から30日一度も利用がない預貯金を表示するかの設定（true:表示、false:非表示）
     * </pre>
     *
     * <code>bool show_out_of_scope_of_aggregation = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearShowOutOfScopeOfAggregation() {
      copyOnWrite();
      instance.clearShowOutOfScopeOfAggregation();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto)
  }

}
