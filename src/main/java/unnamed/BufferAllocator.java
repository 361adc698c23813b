package unnamed;

/** Hands out the write buffers of a client stream's outgoing messages. */
public final class BufferAllocator {
}
