/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern, and maps JSON null
 * to null in both directions. FORMAT_FACTORY supplies the adapter only for that exact raw type and
 * returns null otherwise. SimpleDateFormat is not thread-safe, so every use of the shared
 * formatter sits in a block synchronized on the adapter.
 */
package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapterBase {
    public static final AdapterFactory FORMAT_FACTORY = new AdapterFactory() {
        @Override
        public final TypeAdapterBase create(com.google.gson.Gson wrapper3, com.google.gson.reflect.TypeToken type) {
            if (type.getRawType() == Date.class) {
                return new SqlDateAdapter(0);
            }
            return null;
        }
    };
    /**
     * Uses the default locale and time zone, and is shared by read and write.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override // unnamed.TypeAdapterBase
    public final Object read(JsonInput jsonInput) {
        // This branch consumes a null token with nextNull and returns null.
        if (jsonInput.peek() == 9) {
            jsonInput.nextNull();
            return null;
        }
        String m0 = jsonInput.nextString();
        synchronized (this) {
            // Saved here and restored in finally, so whatever parse does to the formatter's zone
            // does not carry over to later calls.
            TimeZone timeZone = this.formatter.getTimeZone();
            try {
                try {
                    java.util.Date parse = this.formatter.parse(m0);
                    // Keeps only the epoch millis of the parsed java.util.Date.
                    return new Date(parse.getTime());
                } catch (ParseException e) {
                    // The error includes the input text and the JSON path.
                    throw new JsonReadException(11, "Failed parsing '" + m0 + "' as SQL Date; at path " + jsonInput.getPath(true), e);
                }
            } finally {
                this.formatter.setTimeZone(timeZone);
            }
        }
    }

    @Override // unnamed.TypeAdapterBase
    public final void write(com.google.gson.stream.JsonWriter jsonOutput, Object obj) throws IOException {
        String format;
        Date date = (Date) obj;
        if (date == null) {
            jsonOutput.nullValue();
            return;
        }
        synchronized (this) {
            format = this.formatter.format(date);
        }
        jsonOutput.value(format);
    }

    /**
     * The int is ignored; the factory uses this constructor to call the private one.
     */
    public SqlDateAdapter(int i) {
        this();
    }
}
