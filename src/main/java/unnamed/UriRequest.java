/*
 * Holds a Uri, an entries list that is always the empty list, and an options list, and compares
 * and hashes by all three. The constructor keeps the options as given, but it only completes when
 * that list is empty. For a non-empty list it calls UnsupportedItems.check and then throws.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UriRequest {
    public final Uri uri;
    public final List entries;
    public final ImmutableItemList options;

    static {
        String info = MediaUtil.INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    public UriRequest(Uri uri, ImmutableItemList options) {
        List list = Collections.EMPTY_LIST;
        this.uri = uri;
        ArrayList shared = SharedLists.EMPTY;
        this.entries = list;
        this.options = options;
        ItemListIterator emptyIterator = ImmutableItemList.EMPTY_ITERATOR;
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        // Non-empty option lists are not supported
        if (options.size() > 0) {
            // getClass makes a null first option throw NullPointerException here.
            options.get(0).getClass();
            UnsupportedItems.check();
            // throw null raises NullPointerException, so a non-empty list never produces an
            // instance.
            throw null;
        }
        ImmutableItemList.fromArray(items, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriRequest)) {
            return false;
        }
        UriRequest uriRequest = (UriRequest) obj;
        // entries is the same empty list in every instance, so equality in effect depends on uri
        // and options.
        if (this.uri.equals(uriRequest.uri) && this.entries.equals(uriRequest.entries) && this.options.equals(uriRequest.options)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power and 961 is 31 squared, the usual multipliers for
        // combining field hashes with 31.
        int partial = HashCombiner.combine(this.uri.hashCode() * 923521, 961, this.entries);
        // The int sum, which may overflow, is widened to long, multiplied by 961 and offset, then
        // cast back, so only the low 32 bits remain. The constant is Long.MIN_VALUE + 1, so it
        // raises those low bits by exactly 1.
        return (int) ((this.options.hashCode() + partial) * 31 * 31L + -9223372036854775807L);
    }
}
