package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The metadata message nested in a {@link LiteMessage}; its own fields are known only to the
 * enclosing message's schema.
 */
public abstract class MetadataMessage extends GeneratedMessageLite {
}
