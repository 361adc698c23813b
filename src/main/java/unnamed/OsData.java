package unnamed;

/** The operating-system part of a session's {@link StaticSessionData}. */
public final class OsData {
}
