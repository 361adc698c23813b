package unnamed;

/**
 * A function object shared by several callers; kind tells which of them it serves.
 */
public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 14 turns a size in pixels into an EXACTLY measure spec, as a card measures its
     * children with.
     */
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 14:
                return android.view.View.MeasureSpec.makeMeasureSpec(((Number) arg).intValue(), android.view.View.MeasureSpec.EXACTLY);
            default:
                throw new UnsupportedOperationException("IndexedFunction kind " + this.kind + " takes no argument");
        }
    }
}
