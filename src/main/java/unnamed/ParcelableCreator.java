/*
 * Reads one of two parcelable classes, chosen by kind: 1 reads a ParcelableBundle from the
 * safe-parcel layout with seven fields, and 4 reads a BinderHolder from a single strong binder.
 * For kind 1, validateObjectHeader gives the end of the object, and a loop reads each field header
 * and stores the value by field id until that end. For kind 4, the binder becomes a ResultBinder,
 * either the local object or a new proxy around the binder. newArray covers the same two kinds,
 * and any other kind throws in both methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator shared by several parcelable classes; kind picks the class read back:
 * 1 reads a {@link ParcelableBundle},
 * 4 reads a {@link BinderHolder}.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both switches dispatch on it and know only kinds 1 and 4.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1: {
                // Fields as ParcelableBundle writes them, 1 to 7; fields this reader does not
                // know are skipped.
                int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
                // Each field that is absent stays null; the three typed arrays are read with their
                // element class's CREATOR.
                com.google.android.gms.internal.mlkit_vision_barcode.zzxw sessionInfo = null;
                String tokenId = null;
                String clientId = null;
                com.google.android.gms.internal.mlkit_vision_barcode.zzxx[] fragments = null;
                com.google.android.gms.internal.mlkit_vision_barcode.zzxu[] attributes = null;
                String[] keys = null;
                com.google.android.gms.internal.mlkit_vision_barcode.zzxp[] entries = null;
                // Ends when the position reaches end, the position just past this object, since
                // every header and field read moves the position forward.
                while (parcel.dataPosition() < end) {
                    int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
                    switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                        case 1:
                            sessionInfo = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.internal.mlkit_vision_barcode.zzxw.CREATOR);
                            break;
                        case 2:
                            tokenId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            clientId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            fragments = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.internal.mlkit_vision_barcode.zzxx.CREATOR);
                            break;
                        case 5:
                            attributes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.internal.mlkit_vision_barcode.zzxu.CREATOR);
                            break;
                        case 6:
                            keys = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringArray(parcel, header);
                            break;
                        case 7:
                            entries = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.internal.mlkit_vision_barcode.zzxp.CREATOR);
                            break;
                        default:
                            // Moves past the unknown field's data by its stated length, so the
                            // fields after it stay aligned.
                            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws when the reads did not stop exactly at end, such as when a field claimed
                // more bytes than the object holds.
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field order 1 to 7.
                return new ParcelableBundle(sessionInfo, tokenId, clientId, fragments, attributes, keys, entries);
            }
            case 4: {
                // The holder was written as one strong binder. In the process that made it the
                // binder is the stub itself; elsewhere it is reached through a proxy.
                BinderHolder holder = new BinderHolder();
                // A null binder skips the block, leaving holder.binder unassigned.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // Gives the interface only when the binder lives in this process and was
                    // registered under this descriptor; otherwise the result is null, the
                    // instanceof test fails, and the binder is wrapped in a proxy.
                    IInterface local = binder.queryLocalInterface(ResultBinder.DESCRIPTOR);
                    holder.binder = local instanceof ResultBinder
                            ? (ResultBinder) local
                            : new ResultBinderProxy(binder);
                }
                return holder;
            }
            default:
                // Reached for any kind other than 1 or 4.
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the concrete class that createFromParcel builds for the same kind.
        switch (this.kind) {
            case 1:
                return new ParcelableBundle[size];
            case 4:
                return new BinderHolder[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
