package unnamed;

import expo.modules.kotlin.exception.CodedException;

/** A file operation that could not be done, reported to JS as expo's coded error. */
public final class FileException extends CodedException {
    public FileException(String message, Throwable cause) {
        super(message, cause);
    }
}
