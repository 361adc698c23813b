package unnamed;

/** Bytes queued for a stream, in the order they were written. */
public final class DataBuffer {
}
