/*
 * Holds the method, path, header map and raw body of an HTTP request and gives it value semantics:
 * equality, hashing and the debug string all cover those four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class ImportHttpRequest {
    public final byte[] body;
    public final LinkedHashMap headers;
    public final String method;
    public final String path;

    public ImportHttpRequest(String method, String path, LinkedHashMap linkedHashMap, byte[] bArr) {
        this.method = method;
        this.path = path;
        this.headers = linkedHashMap;
        this.body = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportHttpRequest)) {
            return false;
        }
        ImportHttpRequest importHttpRequest = (ImportHttpRequest) obj;
        // The body is compared by content through Arrays.equals, so two requests with separate but
        // identical byte arrays are equal.
        if (EqualityUtils.areEqual(this.method, importHttpRequest.method) && EqualityUtils.areEqual(this.path, importHttpRequest.path) && this.headers.equals(importHttpRequest.headers) && Arrays.equals(this.body, importHttpRequest.body)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, with the body hashed by content, so
        // equal requests get equal hashes.
        return Arrays.hashCode(this.body) + ((this.headers.hashCode() + StringBuilders2.mixHash(this.method.hashCode() * 31, 31, this.path)) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the body bytes as a list such as [72, 105] rather than the
        // array's identity.
        String arrays = Arrays.toString(this.body);
        StringBuilder p = StringBuilders2.startBuilder("ImportHTTPRequest(method=", this.method, ", path=", this.path, ", headers=");
        p.append(this.headers);
        p.append(", body=");
        p.append(arrays);
        p.append(")");
        return p.toString();
    }
}
