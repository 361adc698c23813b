package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * What comes with a logged network event; it is turned into text only when written. Kind 27 is a
 * response body: its bytes read as UTF-8.
 */
public final class LoggedPayload {
    public final Object value;
    public final int kind;

    public LoggedPayload(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 27:
                return new String((byte[]) this.value, StandardCharsets.UTF_8);
            default:
                return String.valueOf(this.value);
        }
    }
}
