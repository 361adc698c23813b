package unnamed;

/** Wraps the holder of a controller. */
public final class Wrapper3 {
    public final Holder3 holder;

    public Wrapper3(Holder3 holder) {
        this.holder = holder;
    }
}
