package unnamed;

/** The blank state that every kind-19 handler starts from: an empty buffer and ten zero words. */
public final class InitialState {
    public static final MultiRoleHandler template = new MultiRoleHandler(new StateBuffer(), new long[10], false, 19);

    private InitialState() {
    }
}
