package unnamed;

import android.view.Choreographer;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Formats a value for joinToString by kind. Kind 15 writes a byte as two lower-case hex digits,
 * so 32 random bytes become a 64-character token. As a frame callback, kind 1 runs a frame of the
 * overlay toasts and kind 14 a frame of the shared element transitions.
 */
public final class FrameCallback implements Function1<Byte, CharSequence>, Choreographer.FrameCallback {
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

    @Override
    public void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 1:
                new ValueSupplier2(0).invoke();
                return;
            case 14:
                new ValueSupplier2(7).invoke();
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
