package unnamed;

/** Parcel layout constants: the int written before a value that is present. */
public final class ParcelHelpers {
    public static final int marker = 1;

    private ParcelHelpers() {
    }
}
