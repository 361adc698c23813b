package unnamed;

/**
 * Shared media helpers; {@link #TAG} is the tag they log under.
 */
public final class Tags {
    public static final String TAG = "Util";

    private Tags() {
    }
}
