package unnamed;

/** Fails with a message built from its parts. */
public final class MessageChecks {
    private MessageChecks() {
    }

    /** Throws IllegalArgumentException with the subject, the text and the object joined. */
    public static void fail(Object subject, String text, Object object) {
        throw new IllegalArgumentException(subject + text + object);
    }
}
