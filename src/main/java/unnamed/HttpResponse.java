/*
 * Immutable value of one server reply, compared and hashed by status, body and content type
 * together.
 */
package unnamed;

/**
 * One HTTP answer of a local server (import, TV add page): status code, body text and Content-Type
 * header value.
 */
public class HttpResponse {
    public final int status;
    public final String body;
    public final String contentType;

    public HttpResponse(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponse)) {
            return false;
        }
        HttpResponse other = (HttpResponse) obj;
        // body and contentType are dereferenced without null checks, so both must be non-null for
        // equals and hashCode to work.
        return this.status == other.status && this.body.equals(other.body) && this.contentType.equals(other.contentType);
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with 31; e.g. status 200 gives 200*961 = 192200, plus 31 times
        // the body hash plus the content type hash.
        return (((this.status * 31) + this.body.hashCode()) * 31) + this.contentType.hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(status=" + this.status + ", body=" + this.body + ", contentType=" + this.contentType + ")";
    }
}
