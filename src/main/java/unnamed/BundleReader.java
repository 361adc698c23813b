/*
 * Parses a bundle stream element by element: read takes the decimal length prefix, then the JSON
 * of that length, and uses its first top-level key as the element kind, making a BundleMetadata
 * for "metadata". Format errors throw IllegalArgumentException through fail.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Reads a bundle: each element is its length in bytes as decimal digits followed by that many
 * bytes of JSON. progress counts the bytes read so far.
 */
public final class BundleReader {
    public final InputStream stream;
    public BundleMetadata metadata;
    public long progress;

    public BundleReader(InputStream stream) {
        this.stream = stream;
    }

    /** The next element, or null at the end of the bundle. */
    public BundleElement read() throws IOException, JSONException {
        StringBuilder digits = new StringBuilder();
        int b;
        while ((b = stream.read()) != -1 && b != '{') {
            if (b < '0' || b > '9') {
                fail("Unexpected character in bundle length prefix: " + (char) b);
            }
            digits.append((char) b);
        }
        // An end between elements returns null; an end after some digits means a cut-off prefix.
        if (b == -1) {
            if (digits.length() > 0) {
                fail("Reached the end of bundle when a length string is expected.");
            }
            return null;
        }
        // The length includes the opening brace already consumed, so "12{" leaves eleven more
        // bytes to read; a brace with no digits before it makes parseInt throw
        // NumberFormatException.
        int length = Integer.parseInt(digits.toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream(length);
        out.write('{');
        // Chunks are at most 8192 bytes and at least 1, so a length of 0 still gets a buffer.
        byte[] buffer = new byte[Math.min(8192, Math.max(1, length))];
        int remaining = length - 1;
        while (remaining > 0) {
            // read may return fewer bytes than asked, so the loop runs until remaining reaches
            // zero.
            int n = stream.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n == -1) {
                fail("Reached the end of bundle when more is expected.");
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        // Prefix digits count too: "12" and a 12-byte body add 14.
        progress += digits.length() + length;
        JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        Iterator<String> keys = json.keys();
        if (!keys.hasNext()) {
            fail("Empty bundle element");
        }
        String kind = keys.next();
        JSONObject body = json.getJSONObject(kind);
        if (kind.equals("metadata")) {
            return new BundleMetadata(body);
        }
        return new BundleElement(kind, body);
    }

    /** Stops reading with the given reason. */
    public void fail(String message) {
        throw new IllegalArgumentException("Invalid bundle: " + message);
    }
}
