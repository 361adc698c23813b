package unnamed;

/** Options a {@link ByteProcessor} works under: a set of flag bits. */
public final class ProcessOptions {
    public final int flags;

    public ProcessOptions(int flags) {
        this.flags = flags;
    }
}
