package unnamed;

import java.io.IOException;

/** JSON text that does not follow the JSON syntax. */
public final class JsonFormatException extends IOException {
}
