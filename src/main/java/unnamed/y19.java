package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/**
 * What the annotations of one class tell about its Kotlin header, filled in by the argument
 * visitors {@link KotlinMetadataReader#readMetadata} hands each annotation to.
 */
public final class y19 {
    /**
     * With the system property kotlin.ignore.old.metadata set to "true", the annotations that
     * Kotlin wrote before kotlin.Metadata existed are not read.
     */
    public static final boolean y = "true".equals(System.getProperty("kotlin.ignore.old.metadata"));

    /**
     * The old per-kind header annotations and the kind each one stands for.
     */
    public static final Map<ClassId, KotlinClassHeader.Kind> X = new HashMap<>();

    static {
        X.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinClass")), KotlinClassHeader.Kind.CLASS);
        X.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinFileFacade")), KotlinClassHeader.Kind.FILE_FACADE);
        X.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClass")), KotlinClassHeader.Kind.MULTIFILE_CLASS);
        X.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClassPart")), KotlinClassHeader.Kind.MULTIFILE_CLASS_PART);
        X.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinSyntheticClass")), KotlinClassHeader.Kind.SYNTHETIC_CLASS);
    }

    /** Metadata version (kotlin.Metadata's mv). */
    public int[] a;
    /** Extra string (xs): the facade class name of a multifile class part. */
    public String b;
    /** Extra flags (xi). */
    public int c;
    /** Serialized metadata (d1). */
    public String[] d;
    /** String table of the metadata (d2). */
    public String[] e;
    /** The metadata moved here when its version is not compatible. */
    public String[] f;
    /** Kind of the class file (k). */
    public KotlinClassHeader.Kind n;
    /** Serialized IR, still bit-encoded (kotlin.jvm.internal.SerializedIr's b). */
    public String[] x;

    /**
     * Base of the argument visitors: what they do not read (class literals, enum entries, nested
     * annotations) is skipped.
     */
    public abstract static class ArgumentReader implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
        public final y19 visitor;

        protected ArgumentReader(y19 visitor) {
            this.visitor = visitor;
        }

        @Override
        public void visitClassLiteral(Name name, ClassLiteralValue value) {
            // Header annotations carry no class literals.
        }

        @Override
        public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
            // Header annotations carry no enum entries.
        }

        @Override
        public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
            // Nested annotations are not descended into.
            return null;
        }

        @Override
        public void visitEnd() {
            // Each argument is stored as it is visited: nothing is left to do at the end.
        }
    }

    /**
     * Collects the strings of an array argument and hands them over, in order, at its end.
     */
    public abstract static class StringArrayCollector implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
        private final List<String> strings = new ArrayList<>();

        @Override
        public void visit(Object value) {
            if (value instanceof String) {
                strings.add((String) value);
            }
        }

        @Override
        public void visitEnum(ClassId enumClassId, Name enumEntryName) {
            // Only strings are collected.
        }

        @Override
        public void visitClassLiteral(ClassLiteralValue value) {
            // Only strings are collected.
        }

        @Override
        public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
            // Only strings are collected.
            return null;
        }

        @Override
        public void visitEnd() {
            collected(strings.toArray(new String[0]));
        }

        protected abstract void collected(String[] result);
    }
}
