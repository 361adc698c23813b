package unnamed;

/** The device part of a session's {@link StaticSessionData}. */
public final class DeviceData {
}
