/*
 * Checked exception that carries a media Format in its `request` field, built with either a
 * message or a wrapped cause.
 */
package unnamed;

public final class HttpException extends Exception {
    public final androidx.media3.common.Format request;

    public HttpException(String str, androidx.media3.common.Format mediaFormat2) {
        super(str);
        this.request = mediaFormat2;
    }

    public HttpException(Exception exc, androidx.media3.common.Format mediaFormat2) {
        super(exc);
        this.request = mediaFormat2;
    }
}
