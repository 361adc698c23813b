package unnamed;

import android.os.Parcelable;

/**
 * A parcelable that carries a serialized message.
 */
public interface ProtoParcelable extends Parcelable {
}
