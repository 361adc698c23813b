package unnamed;

import java.util.HashMap;

/** A node of a tree keyed by path: a holds the children by key, b the value (or null). */
public final class cfb {
    public final HashMap<String, cfb> a = new HashMap<>();
    public Object b;
}
