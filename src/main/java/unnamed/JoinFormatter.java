package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Turns one element into text for a join, chosen by kind: 20 and 24 an external subtitle (all its
 * fields, so the joined key changes when any does), 25 a header entry as mpv's "Name: value".
 */
public final class JoinFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public JoinFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object element) {
        if (this.kind == 25) {
            Map.Entry entry = (Map.Entry) element;
            return entry.getKey() + ": " + entry.getValue();
        }
        return String.valueOf((ExternalSubtitle) element);
    }
}
