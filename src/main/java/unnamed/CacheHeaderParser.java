package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Makes the cache entry of a response from its body and its validator headers. */
public final class CacheHeaderParser {
    private static final String RFC1123_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    private CacheHeaderParser() {
    }

    /**
     * The entry keeps the body, the ETag and the Last-Modified time (epoch ms, 0 when missing or
     * unreadable) used to revalidate it, and all headers.
     */
    public static HttpCacheEntry parseCacheHeaders(NetworkResponse response) {
        String etag = null;
        String lastModified = null;
        if (response.headers != null) {
            etag = response.headers.get("ETag");
            lastModified = response.headers.get("Last-Modified");
        }
        return new HttpCacheEntry(response.data, etag, parseDateAsEpoch(lastModified), response.allHeaders, response.headers);
    }

    private static long parseDateAsEpoch(String date) {
        if (date == null) {
            return 0L;
        }
        SimpleDateFormat format = new SimpleDateFormat(RFC1123_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException unreadable) {
            return 0L;
        }
    }
}
