package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

/** Whether a sign-in request offers ID tokens, and for which server client. */
public final class SecretOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<SecretOptions> CREATOR = new Parcelable.Creator<SecretOptions>() {
        @Override
        public SecretOptions createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean supported = false;
            String serverClientId = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        supported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 2:
                        serverClientId = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SecretOptions(supported, serverClientId);
        }

        @Override
        public SecretOptions[] newArray(int size) {
            return new SecretOptions[size];
        }
    };

    /** Whether ID tokens are offered. */
    public final boolean supported;
    /** The server's client id the token is for; null when not offered. */
    public final String serverClientId;

    public SecretOptions(boolean supported, String serverClientId) {
        this.supported = supported;
        this.serverClientId = serverClientId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SecretOptions)) {
            return false;
        }
        SecretOptions other = (SecretOptions) obj;
        return this.supported == other.supported && Objects.equals(this.serverClientId, other.serverClientId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.supported, this.serverClientId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.supported);
        SafeParcelWriter.writeString(parcel, 2, this.serverClientId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
