package unnamed;

/** A run of bytes written as one field of a stream; only handed on. */
public interface ByteChunk {
}
