package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Writes a value for joinToString by kind. Kind 12 writes a pipeline stage as its name and its
 * arguments, e.g. "limit(10)" or "sort(field(__name__) ASCENDING)".
 */
public final class zo7 implements Function1<Object, CharSequence> {
    public final int kind;

    public zo7(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        switch (this.kind) {
            case 12: {
                Filter stage = (Filter) value;
                return stage.name + CollectionsKt.joinToString(stage.args(), ", ", "(", ")", -1, "...", arg -> {
                    if (arg instanceof SortKey) {
                        SortKey key = (SortKey) arg;
                        return key.expression + " " + key.order;
                    }
                    return String.valueOf(arg);
                });
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
