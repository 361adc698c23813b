package unnamed;

/** Holds a render-state source; getValue gives its current state. */
public final class RenderHolder implements ValueProvider3 {
    public final RenderStateSource source;

    public RenderHolder(RenderStateSource source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        return this.source.getState();
    }
}
