/*
 * A protocol buffer lite message holding one string value. setName stores the value and sets
 * bitField0_ to 3. newBuilder and getDefaultInstance work from the registered default instance,
 * and dispatch answers the runtime's requests.
 */
package unnamed;

public final class TaggedStringMessage extends BaseLiteMessage {
  private int bitField0_ = 0;

  private Object stringValue_;

  public static TaggedStringMessageBuilder newBuilder() {
    return (TaggedStringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static TaggedStringMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setName(java.lang.String value, TaggedStringMessage taggedString) {
    // A null value throws before either field changes.
    value.getClass();
    taggedString.bitField0_ = 3;
    taggedString.stringValue_ = value;
  }

  // Answers the lite runtime's requests: initialization state, message info, new instance, builder, default instance.
  @Override
  public final Object dispatch(int method) {
    // Incoming codes start at 1, so they are shifted down by one. For example, code 3 lands on the
    // message-info case, and code 1 reports the message as always initialized.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The message info lists FirstVariant and SecondVariant as the classes for the message's
        // variant fields.
        Object[] objects = new Object[]{
            "",
            "",
            FirstVariant.class,
            SecondVariant.class,
        };
        return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TaggedStringMessage();
      case 4:
        return new TaggedStringMessageBuilder(TaggedStringMessage.DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
  private static final TaggedStringMessage DEFAULT_INSTANCE;
  static {
    // Registration lets the runtime and createBuilder find this default instance by class.
    TaggedStringMessage defaultInstance = new TaggedStringMessage();
    DEFAULT_INSTANCE = defaultInstance;
    BaseLiteMessage.registerDefaultInstance(TaggedStringMessage.class, defaultInstance);
  }
}
