/*
 * Lite protobuf builder whose forwardString copies the shared message on write before setting its
 * string value.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageForwarder extends GeneratedMessageLite.Builder {
    public MessageForwarder(GeneratedMessageLite viewHolderSource) {
        super(viewHolderSource);
    }

    public final void forwardString(String str) {
        copyOnWrite();
        ForwardedMessage.setValue((ForwardedMessage) this.instance, str);
    }
}
