package unnamed;

/** Builds the transport key of a target: its scope and name joined by a slash. */
public final class KeyBuilder {
    public static String toKey(Target target) {
        return target.scope + "/" + target.name;
    }
}
