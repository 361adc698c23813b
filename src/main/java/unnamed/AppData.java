package unnamed;

/** The app part of a session's {@link StaticSessionData}. */
public final class AppData {
}
