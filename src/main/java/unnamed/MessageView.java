package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What a config message and its builder both answer: the read side of the message.
 */
public interface MessageView extends MessageLiteOrBuilder {
}
