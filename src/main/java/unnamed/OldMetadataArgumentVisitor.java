package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Reads the header annotations that Kotlin wrote before kotlin.Metadata (KotlinClass,
 * KotlinFileFacade, KotlinMultifileClass, KotlinMultifileClassPart, KotlinSyntheticClass): the
 * kind comes from the annotation itself, the rest from its arguments.
 */
public final class OldMetadataArgumentVisitor extends y19.ArgumentReader {

    public OldMetadataArgumentVisitor(y19 visitor) {
        super(visitor);
    }

    @Override
    public final void visit(Name name, Object value) {
        if (name == null) {
            return;
        }
        String argument = name.asString();
        if ("version".equals(argument)) {
            if (value instanceof int[]) {
                visitor.a = (int[]) value;
            }
        } else if ("multifileClassName".equals(argument)) {
            visitor.b = value instanceof String ? (String) value : null;
        }
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String argument = name != null ? name.asString() : null;
        // A multifile facade listed its parts where other kinds keep their data.
        if ("data".equals(argument) || "filePartClassNames".equals(argument)) {
            return new y19.StringArrayCollector() {
                @Override
                protected void collected(String[] result) {
                    visitor.d = result;
                }
            };
        }
        if ("strings".equals(argument)) {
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
