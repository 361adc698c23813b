package unnamed;

/**
 * A stage that skips the first count documents; a default sort goes before it.
 */
public final class MarkerFilter extends Filter {
    public final int count;

    public MarkerFilter(int count) {
        super("offset");
        this.count = count;
    }
}
