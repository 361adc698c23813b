/*
 * Holds the settings of one auth request as a parcelable value with final fields. The constructor
 * rejects a null account or secret through ArgChecks and swaps a null extensions or policy for a
 * default instance, so those four fields are non-null afterwards while idToken may stay null.
 * equals and hashCode cover the same eight fields, and writeToParcel emits them under field ids 1
 * to 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AuthRequestOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<AuthRequestOptions> CREATOR = new ParcelCreator(28);
    public final AccountOptions account;
    public final boolean autoSignIn;
    public final boolean forceRefresh;
    public final ExtensionOptions extensions;
    public final String idToken;
    public final SecretOptions secret;
    public final PolicyOptions policy;
    public final int requestCode;

    public AuthRequestOptions(AccountOptions account, SecretOptions secret, String idToken, boolean autoSignIn, int requestCode, ExtensionOptions extensions, PolicyOptions policy, boolean forceRefresh) {
        ArgChecks.checkNotNull(account);
        this.account = account;
        ArgChecks.checkNotNull(secret);
        this.secret = secret;
        this.idToken = idToken;
        this.autoSignIn = autoSignIn;
        this.requestCode = requestCode;
        // The defaults are created per instance, so equals, hashCode and writeToParcel always see
        // real ExtensionOptions and PolicyOptions objects even when the caller passed null.
        this.extensions = extensions == null ? new ExtensionOptions(null, false, null) : extensions;
        this.policy = policy == null ? new PolicyOptions(false, null) : policy;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthRequestOptions)) {
            return false;
        }
        AuthRequestOptions authRequestOptions = (AuthRequestOptions) obj;
        // Any object that is not an AuthRequestOptions, null included, gives false; object fields
        // are compared with ObjectHelpers.equal and primitives with ==.
        return ObjectHelpers.equal(this.account, authRequestOptions.account) && ObjectHelpers.equal(this.secret, authRequestOptions.secret) && ObjectHelpers.equal(this.extensions, authRequestOptions.extensions) && ObjectHelpers.equal(this.policy, authRequestOptions.policy) && ObjectHelpers.equal(this.idToken, authRequestOptions.idToken) && this.autoSignIn == authRequestOptions.autoSignIn && this.requestCode == authRequestOptions.requestCode && this.forceRefresh == authRequestOptions.forceRefresh;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.account, this.secret, this.extensions, this.policy, this.idToken, Boolean.valueOf(this.autoSignIn), Integer.valueOf(this.requestCode), Boolean.valueOf(this.forceRefresh)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObject after the last field is
        // written.
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.account, i);
        ParcelWriter.writeParcelable(parcel, 2, this.secret, i);
        ParcelWriter.writeString(parcel, 3, this.idToken);
        // Primitive fields 4, 5 and 8 are each written as a header with length 4 followed by one
        // int; booleans go out as 1 or 0.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.autoSignIn ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeParcelable(parcel, 6, this.extensions, i);
        ParcelWriter.writeParcelable(parcel, 7, this.policy, i);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.forceRefresh ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerStart);
    }
}
