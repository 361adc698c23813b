package unnamed;

import java.util.Map;

/**
 * The link from a web view page to the JS side: messages put on its channel (a "messageType" and
 * its fields) are delivered to whoever listens for that web view.
 */
public final class PageMessageBridge {
    /** Delivers one message to the listening side. */
    public interface Channel {
        void send(Map<String, Object> message);
    }

    public final Channel channel;

    public PageMessageBridge(Channel channel) {
        this.channel = channel;
    }
}
