package unnamed;

/** A message that knows how many bytes it takes once serialized. */
public interface SizedMessage {
    int getSerializedSize();
}
