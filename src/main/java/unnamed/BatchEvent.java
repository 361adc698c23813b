package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The lite message type of one event in an event batch, named by the batch's repeated field and
 * schema; its own fields are known only to that schema.
 */
public abstract class BatchEvent extends GeneratedMessageLite {
}
