package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Reads a class's kotlin.jvm.internal.SerializedIr annotation: its array b holds the serialized
 * IR, bit-encoded into strings.
 */
public final class p8h extends y19.ArgumentReader {
    /**
     * Which reader the caller asked for; 25 is the serialized IR reader.
     */
    public final int kind;

    public p8h(y19 visitor, int kind) {
        super(visitor);
        this.kind = kind;
    }

    @Override
    public final void visit(Name name, Object value) {
        // The annotation's only argument is the array b, which visitArray reads.
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String argument = name != null ? name.asString() : null;
        if ("b".equals(argument)) {
            return new y19.StringArrayCollector() {
                @Override
                protected void collected(String[] result) {
                    visitor.x = result;
                }
            };
        }
        return null;
    }
}
