package unnamed;

import java.util.ArrayList;
import java.util.List;

/** How a host is looked up: DEFAULT asks for IPv4 and IPv6 addresses, ipv4Only for IPv4 alone. */
public final class QueryOptions {
    public static final QueryOptions DEFAULT = new QueryOptions(false);

    public final boolean ipv4Only;

    public QueryOptions(boolean ipv4Only) {
        this.ipv4Only = ipv4Only;
    }

    /** The record types to ask for out of types: without AAAA (28) when ipv4Only. */
    public final List<Integer> filter(List<Integer> types) {
        if (!ipv4Only) {
            return types;
        }
        ArrayList<Integer> kept = new ArrayList<>(types.size());
        for (Integer type : types) {
            if (type != 28) {
                kept.add(type);
            }
        }
        return kept;
    }
}
