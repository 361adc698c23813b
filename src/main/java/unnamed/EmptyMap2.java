package unnamed;

import com.google.protobuf.MapFieldLite;

/** The map a lite message's map fields start with. */
public final class EmptyMap2 {
    /** Shared, immutable and empty; a message copies it before putting into it. */
    public static final MapFieldLite EMPTY = MapFieldLite.emptyMapField();

    private EmptyMap2() {
    }
}
