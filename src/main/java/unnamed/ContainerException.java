package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

/** A container (file format) that cannot be parsed. */
public final class ContainerException extends ParserException {
    public ContainerException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause, contentIsMalformed, C.DATA_TYPE_MEDIA);
    }

    /** The container's data is malformed. */
    public static ContainerException malformed(String message) {
        return new ContainerException(message, null, true);
    }
}
