package unnamed;

/** Writes JSON numbers to a {@link JsonOutput}, signed and in decimal. */
public class JsonPrimitiveWriter {
    public final Object sink;

    public JsonPrimitiveWriter(JsonOutput output) {
        this.sink = output;
    }

    public void writeLong(long value) {
        ((JsonOutput) this.sink).write(Long.toString(value));
    }

    public void writeUnsignedByte(byte value) {
        ((JsonOutput) this.sink).write(Byte.toString(value));
    }

    public void writeUnsignedInt(int value) {
        ((JsonOutput) this.sink).write(Integer.toString(value));
    }

    public void writeUnsignedShort(short value) {
        ((JsonOutput) this.sink).write(Short.toString(value));
    }

    /** Writes value as a JSON string. */
    public final void writeQuoted(String value) {
        ((JsonOutput) this.sink).writeQuoted(value);
    }
}
