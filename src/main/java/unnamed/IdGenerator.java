package unnamed;

/** Hands out target ids; the caller steps nextId by two so ids keep their parity. */
public final class IdGenerator {
    public int nextId;

    public IdGenerator(int first) {
        this.nextId = first;
    }
}
