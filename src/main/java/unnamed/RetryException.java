package unnamed;

import java.io.IOException;

/**
 * An update request answered with a status other than 200 OK. The code tells the caller whether
 * trying again can help: 404 and 410 mean the announced file is gone.
 */
public final class RetryException extends IOException {
    public final int code;

    public RetryException(int code) {
        super("HTTP " + code);
        this.code = code;
    }
}
