package unnamed;

/** Told when a query starts to be listened to, with the tag a non-default query gets (null for a default one). */
public interface ListenTag {
    void startListening(QuerySpec query, QueryTag tag);
}
