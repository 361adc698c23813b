package unnamed;

import com.google.protobuf.ByteString;

import java.io.OutputStream;

/**
 * Collects written bytes into a ByteSequence. The buffer starts at the given capacity and grows
 * as needed.
 */
public final class ByteSequenceOutput extends OutputStream {
    private final ByteString.Output output;

    public ByteSequenceOutput(int initialCapacity) {
        this.output = ByteString.newOutput(initialCapacity);
    }

    @Override
    public void write(int b) {
        this.output.write(b);
    }

    @Override
    public void write(byte[] b, int offset, int length) {
        this.output.write(b, offset, length);
    }

    /**
     * The bytes written so far.
     */
    public ByteSequence toByteSequence() {
        return new ByteSequence(this.output.toByteString());
    }
}
