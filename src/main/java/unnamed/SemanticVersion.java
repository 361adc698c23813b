/*
 * An immutable three-part version that compares and hashes by all three numbers, prints as
 * dot-separated text and writes itself to a Parcel as three numbered int fields. The Parcelable
 * creator is a shared ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A version made of three numbers, written as major.minor.patch.
 */
public final class SemanticVersion extends SafeParcelableBase {
    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelCreator(13);
    public final int major;
    public final int minor;
    public final int patch;

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof SemanticVersion) {
            SemanticVersion b = (SemanticVersion) obj;
            // Two versions are equal only when major, minor and patch all match.
            return b.patch == patch && b.minor == minor && b.major == major;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same three numbers that equals compares, so equal versions get equal hashes.
        return Arrays.hashCode(new int[]{major, minor, patch});
    }

    @Override
    public final String toString() {
        // The buffer is sized from the digit counts of the three numbers plus two separator slots;
        // for 1.10.3 that is 1, 1, 2, 1 and 1.
        StringBuilder buf = new StringBuilder(
                StringAppender.total(
                        String.valueOf(major).length(), 1,
                        String.valueOf(minor).length(), 1,
                        String.valueOf(patch).length()
                )
        );
        StringAppender.appendJoined(major, minor, ".", ".", buf);
        return buf
                .append(patch)
                .toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // q is the handle from beginObject, and finishObject needs it after all three fields are
        // written.
        int q = ParcelWriter.beginObject(parcel, 20293);

        // Each field is written as a header carrying its number 1 to 3 and a size of 4, followed
        // by the int itself.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(major);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(minor);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(patch);

        ParcelWriter.finishObject(parcel, q);
    }
}
