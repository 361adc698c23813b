package unnamed;

/**
 * A () -> Float block over a card rail, for outlines that follow its style; kind picks which.
 * Kind 0: the corner radius of the artwork container. Kind 1: the corner radius of a works
 * thumbnail, 6 × scale, as its placeholder is drawn.
 */
public final class RailClickListener implements ClockSupplier {
    public final CardRailView rail;
    public final int kind;

    public RailClickListener(CardRailView rail, int kind) {
        this.rail = rail;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Math.max(0.0f, this.rail.getStyle().frameRadius);
            case 1:
                return 6.0f * this.rail.getStyle().scale();
            default:
                throw new IllegalStateException("No value for kind " + this.kind);
        }
    }
}
