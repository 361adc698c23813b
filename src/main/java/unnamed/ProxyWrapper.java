package unnamed;

/**
 * Adds nothing to ProtoBase; it only forwards the message.
 */
public final class ProxyWrapper extends ProtoBase {
    public ProxyWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
