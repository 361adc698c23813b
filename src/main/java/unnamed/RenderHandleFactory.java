package unnamed;

/** Builds a new render handle on its graph each time it is asked. */
public final class RenderHandleFactory {
    private final RenderGraph node;

    public RenderHandleFactory(RenderGraph node) {
        this.node = node;
    }

    public Object build() {
        return new RenderHandle(this.node);
    }
}
