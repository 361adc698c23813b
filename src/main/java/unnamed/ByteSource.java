package unnamed;

/** Key bytes held behind an opaque reference; toByteArray gives a copy. */
public interface ByteSource {
    byte[] toByteArray();
}
