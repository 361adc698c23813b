/*
 * Protocol buffer lite messages, namely the outer ProtoMessage and the nested Message2. Each
 * registers a default instance in a static initializer and answers the runtime's dynamicMethod
 * calls. The runtime derives parsing and serialization from the info passed to newMessageInfo, so
 * the field layout is defined by those arrays rather than by code here.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite {
  private int intField_;

  private NestedProtoMessage nested_;

  private SubMessage message_;

  private int enum_;

  // Answers the lite runtime's requests: initialization state, message info, new instance, builder, default instance.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Ordinals follow GeneratedMessageLite.MethodToInvoke. Ordinal 0 returns 1, so the message is
    // always reported as initialized; 2 builds the message info, 3 a new instance, 4 a builder and
    // 5 the default instance.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        // The verifier is supplied with the enum field's entry so that the runtime can check
        // values parsed into enum_.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", EnumVerifiers.ENUM_FIELD_VERIFIER, ""});
      case 3:
        return new ProtoMessage();
      case 4:
        return new ProxyWrapper(ProtoMessage.DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    // Registering the default instance lets the runtime look it up by class.
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
  }

  /**
   * The second message that was named ProtoMessage: an int, a string and three longs.
   */
  public static final class Message2 extends GeneratedMessageLite {

      /**
       * This initializer runs before the static block below it, so the instance exists by the time
       * it is registered.
       */
      private static final Message2 DEFAULT_INSTANCE = new Message2();
      private int zbd;
      private long zbf;
      private long zbg;
      private long zbh;
      private String zbe = "";

      static {
          GeneratedMessageLite.registerDefaultInstance(Message2.class, DEFAULT_INSTANCE);
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
          // Same ordinal meanings as the outer message, but any ordinal not handled here returns
          // null instead of throwing.
          int idx = methodToInvoke.ordinal();
          if (idx == 0) {
              return (byte) 1;
          }
          if (idx != 2) {
              if (idx == 3) {
                  return new Message2();
              }
              if (idx == 4) {
                  return new ProxyWrapper(DEFAULT_INSTANCE);
              }
              if (idx == 5) {
                  return DEFAULT_INSTANCE;
              }
              return null;
          }

          Object[] defaultFields = new Object[]{
                  "",
                  "",
                  "",
                  "",
                  ""
          };

          String schema = "";

          return newMessageInfo(DEFAULT_INSTANCE, schema, defaultFields);
      }
  }
}
