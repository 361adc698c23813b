package unnamed;

/** The receiver parameter of an extension member. */
public interface ReceiverRef {
    TypeRef getType();
}
