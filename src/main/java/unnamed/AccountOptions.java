/*
 * Carries one flag across a Parcel in the SafeParcelable field format and compares instances by
 * that flag. writeToParcel wraps field 1 inside an object header; CREATOR reads that header back,
 * walks the fields up to its end, keeps field 1 and skips the others. A parcel written with extra
 * fields therefore still reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

/** Whether a sign-in request offers saved passwords. */
public final class AccountOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountOptions> CREATOR = new Parcelable.Creator<AccountOptions>() {
        @Override
        public AccountOptions createFromParcel(Parcel parcel) {
            // The header gives the position where this object's fields end, and the loop stops
            // there, so data after it is left for the next reader.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A parcel without field 1 yields false.
            boolean supported = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        supported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped rather than rejected.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that the loop stopped exactly at the end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountOptions(supported);
        }

        @Override
        public AccountOptions[] newArray(int size) {
            return new AccountOptions[size];
        }
    };

    /** Whether saved passwords are offered. */
    public final boolean supported;

    public AccountOptions(boolean supported) {
        this.supported = supported;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AccountOptions)) {
            return false;
        }
        AccountOptions other = (AccountOptions) obj;
        return this.supported == other.supported;
    }

    @Override
    public int hashCode() {
        // Hashes only supported, matching equals.
        return Objects.hash(this.supported);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field id 1 must match the case that CREATOR reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.supported);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
