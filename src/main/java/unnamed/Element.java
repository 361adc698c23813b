package unnamed;

import okio.ByteString;

/** One of the byte strings an ArrayBackedList selects among: okio's ByteString. */
public class Element extends ByteString {
    public Element(byte[] data) {
        super(data);
    }
}
