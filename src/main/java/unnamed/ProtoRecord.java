/*
 * Defines a lite message with a bit field and one nested record field. The static block creates
 * the default instance and registers it with LiteMessageBase when the class loads.
 */
package unnamed;

public final class ProtoRecord extends LiteMessageBase {

  private int bitField0;

  private NestedRecord pendingValues;

  private static final ProtoRecord DEFAULT_INSTANCE;

  static {
    ProtoRecord messageLite = new ProtoRecord();
    DEFAULT_INSTANCE = messageLite;
    LiteMessageBase.registerDefaultInstance(ProtoRecord.class, messageLite);
  }

  @Override
  public final Object dynamicMethod(int what, LiteMessageBase obj) {
    // Switches on what minus one. A value of 1 yields byte 1, 3 a message info builder over the
    // default instance, 4 a new empty record, 5 a builder, and 6 the default instance. A value of
    // 2, or any unmatched value, yields null.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new ProtoRecord();
      case 4:
        return new ProtoRecordBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
