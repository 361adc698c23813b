package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Text transforms for joinToString. Kind 14 ends each header line with CRLF, so the joined
 * headers can be appended to a response head.
 */
public final class HexFormat implements Function1<Object, CharSequence> {

    public final int kind;

    public HexFormat(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        switch (kind) {
            case 14:
                return item + "\r\n";
            default:
                throw new IllegalStateException("Unknown transform kind " + kind);
        }
    }
}
