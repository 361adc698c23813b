/*
 * Reads Kotlin class metadata from a loaded class through reflection. The class's declared
 * annotations are routed to argument visitors that fill a y19 accumulator, and a KotlinClassHeader
 * is built from what they collected. The result pairs the class with that header in a t69. It is
 * null when no kind or version was found, or when a compatible header lacks its data.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class KotlinMetadataReader {
    public static t69 readMetadata(Class klass) {
        // Throws NullPointerException for a null class before any work.
        klass.getClass();
        y19 visitor = new y19();
        visitor.a = null;
        visitor.b = null;
        visitor.c = 0;
        visitor.d = null;
        visitor.e = null;
        visitor.f = null;
        visitor.n = null;
        visitor.x = null;
        Annotation[] annotations = klass.getDeclaredAnnotations();
        Iterator annotationsIterator = ArrayIteratorKt.iterator(annotations);
        while (annotationsIterator.hasNext()) {
            Annotation annotation = (Annotation) annotationsIterator.next();
            Class annotationClass = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation));
            ClassId classId = ReflectClassUtilKt.getClassId(annotationClass);
            FqName className = classId.asSingleFqName();
            KotlinJvmBinaryClass.AnnotationArgumentVisitor annotationVisitor;
            // The metadata annotation and the serialized IR annotation each get their own visitor.
            // Any other annotation is looked up in y19.X as an older per-kind annotation, but only
            // while y19.y is false and no kind is set, so the first match fixes the kind.
            if (className.equals(JvmAnnotationNames.METADATA_FQ_NAME)) {
                annotationVisitor = new wjg(visitor, 19);
            } else if (className.equals(JvmAnnotationNames.SERIALIZED_IR_FQ_NAME)) {
                annotationVisitor = new p8h(visitor, 25);
            } else if (!y19.y && visitor.n == null) {
                KotlinClassHeader.Kind headerKind = (KotlinClassHeader.Kind) y19.X.get(classId);
                if (headerKind != null) {
                    visitor.n = headerKind;
                    annotationVisitor = new OldMetadataArgumentVisitor(visitor);
                } else {
                    annotationVisitor = null;
                }
            } else {
                annotationVisitor = null;
            }
            if (annotationVisitor != null) {
                fck.c(annotationVisitor, annotation, annotationClass);
            }
        }
        MetadataVersion latest = MetadataVersion.INSTANCE;
        KotlinClassHeader child;
        // Without both a kind and a version there is nothing to build, so null is returned.
        if (visitor.n != null && visitor.a != null) {
            MetadataVersion version = new MetadataVersion(
                    visitor.a,
                    (visitor.c & 8) != 0
            );
            boolean compatible = version.isCompatible(latest);
            // For an incompatible version, the value in d moves to f and d is cleared, so the
            // header is still built but carries the old value only in f.
            if (!compatible) {
                visitor.f = visitor.d;
                visitor.d = null;
            }
            KotlinClassHeader.Kind kind = visitor.n;
            // A compatible class, file facade or multifile part without d yields no header. Other
            // kinds, and any incompatible version, still get one. Example: a compatible CLASS with
            // d null returns null.
            boolean notEnoughData = compatible &&
                    (kind == KotlinClassHeader.Kind.CLASS || kind == KotlinClassHeader.Kind.FILE_FACADE ||
                    kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) &&
                    visitor.d == null;
            child = null;
            if (!notEnoughData) {
                String[] localNames = visitor.x;
                byte[] serializedIr = null;
                // x is decoded with BitEncoding.decodeBytes only when set; otherwise null is
                // passed as the last header argument.
                if (localNames != null) {
                    serializedIr = BitEncoding.decodeBytes(localNames);
                }
                child = new KotlinClassHeader(
                        visitor.n,
                        version,
                        visitor.d,
                        visitor.f,
                        visitor.e,
                        visitor.b,
                        visitor.c,
                        null,
                        serializedIr
                );
            }
        } else {
            child = null;
        }
        if (child == null) {
            return null;
        }
        return new t69(klass, child);
    }
}
