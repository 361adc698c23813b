package unnamed;

/** Reads an owner's state. */
public final class StateOwners {
    private StateOwners() {
    }

    /** The owner's state; create says whether missing state may be made. */
    public static Object resolve(StateOwner owner, boolean create) {
        return owner.resolve(create);
    }
}
