package unnamed;

import kotlin.Pair;

/** HTTP byte ranges over a resource of known length. */
public final class ByteRanges {

    private ByteRanges() {
    }

    /**
     * The (offset, count) a Range header asks for in a resource of length bytes: the whole resource
     * without a header; "bytes=a-b", "bytes=a-" and the suffix form "bytes=-n", with the end clamped
     * to the last byte. Null when the header is malformed, holds several ranges or cannot be
     * satisfied.
     */
    public static Pair<Long, Long> parse(long length, String header) {
        if (header == null) return new Pair<>(0L, length);
        String value = header.trim();
        if (!value.regionMatches(true, 0, "bytes=", 0, 6)) return null;
        String spec = value.substring(6).trim();
        if (spec.contains(",")) return null;
        int dash = spec.indexOf('-');
        if (dash < 0) return null;
        String first = spec.substring(0, dash).trim();
        String last = spec.substring(dash + 1).trim();
        try {
            long start;
            long end;
            if (first.isEmpty()) {
                if (last.isEmpty()) return null;
                long suffix = Long.parseLong(last);
                if (suffix <= 0 || length == 0) return null;
                start = Math.max(0L, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(first);
                end = last.isEmpty() ? length - 1 : Math.min(Long.parseLong(last), length - 1);
            }
            if (start < 0 || start >= length || end < start) return null;
            return new Pair<>(start, end - start + 1);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
