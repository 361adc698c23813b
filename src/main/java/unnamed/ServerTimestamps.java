/*
 * Reads the marker fields of a server timestamp placeholder map: its __type__ tag, its local write
 * time and its previous value.
 */
package unnamed;

public abstract class ServerTimestamps {
    public static com.google.protobuf.Timestamp getLocalWriteTime(NumberValue proto) {
        return proto.getMapValue().getFieldOrThrow("__local_write_time__").getTimestampValue();
    }

    public static NumberValue resolvePreviousValue(NumberValue value) {
        NumberValue y = value.getMapValue().getField("__previous_value__");
        // Recurses until the previous value is no longer a placeholder; a missing field ends the
        // recursion, because isServerTimestamp(null) is false.
        return isServerTimestamp(y) ? resolvePreviousValue(y) : y;
    }

    public static boolean isServerTimestamp(NumberValue proto) {
        NumberValue y = proto == null ? null : proto.getMapValue().getField("__type__");
        return y != null && "server_timestamp".equals(y.getStringValue());
    }
}
