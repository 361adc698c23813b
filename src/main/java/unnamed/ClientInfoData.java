package unnamed;

/** Who sends a log request; {@link ClientInfoImpl} is the one kind there is. */
public abstract class ClientInfoData {
}
