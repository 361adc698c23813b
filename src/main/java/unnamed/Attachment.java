package unnamed;

/** What a client attaches to its session through {@link ServiceCallback#attachSession}. */
public interface Attachment {
}
