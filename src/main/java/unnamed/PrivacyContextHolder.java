package unnamed;

/** What an event's compliance data is read from; {@link EventData} is the one kind there is. */
public abstract class PrivacyContextHolder {
}
