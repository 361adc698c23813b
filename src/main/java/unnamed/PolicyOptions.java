/*
 * Carries a sign-in request's passkey option across a Parcel in SafeParcel form: whether a JSON
 * passkey request is offered, and that request's JSON text. writeToParcel writes the flag as field
 * 1 and the text as field 2 inside an object header. CREATOR reads them back by field id, so both
 * sides must keep the same ids. equals and hashCode compare both fields, the text null-safely.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

/** Passkey part of a sign-in request given as a JSON request, when offered. */
public final class PolicyOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<PolicyOptions> CREATOR = new Parcelable.Creator<PolicyOptions>() {
        @Override
        public PolicyOptions createFromParcel(Parcel parcel) {
            // The returned value is the end position of this object's data, and the loop reads
            // field headers until the parcel reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A field that is absent leaves these defaults: false and null.
            boolean supported = false;
            String requestJson = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        supported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 2:
                        requestJson = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Fields with an unknown id are skipped by their recorded size, so a
                        // parcel that carries extra fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Fails when the reads did not stop exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PolicyOptions(supported, requestJson);
        }

        @Override
        public PolicyOptions[] newArray(int size) {
            return new PolicyOptions[size];
        }
    };

    /** Whether the JSON passkey request is offered. */
    public final boolean supported;
    /** The request as JSON; null when not offered. */
    public final String requestJson;

    public PolicyOptions(boolean supported, String requestJson) {
        this.supported = supported;
        this.requestJson = requestJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PolicyOptions)) {
            return false;
        }
        PolicyOptions other = (PolicyOptions) obj;
        return this.supported == other.supported && Objects.equals(this.requestJson, other.requestJson);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.supported, this.requestJson);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.supported);
        // With writeNull false, a null requestJson writes no field, so the reader keeps its
        // default of null.
        SafeParcelWriter.writeString(parcel, 2, this.requestJson, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
