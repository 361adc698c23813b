package unnamed;

import java.util.List;

/** Owns a list of items; holders that take them over share the same list. */
public class ItemSource {
    public List items;
}
