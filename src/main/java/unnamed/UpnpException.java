package unnamed;

import java.io.IOException;

/** A UPnP fault answered by a renderer: the UPnP error code (null when the body had none). */
public final class UpnpException extends IOException {
    public final Integer code;

    public UpnpException(Integer code, String message) {
        super(message);
        this.code = code;
    }
}
