package unnamed;

public final class ContextWrapperImpl extends ContextWrapperBase {
    public ContextWrapperImpl(ContextOwner owner) {
        super(owner);
    }
}
