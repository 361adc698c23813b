package unnamed;

/** The lists a lite message's repeated fields start with. */
public final class ProtoLists {
    /** Shared, immutable and empty; a message copies it before adding to it. */
    public static final ProtoList EMPTY = ProtoArrayList.EMPTY;

    private ProtoLists() {
    }
}
