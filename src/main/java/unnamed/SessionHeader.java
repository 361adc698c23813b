package unnamed;

/** The header message of a {@link SessionConfig2}. */
public final class SessionHeader {
}
