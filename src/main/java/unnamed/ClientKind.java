package unnamed;

/** The type of client that sends log requests. */
public enum ClientKind {
    ANDROID_FIREBASE
}
