package unnamed;

/**
 * The state that stands for "no super state": a {@link ViewStateBase} built from it keeps null as
 * its super state.
 */
public final class EmptyViewState extends ViewStateBase {
    public EmptyViewState() {
        super();
    }
}
