package unnamed;

import kotlinx.serialization.SerializationException;

/** Two elements of one descriptor claim the same name. */
public final class NameConflictException extends SerializationException {
    public NameConflictException(String message) {
        super(message);
    }
}
