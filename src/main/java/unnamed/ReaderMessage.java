package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The reader message nested in a {@link LiteMessage}; its own fields are known only to the
 * enclosing message's schema.
 */
public abstract class ReaderMessage extends GeneratedMessageLite {
}
