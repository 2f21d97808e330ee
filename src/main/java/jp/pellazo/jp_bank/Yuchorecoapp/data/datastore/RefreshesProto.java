package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class RefreshesProto extends
    GeneratedMessageLite<RefreshesProto, RefreshesProto.Builder> implements
    RefreshesProtoOrBuilder {
  private RefreshesProto() {
    lastSuccessfulRefreshTime_ = "";
    lastCategoriesFetchedTime_ = "";
    transactionsCursor_ = "";
  }
  public static final int LAST_SUCCESSFUL_REFRESH_TIME_FIELD_NUMBER = 1;
  private String lastSuccessfulRefreshTime_;
  /**
   * <code>string last_successful_refresh_time = 1;</code>
   * @return The lastSuccessfulRefreshTime.
   */
  @Override
  public String getLastSuccessfulRefreshTime() {
    return lastSuccessfulRefreshTime_;
  }
  /**
   * <code>string last_successful_refresh_time = 1;</code>
   * @return The bytes for lastSuccessfulRefreshTime.
   */
  @Override
  public com.google.protobuf.ByteString
      getLastSuccessfulRefreshTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastSuccessfulRefreshTime_);
  }
  /**
   * <code>string last_successful_refresh_time = 1;</code>
   * @param value The lastSuccessfulRefreshTime to set.
   */
  private void setLastSuccessfulRefreshTime(
      String value) {
    value.getClass();
    lastSuccessfulRefreshTime_ = value;
  }
  /**
   * <code>string last_successful_refresh_time = 1;</code>
   */
  private void clearLastSuccessfulRefreshTime() {
    lastSuccessfulRefreshTime_ = getDefaultInstance().getLastSuccessfulRefreshTime();
  }
  /**
   * <code>string last_successful_refresh_time = 1;</code>
   * @param value The bytes for lastSuccessfulRefreshTime to set.
   */
  private void setLastSuccessfulRefreshTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastSuccessfulRefreshTime_ = value.toStringUtf8();
  }

  public static final int LAST_CATEGORIES_FETCHED_TIME_FIELD_NUMBER = 2;
  private String lastCategoriesFetchedTime_;
  /**
   * <code>string last_categories_fetched_time = 2;</code>
   * @return The lastCategoriesFetchedTime.
   */
  @Override
  public String getLastCategoriesFetchedTime() {
    return lastCategoriesFetchedTime_;
  }
  /**
   * <code>string last_categories_fetched_time = 2;</code>
   * @return The bytes for lastCategoriesFetchedTime.
   */
  @Override
  public com.google.protobuf.ByteString
      getLastCategoriesFetchedTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastCategoriesFetchedTime_);
  }
  /**
   * <code>string last_categories_fetched_time = 2;</code>
   * @param value The lastCategoriesFetchedTime to set.
   */
  private void setLastCategoriesFetchedTime(
      String value) {
    value.getClass();
    lastCategoriesFetchedTime_ = value;
  }
  /**
   * <code>string last_categories_fetched_time = 2;</code>
   */
  private void clearLastCategoriesFetchedTime() {
    lastCategoriesFetchedTime_ = getDefaultInstance().getLastCategoriesFetchedTime();
  }
  /**
   * <code>string last_categories_fetched_time = 2;</code>
   * @param value The bytes for lastCategoriesFetchedTime to set.
   */
  private void setLastCategoriesFetchedTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastCategoriesFetchedTime_ = value.toStringUtf8();
  }

  public static final int TRANSACTIONS_CURSOR_FIELD_NUMBER = 3;
  private String transactionsCursor_;
  /**
   * <code>string transactions_cursor = 3;</code>
   * @return The transactionsCursor.
   */
  @Override
  public String getTransactionsCursor() {
    return transactionsCursor_;
  }
  /**
   * <code>string transactions_cursor = 3;</code>
   * @return The bytes for transactionsCursor.
   */
  @Override
  public com.google.protobuf.ByteString
      getTransactionsCursorBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(transactionsCursor_);
  }
  /**
   * <code>string transactions_cursor = 3;</code>
   * @param value The transactionsCursor to set.
   */
  private void setTransactionsCursor(
      String value) {
    value.getClass();
    transactionsCursor_ = value;
  }
  /**
   * <code>string transactions_cursor = 3;</code>
   */
  private void clearTransactionsCursor() {
    transactionsCursor_ = getDefaultInstance().getTransactionsCursor();
  }
  /**
   * <code>string transactions_cursor = 3;</code>
   * @param value The bytes for transactionsCursor to set.
   */
  private void setTransactionsCursorBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    transactionsCursor_ = value.toStringUtf8();
  }

  public static RefreshesProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RefreshesProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RefreshesProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RefreshesProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RefreshesProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RefreshesProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RefreshesProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RefreshesProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RefreshesProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshesProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RefreshesProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RefreshesProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RefreshesProto prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code RefreshesProto}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RefreshesProto, Builder> implements
      RefreshesProtoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string last_successful_refresh_time = 1;</code>
     * @return The lastSuccessfulRefreshTime.
     */
    @Override
    public String getLastSuccessfulRefreshTime() {
      return instance.getLastSuccessfulRefreshTime();
    }
    /**
     * <code>string last_successful_refresh_time = 1;</code>
     * @return The bytes for lastSuccessfulRefreshTime.
     */
    @Override
    public com.google.protobuf.ByteString
        getLastSuccessfulRefreshTimeBytes() {
      return instance.getLastSuccessfulRefreshTimeBytes();
    }
    /**
     * <code>string last_successful_refresh_time = 1;</code>
     * @param value The lastSuccessfulRefreshTime to set.
     * @return This builder for chaining.
     */
    public Builder setLastSuccessfulRefreshTime(
        String value) {
      copyOnWrite();
      instance.setLastSuccessfulRefreshTime(value);
      return this;
    }
    /**
     * <code>string last_successful_refresh_time = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastSuccessfulRefreshTime() {
      copyOnWrite();
      instance.clearLastSuccessfulRefreshTime();
      return this;
    }
    /**
     * <code>string last_successful_refresh_time = 1;</code>
     * @param value The bytes for lastSuccessfulRefreshTime to set.
     * @return This builder for chaining.
     */
    public Builder setLastSuccessfulRefreshTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastSuccessfulRefreshTimeBytes(value);
      return this;
    }

    /**
     * <code>string last_categories_fetched_time = 2;</code>
     * @return The lastCategoriesFetchedTime.
     */
    @Override
    public String getLastCategoriesFetchedTime() {
      return instance.getLastCategoriesFetchedTime();
    }
    /**
     * <code>string last_categories_fetched_time = 2;</code>
     * @return The bytes for lastCategoriesFetchedTime.
     */
    @Override
    public com.google.protobuf.ByteString
        getLastCategoriesFetchedTimeBytes() {
      return instance.getLastCategoriesFetchedTimeBytes();
    }
    /**
     * <code>string last_categories_fetched_time = 2;</code>
     * @param value The lastCategoriesFetchedTime to set.
     * @return This builder for chaining.
     */
    public Builder setLastCategoriesFetchedTime(
        String value) {
      copyOnWrite();
      instance.setLastCategoriesFetchedTime(value);
      return this;
    }
    /**
     * <code>string last_categories_fetched_time = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastCategoriesFetchedTime() {
      copyOnWrite();
      instance.clearLastCategoriesFetchedTime();
      return this;
    }
    /**
     * <code>string last_categories_fetched_time = 2;</code>
     * @param value The bytes for lastCategoriesFetchedTime to set.
     * @return This builder for chaining.
     */
    public Builder setLastCategoriesFetchedTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastCategoriesFetchedTimeBytes(value);
      return this;
    }

    /**
     * <code>string transactions_cursor = 3;</code>
     * @return The transactionsCursor.
     */
    @Override
    public String getTransactionsCursor() {
      return instance.getTransactionsCursor();
    }
    /**
     * <code>string transactions_cursor = 3;</code>
     * @return The bytes for transactionsCursor.
     */
    @Override
    public com.google.protobuf.ByteString
        getTransactionsCursorBytes() {
      return instance.getTransactionsCursorBytes();
    }
    /**
     * <code>string transactions_cursor = 3;</code>
     * @param value The transactionsCursor to set.
     * @return This builder for chaining.
     */
    public Builder setTransactionsCursor(
        String value) {
      copyOnWrite();
      instance.setTransactionsCursor(value);
      return this;
    }
    /**
     * <code>string transactions_cursor = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTransactionsCursor() {
      copyOnWrite();
      instance.clearTransactionsCursor();
      return this;
    }
    /**
     * <code>string transactions_cursor = 3;</code>
     * @param value The bytes for transactionsCursor to set.
     * @return This builder for chaining.
     */
    public Builder setTransactionsCursorBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTransactionsCursorBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RefreshesProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "lastSuccessfulRefreshTime_",
            "lastCategoriesFetchedTime_",
            "transactionsCursor_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RefreshesProto> parser = PARSER;
        if (parser == null) {
          synchronized (RefreshesProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RefreshesProto>(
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


  private static final RefreshesProto DEFAULT_INSTANCE;
  static {
    RefreshesProto defaultInstance = new RefreshesProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RefreshesProto.class, defaultInstance);
  }

  public static RefreshesProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RefreshesProto> PARSER;

  public static com.google.protobuf.Parser<RefreshesProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
