/*
 * Holds a sequence of entries with an optional presentation time in microseconds. Each append
 * creates a new batch and keeps the time, and findEntry searches the entries by type and
 * predicate.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Arrays;
import java.util.List;

public final class SampleBatch {

    public final BatchEntry[] entries;

    public final long presentationTimeUs;

    /**
     * Stores the given array without copying it, so later changes to that array show up in this
     * batch.
     */
    public SampleBatch(long presentationTimeUs, BatchEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public SampleBatch(BatchEntry... entries) {
        // -9223372036854775807 marks the time as unset, and toString leaves it out.
        this(-9223372036854775807L, entries);
    }

    public SampleBatch(List entries) {
        this((BatchEntry[]) entries.toArray(
                new BatchEntry[0]
        ));
    }

    public final SampleBatch append(BatchEntry... toAppend) {
        // Appending nothing returns this same instance rather than a copy.
        if (toAppend.length == 0) {
            return this;
        } else {
            String tag = Tags.TAG;
            Object combined = Arrays.copyOf(this.entries, this.entries.length + toAppend.length);
            // For example, 2 existing entries plus 3 new ones give a length-5 copy, with the new
            // entries at indexes 2 to 4.
            System.arraycopy(toAppend, 0, (BatchEntry[]) combined, this.entries.length, toAppend.length);

            return new SampleBatch(this.presentationTimeUs, (BatchEntry[]) combined);
        }
    }

    public final SampleBatch appendAll(SampleBatch other) {
        // A null batch appends nothing and returns this.
        return other == null ? this : this.append(other.entries);
    }

    /**
     * Returns the first entry that is an instance of type and passes the predicate, or null; the
     * predicate is only called for entries of that type.
     */
    public final BatchEntry findEntry(Class type, Predicate predicate) {
        BatchEntry[] all = this.entries;
        int count = all.length;
        for (int i = 0; i < count; ++i) {
            BatchEntry entry = all[i];
            BatchEntry match = null;
            if (type.isAssignableFrom(entry.getClass())) {
                BatchEntry candidate = (BatchEntry) type.cast(entry);
                if (predicate.apply(candidate)) {
                    match = candidate;
                }
            }

            if (match != null) {
                var found = match;
                return found;
            }
        }

        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SampleBatch that = (SampleBatch) o;
        // Entries are compared element by element with their own equals, and array order matters.
        if (!Arrays.equals(entries, that.entries)) return false;
        return presentationTimeUs == that.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(entries);
        result = 31 * result + HashCodes.ofLong(presentationTimeUs);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder().append("entries=").append(Arrays.toString(entries));
        if (presentationTimeUs != -9223372036854775807L)
            sb.append(", presentationTimeUs=").append(presentationTimeUs);
        return sb.toString();
    }
}
