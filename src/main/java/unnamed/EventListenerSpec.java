package unnamed;

/** Someone listening to a query of the synced data; the events the sync tree makes name it as their receiver. */
public interface EventListenerSpec {
}
