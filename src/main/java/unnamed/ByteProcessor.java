package unnamed;

/**
 * Takes byte arrays one at a time under the given options; last tells whether the array is the
 * final one of its input.
 */
public interface ByteProcessor {
    void process(ProcessOptions options, byte[] data, boolean last);
}
