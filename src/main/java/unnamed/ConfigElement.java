package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A nested lite message type, named by its enclosing message's field and schema; its own fields are
 * known only to that schema.
 */
public abstract class ConfigElement extends GeneratedMessageLite {
}
