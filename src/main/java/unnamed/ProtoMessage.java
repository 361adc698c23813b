package unnamed;

public final class ProtoMessage extends BaseProtoMessage {
  private int intField_;

  private NestedMessage nested_;

  private SubMessage message_;

  private int enum_;

  // Answers the lite runtime's requests: initialization state, message info, new instance, builder, default instance.
  @Override
  public final Object dispatch(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", EnumVerifiers.ENUM_FIELD_VERIFIER, ""});
      case 3:
        return new ProtoMessage();
      case 4:
        return new ProtoMessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    BaseProtoMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
  }
}
