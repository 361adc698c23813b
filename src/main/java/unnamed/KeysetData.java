package unnamed;

import com.google.protobuf.MessageLite;

/** A keyset message: the keys it holds. */
public interface KeysetData extends MessageLite {
    int getKeyCount();
}
