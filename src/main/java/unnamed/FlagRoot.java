package unnamed;

/** Root of the flag store: its registry holds the BooleanFlag. */
public final class FlagRoot {
    public static final FlagRoot store = new FlagRoot(new ObjectHolder(new BooleanFlag()));
    public final ObjectHolder registry;

    public FlagRoot(ObjectHolder registry) {
        this.registry = registry;
    }
}
