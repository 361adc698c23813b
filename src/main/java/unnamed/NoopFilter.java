package unnamed;

/**
 * A stage that keeps at most count documents; a default sort goes before it.
 */
public final class NoopFilter extends Filter {
    public final int count;

    public NoopFilter(int count) {
        super("limit");
        this.count = count;
    }
}
