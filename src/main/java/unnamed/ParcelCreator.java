/*
 * Reads one of three parcelable types from a parcel, chosen by the kind fixed at construction: 2,
 * 22 or 28. Kind 2 reads a plain layout of ints and an optional intent, while 22 and 28 read the
 * safe-parcel layout: validateObjectHeader gives the position where the object ends, and a loop
 * reads one field header at a time, stores the value by field id, then checks it stopped exactly
 * at that end. newArray builds a typed array for the same kinds. Any other kind throws
 * IllegalStateException in both methods.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Parcelable.Creator shared by several parcelable types; kind picks the type it reads.
 * Kind 2 is ActivityResult.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once at construction; both switches dispatch on it, so a new kind must be added to
     * createFromParcel and newArray alike.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 2: {
                // Same order ActivityResult.writeToParcel writes: result code, then a presence
                // flag for the intent, then the intent itself.
                int resultCode = parcel.readInt();
                // A flag of 0 means no intent follows and nothing more is read; any other value
                // reads a full intent with Intent.CREATOR.
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                // The constructor takes the intent first and the result code second, the reverse
                // of the order they are read in.
                return new ActivityResult(data, resultCode);
            }
            case 22: {
                // A ViewMapHolder: field 1 is the view's wrapper binder, field 2 the map's;
                // fields it does not know are skipped.
                int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
                // A field missing from the parcel leaves its local null, so the holder can get
                // null binders.
                android.os.IBinder view = null;
                android.os.IBinder map = null;
                // end is the position just past the object; each readHeader and field read moves
                // the position forward, so the loop stops once every field written for this object
                // is consumed.
                while (parcel.dataPosition() < end) {
                    int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
                    switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                        case 1:
                            view = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            map = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            // Skipping moves the position past the field's data by the length in
                            // its header, so the fields after an unknown one are still read from
                            // the right place.
                            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws when the position is not exactly at end, which happens when a field's
                // data ran past the object's stated length.
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
                return new ViewMapHolder(view, map);
            }
            case 28: {
                // AuthRequestOptions, fields 1 to 8 in the order its writeToParcel writes them.
                int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
                // The defaults used when a field is absent: null for objects and strings, false
                // for flags, 0 for the request code.
                AccountOptions account = null;
                SecretOptions secret = null;
                String idToken = null;
                boolean autoSignIn = false;
                int requestCode = 0;
                ExtensionOptions extensions = null;
                PolicyOptions policy = null;
                boolean forceRefresh = false;
                while (parcel.dataPosition() < end) {
                    int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
                    switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                        case 1:
                            // Nested objects are read with their own CREATOR from inside this
                            // field's data.
                            account = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, AccountOptions.CREATOR);
                            break;
                        case 2:
                            secret = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, SecretOptions.CREATOR);
                            break;
                        case 3:
                            idToken = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            autoSignIn = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            requestCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            extensions = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, ExtensionOptions.CREATOR);
                            break;
                        case 7:
                            policy = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, PolicyOptions.CREATOR);
                            break;
                        case 8:
                            forceRefresh = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in field-id order, 1 to 8, so each value lands in the parameter
                // its id names.
                return new AuthRequestOptions(account, secret, idToken, autoSignIn, requestCode, extensions, policy, forceRefresh);
            }
            default:
                // Reached for any kind other than 2, 22 or 28.
                throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the concrete class, so the array's element type matches what
        // createFromParcel returns for the same kind.
        switch (this.kind) {
            case 2:
                return new ActivityResult[size];
            case 22:
                return new ViewMapHolder[size];
            case 28:
                return new AuthRequestOptions[size];
            default:
                throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
    }
}
