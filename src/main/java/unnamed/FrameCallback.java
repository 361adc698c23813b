package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Formats a value for joinToString by kind. Kind 15 writes a byte as two lower-case hex digits,
 * so 32 random bytes become a 64-character token.
 */
public final class FrameCallback implements Function1<Byte, CharSequence> {
    private final int kind;

    public FrameCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Byte value) {
        switch (this.kind) {
            case 15:
                return String.format(Locale.ROOT, "%02x", value & 0xff);
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
