/*
 * Holds the passkey options of a sign-in request and moves them between processes as a
 * SafeParcelable. writeToParcel writes the challenge, supported and relyingPartyId under field ids
 * 1, 2 and 3, and CREATOR reads them back by those ids. Ids the reader does not know are skipped.
 * Fields absent from the parcel keep their defaults of null, false and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

/** Passkey part of a sign-in request: the challenge and relying party, when offered. */
public final class ExtensionOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<ExtensionOptions> CREATOR = new Parcelable.Creator<ExtensionOptions>() {
        @Override
        public ExtensionOptions createFromParcel(Parcel parcel) {
            // Returns the position where this object's data ends; the loop reads field headers
            // until it reaches that position.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] challenge = null;
            boolean supported = false;
            String relyingPartyId = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        challenge = SafeParcelReader.createByteArray(parcel, header);
                        break;
                    case 2:
                        supported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        relyingPartyId = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading did not stop exactly at the announced end, so a bad length fails
            // here rather than corrupting later reads.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ExtensionOptions(challenge, supported, relyingPartyId);
        }

        @Override
        public ExtensionOptions[] newArray(int size) {
            return new ExtensionOptions[size];
        }
    };

    /** The challenge to sign; null when not offered. */
    public final byte[] challenge;
    /** Whether passkeys are offered. */
    public final boolean supported;
    /** The relying party the passkey belongs to. */
    public final String relyingPartyId;

    public ExtensionOptions(byte[] challenge, boolean supported, String relyingPartyId) {
        this.challenge = challenge;
        this.supported = supported;
        this.relyingPartyId = relyingPartyId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExtensionOptions)) {
            return false;
        }
        ExtensionOptions other = (ExtensionOptions) obj;
        // Arrays.equals compares the challenge by content; plain array equality would compare
        // references, so two equal requests would differ.
        return Arrays.equals(this.challenge, other.challenge) && this.supported == other.supported && Objects.equals(this.relyingPartyId, other.relyingPartyId);
    }

    @Override
    public int hashCode() {
        // Hashes the challenge's content, so the hash agrees with equals.
        return Objects.hash(Arrays.hashCode(this.challenge), this.supported, this.relyingPartyId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null challenge or relying party is left out of the parcel, and the reader
        // then keeps its null default.
        SafeParcelWriter.writeByteArray(parcel, 1, this.challenge, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.supported);
        SafeParcelWriter.writeString(parcel, 3, this.relyingPartyId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
