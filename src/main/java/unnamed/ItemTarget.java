package unnamed;

import java.util.List;

/** Receives the items of an {@link ItemSource} as they are, without copying. */
public class ItemTarget {
    public List items;
}
