package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Reads the arguments of a class's kotlin.Metadata annotation into the header visitor. The
 * argument names are those of kotlin.Metadata: k, mv, xs, xi, d1, d2.
 */
public final class wjg extends y19.ArgumentReader {
    /**
     * Which reader the caller asked for; 19 is the kotlin.Metadata reader.
     */
    public final int kind;

    public wjg(y19 visitor, int kind) {
        super(visitor);
        this.kind = kind;
    }

    @Override
    public final void visit(Name name, Object value) {
        if (name == null) {
            return;
        }
        String argument = name.asString();
        if ("k".equals(argument)) {
            if (value instanceof Integer) {
                visitor.n = KotlinClassHeader.Kind.getById((Integer) value);
            }
        } else if ("mv".equals(argument)) {
            if (value instanceof int[]) {
                visitor.a = (int[]) value;
            }
        } else if ("xs".equals(argument)) {
            // An empty extra string is the annotation's default and stands for none.
            if (value instanceof String && !((String) value).isEmpty()) {
                visitor.b = (String) value;
            }
        } else if ("xi".equals(argument)) {
            if (value instanceof Integer) {
                visitor.c = (Integer) value;
            }
        }
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String argument = name != null ? name.asString() : null;
        if ("d1".equals(argument)) {
            return new y19.StringArrayCollector() {
                @Override
                protected void collected(String[] result) {
                    visitor.d = result;
                }
            };
        }
        if ("d2".equals(argument)) {
            return new y19.StringArrayCollector() {
                @Override
                protected void collected(String[] result) {
                    visitor.e = result;
                }
            };
        }
        return null;
    }
}
