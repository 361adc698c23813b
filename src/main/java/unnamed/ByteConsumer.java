/*
 * Wraps a ByteProcessor as a Function over byte arrays: apply casts the value to byte[], calls
 * process with fresh ProcessOptions(16) and returns null.
 */
package unnamed;

public final class ByteConsumer implements java.util.function.Function {
    public final ByteProcessor target;
    public final int kind;
    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[])value;
                this.target.process(new ProcessOptions(16), bytes, false);
                return null;
            // Kind 0 passes false as the last argument to process, and every other kind passes
            // true.
            default:
                byte[] payload = (byte[])value;
                this.target.process(new ProcessOptions(16), payload, true);
                return null;
        }
    }

    public ByteConsumer(ByteProcessor target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
